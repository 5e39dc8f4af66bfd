/*
 * Ends hold-to-increment by clearing increasing on an up or cancel event, which stops
 * RepeatRunnable at its next run. It returns false so the view still processes the touch, which
 * its click and long-click detection need.
 */
package app.calendar;

import android.view.MotionEvent;
import android.view.View;

public final class RepeatStopListener implements View.OnTouchListener {

    public final RepeatClickHandler repeater;

    public RepeatStopListener(RepeatClickHandler repeater) {
        this.repeater = repeater;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RepeatClickHandler repeater = this.repeater;
        int action = motionEvent.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && repeater.increasing) {
            repeater.increasing = false;
        }
        return false;
    }
}
