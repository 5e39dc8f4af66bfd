/*
 * Click listener that forwards each click on its view to the RepeatClickHandler's increment, one
 * step per click, with no repeating of its own.
 */
package app.upload;

import android.view.View;

import app.calendar.RepeatClickHandler;

public final class IncrementClickListener implements View.OnClickListener {

    public final RepeatClickHandler repeater;

    public IncrementClickListener(RepeatClickHandler repeater) {
        this.repeater = repeater;
    }

    @Override
    public final void onClick(View view) {
        // A click on the increment view steps the value up once.
        this.repeater.increment();
    }
}
