/*
 * Extends NumberPicker with a constructor that applies any subset of its settings, chosen by a bit
 * mask. It keeps its own copies of the text size, the size unit and editability for the get_ and
 * set_ accessors. Editability works through descendant focusability rather than through the text
 * field itself, and the inner text field is found by searching the view tree.
 */
package picker;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * A number picker with a text colour and size of its own and a text field that can be made
 * read-only.
 */
public class BasePicker extends NumberPicker {
    private float textSize;
    private int textTypedValue = TypedValue.COMPLEX_UNIT_PX;
    private boolean editable = true;

    /**
     * Each set bit of mask (bit n for the n-th argument after the context) leaves that argument
     * out, as if it were not given.
     */
    public BasePicker(Context context, int minValue, int maxValue, int value, int selectionDividerHeight,
                      int textColor, int textSize, int textTypedValue, boolean editable, boolean wrapSelectorWheel,
                      String[] displayedValues, Formatter formatter, int mask) {
        super(context);
        // The range is set before the value so that the value is checked against the new bounds.
        // Example: mask 8 | 1024 = 1032 skips value and displayedValues and applies every other
        // setting.
        if ((mask & 2) == 0) setMinValue(minValue);
        if ((mask & 4) == 0) setMaxValue(maxValue);
        if ((mask & 8) == 0) setValue(value);
        if ((mask & 16) == 0) setSelectionDividerHeight(selectionDividerHeight);
        if ((mask & 32) == 0) setTextColor(textColor);
        if ((mask & 64) == 0) {
            this.textSize = textSize;
            setTextSize(textSize);
        } else {
            // When the size is skipped, the field copies the picker's current size, so
            // get_textSize still matches what is drawn.
            this.textSize = getTextSize();
        }
        if ((mask & 128) == 0) this.textTypedValue = textTypedValue;
        if ((mask & 256) == 0) set_editable(editable);
        if ((mask & 512) == 0) setWrapSelectorWheel(wrapSelectorWheel);
        if ((mask & 1024) == 0) setDisplayedValues(displayedValues);
        if ((mask & 2048) == 0) setFormatter(formatter);
    }

    /** The text size in pixels. */
    public float get_textSize() {
        return textSize;
    }

    /** The unit (a TypedValue.COMPLEX_UNIT_ constant) the text size was given in. */
    public int get_textTypedValue() {
        return textTypedValue;
    }

    public void set_textTypedValue(int unit) {
        textTypedValue = unit;
    }

    /** The picker's own text field, or null. */
    public EditText get_inputEditText() {
        return findEditText(this);
    }

    public boolean get_editable() {
        return editable;
    }

    /** A picker that is not editable keeps the keyboard away from its text field. */
    public void set_editable(boolean editable) {
        this.editable = editable;
        // FOCUS_BLOCK_DESCENDANTS stops the inner EditText from taking focus, so no keyboard
        // opens, and FOCUS_AFTER_DESCENDANTS gives focus back.
        setDescendantFocusability(editable ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
    }

    private static EditText findEditText(ViewGroup group) {
        // The search is depth-first in child order and returns the first EditText it meets, or
        // null when the tree has none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
