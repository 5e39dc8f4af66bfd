/*
 * A click listener that forwards every click to its repeater's decrement, whichever view was
 * clicked. Several listeners can share one handler.
 */
package v3;

import android.view.View;

import app.calendar.RepeatClickHandler;

public final class DecrementClickListener implements View.OnClickListener {

    public final RepeatClickHandler repeater;

    public DecrementClickListener(RepeatClickHandler repeater) {
        this.repeater = repeater;
    }

    @Override
    public final void onClick(View view) {
        // A click on the decrement view steps the value down once.
        this.repeater.decrement();
    }
}
