/*
 * Wraps one or two drawables in a state list and recolours whichever is shown, using a colour
 * filter taken from a ColorStateList on every state change.
 */
package app.drawer.listeners;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * An icon that shows its selected drawable while selected and is tinted with the colour the
 * colour state list gives for the current state.
 */
public class TintedDrawable extends StateListDrawable {
    private final ColorStateList color;

    public TintedDrawable(Drawable drawable, ColorStateList color) {
        addState(new int[0], drawable);
        this.color = color;
    }

    public TintedDrawable(Drawable drawable, Drawable selectedDrawable, ColorStateList color) {
        // A state list uses the first entry that matches, and an empty state set matches every
        // state, so the selected entry must be added before it.
        addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        addState(new int[0], drawable);
        this.color = color;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        if (color != null) {
            setColorFilter(color.getColorForState(stateSet, color.getDefaultColor()), PorterDuff.Mode.SRC_IN);
            // Answering true makes the drawable redraw with the new tint even when the picked
            // drawable stayed the same.
            return true;
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        // Always stateful, so views pass state changes even to the one-drawable form.
        return true;
    }
}
