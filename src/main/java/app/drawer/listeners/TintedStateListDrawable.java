/*
 * StateListDrawable that tints itself to match its state. On each state change it sets an SRC_IN
 * color filter, taken from the tint list's entry for that state or its default color, before the
 * normal drawable switch. isStateful always returns true, so views pass every state change to it.
 * The given drawables are mutated first, so the filter does not spread to other drawables that
 * share their constant state.
 */
package app.drawer.listeners;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class TintedStateListDrawable extends StateListDrawable {


    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] states) {
    Intrinsics.checkParameterIsNotNull(states, "states");

        ColorStateList tint = this.tint;
        // With a null tint the existing color filter is left as it is.
        if (null != tint) {
            setColorFilter(tint.getColorForState(states, tint.getDefaultColor()), PorterDuff.Mode.SRC_IN);
        }
        return super.onStateChange(states);
    }

    public ColorStateList tint;

    public TintedStateListDrawable(Drawable drawable, Drawable selectedDrawable, ColorStateList tint) {
        drawable = drawable.mutate();
        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable.mutate()");
        selectedDrawable = selectedDrawable.mutate();
        Intrinsics.checkExpressionValueIsNotNull(selectedDrawable, "selectedDrawable.mutate()");

        // The selected entry goes first because StateListDrawable uses the first entry that
        // matches, and the empty-state entry catches everything else.
        addState(new int[] {android.R.attr.state_selected}, selectedDrawable);
        addState(new int[0], drawable);
        this.tint = tint;
    }

    public TintedStateListDrawable(Drawable drawable, ColorStateList tint) {
        drawable = drawable.mutate();
        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable.mutate()");
        // The same drawable is registered for both entries, so only the tint changes with
        // selection.
        addState(new int[] {android.R.attr.state_selected}, drawable);
        addState(new int[0], drawable);
        this.tint = tint;
    }
}
