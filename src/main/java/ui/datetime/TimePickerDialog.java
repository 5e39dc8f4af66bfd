/*
 * Dialog for choosing an hour and minute duration, shown through a TimePickerView. Any change to a
 * picker turns the enable checkbox back on. getResult returns the chosen (hour, minute) pair, or
 * (0, 0) when the checkbox is cleared.
 */
package ui.datetime;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import kotlin.Pair;

public final class TimePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
    public TimePickerDialog(Context context) {
        super(context, new TimePickerView(context), 0, 4);
        LinearLayout dialogRoot = getBinding().root;
        dialogRoot.setClipToPadding(false);
        dialogRoot.setClipChildren(false);
        getUi().hourPicker.setOnValueChangedListener(this);
        getUi().minutePicker.setOnValueChangedListener(this);
        // Hides the negative button.
        setNegativeVisible(false);
        getUi().enableSwitch.setChecked(true);
    }

    @Override
    public Object getResult() {
        // If the box is checked at 1 and 30, the result is Pair(1, 30). If it is unchecked, the
        // pickers are ignored and Pair(0, 0) is returned.
        return getUi().enableSwitch.isChecked() ? new Pair<>(Integer.valueOf(getUi().hourPicker.getValue()), Integer.valueOf(getUi().minutePicker.getValue())) : new Pair<>(0, 0);
    }

    @Override
    public TimePickerView getUi() {
        return (TimePickerView) ui;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        clearFocusAndHideKeyboard();
        // A zero-length duration is not allowed
        if (getUi().hourPicker.getValue() == 0) {
            // With the hour at 0, minute 0 cannot be chosen, so 0:00 is ruled out. Moving the hour
            // back above 0 allows minute 0 again.
            getUi().minutePicker.setMinValue(1);
        } else {
            getUi().minutePicker.setMinValue(0);
        }
        // Turning either picker counts as setting a time, so the checkbox is re-checked even if
        // the user had cleared it.
        getUi().enableSwitch.setChecked(true);
    }
}
