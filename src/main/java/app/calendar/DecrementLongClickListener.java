/*
 * Starts the repeated decrement of a RepeatClickHandler when its view is long-pressed.
 */
package app.calendar;

import android.view.View;

public final class DecrementLongClickListener implements View.OnLongClickListener {

    public final RepeatClickHandler repeater;

    public DecrementLongClickListener(RepeatClickHandler repeater) {
        this.repeater = repeater;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A long press on the decrement view starts the repeat loop; the touch listener clears the
        // flag on release.
        RepeatClickHandler repeater = this.repeater;
        repeater.decreasing = true;
        // The first repeat runs after the handler's delay.
        repeater.handler.postDelayed(repeater.repeatRunnable, repeater.delay);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
