/*
 * On a long press, puts the handler into decreasing mode and schedules its repeat runnable after
 * the handler's delay.
 */
package app.calendar;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final RepeatClickHandler picker;

    public LongClickListener( RepeatClickHandler picker) {
        this.picker = picker;
    }

    @Override
    public final boolean onLongClick(View view) {

            this.picker.decreasing = true;
            this.picker.handler.postDelayed(this.picker.repeatRunnable, picker.delay);
            // Returning false leaves the long click unconsumed, so other long-press handling still
            // runs.
            return false;
        }

    }
