/*
 * On a long click, sets increasing and schedules the repeat loop after one delay; returning false
 * leaves the long click unconsumed, so the view's click can still fire on release.
 */
package app.calendar;

import android.view.View;

public final class RepeatStartListener implements View.OnLongClickListener {

    public final RepeatClickHandler repeater;

    public RepeatStartListener(RepeatClickHandler repeater) {
        this.repeater = repeater;
    }

    @Override
    public final boolean onLongClick(View view) {
        RepeatClickHandler repeater = this.repeater;
        repeater.increasing = true;
        repeater.handler.postDelayed(repeater.repeatRunnable, repeater.delay);
        return false;
    }
}
