/*
 * Hold-to-repeat stepper for a value driven by two views. The constructor wires click, long-click
 * and touch listeners onto both views. After RepeatStartListener sets increasing on a long click,
 * RepeatRunnable steps the value every delay milliseconds on the handler until the matching touch
 * listener clears the flag on release or cancel. Changes of value are reported through
 * ValueListener.
 */
package app.calendar;

import android.os.Handler;
import android.view.View;

import app.upload.IncrementClickListener;
import v3.DecrementClickListener;

/**
 * Utility class that allows the user to hold down a button which allows the value to be
 * incremented/decremented, i.e. long click listener was fired.
 */
public final class RepeatClickHandler {
    /**
     * Bound to the constructing thread's Looper, so the handler must be built on a thread that has
     * one, normally the main thread.
     */
    public final Handler handler = new Handler();
    public boolean decreasing;
    public final ValueListener listener;
    public long minimum = -1L;
    public long maximum = -1L;
    public long step = 1L;
    public boolean cycle;
    public boolean increasing;
    /**
     * Milliseconds, used both as the wait after a long click and as the interval between repeated
     * steps.
     */
    public int delay = 50;
    public long value;
    public final View incrementView;
    public final View decrementView;
    public final RepeatRunnable repeatRunnable;


    public RepeatClickHandler(Builder builder) {
        this.repeatRunnable = new RepeatRunnable(this);
        this.incrementView = builder.incrementView;
        this.decrementView = builder.decrementView;
        this.minimum = builder.minimum;
        this.maximum = builder.maximum;
        // The value starts at 0 even when minimum is above 0.
        this.value = 0L;
        this.step = builder.step;
        this.delay = builder.delay;
        this.cycle = builder.cycle;
        this.listener = builder.listener;
        this.decrementView.setOnClickListener(new DecrementClickListener(this));
        this.decrementView.setOnLongClickListener(new DecrementLongClickListener(this));
        this.decrementView.setOnTouchListener(new ChartTouchListener2(this));
        this.incrementView.setOnClickListener(new IncrementClickListener(this));
        this.incrementView.setOnLongClickListener(new RepeatStartListener(this));
        this.incrementView.setOnTouchListener(new RepeatStopListener(this));
        ValueListener listener = this.listener;
        // Both callbacks receive the starting value 0 once, before any click.
        if ((listener != null)) {
            listener.onIncrement(this.incrementView, this.value);
            listener.onDecrement(this.decrementView, this.value);
        }
    }

    // A bound of -1 means unbounded; with cycle set, the value wraps to the other bound (or 0)
    public final void decrement() {
        long oldValue = this.value;
        // With minimum 0, maximum 10 and step 3, stepping down from 1 gives -2, which is below the
        // minimum, so cycle yields 10 and no cycle keeps 1.
        long newValue = this.minimum != -1L ? (oldValue - this.step >= this.minimum ? oldValue - this.step :
                (this.cycle ? (this.maximum != -1L ? this.maximum : 0) : oldValue)) :
                oldValue - this.step;


        // The value is stored only when it changes and a listener is set; an unchanged result
        // fires no callback.
        if (newValue != oldValue) {
            ValueListener listener1 = this.listener;
            if (listener1 != null) {
                this.value = newValue;
                listener1.onDecrement(this.decrementView, newValue);
            }
        }

    }

    public final void increment() {
        long oldValue = this.value;
        // From 9 with maximum 10, step 3 and minimum 0, the step to 12 overshoots, so cycle gives
        // 0 and no cycle keeps 9; with minimum -1, cycling falls back to 0.
        long newValue = this.maximum != -1L ? (oldValue + this.step <= this.maximum ? oldValue + this.step :
                (this.cycle ? (this.minimum != -1L ? this.minimum : 0) : oldValue)) :
                oldValue + this.step;


        if (newValue != oldValue) {
            ValueListener listener1 = this.listener;
            if (listener1 != null) {
                this.value = newValue;
                listener1.onIncrement(this.incrementView, newValue);
            }
        }
    }

    public static final class Builder {

        public View incrementView;
        public View decrementView;
        public long minimum = -1L;
        public long maximum = -1L;
        public long step = 1L;
        public int delay = 50;
        public boolean cycle;
        public ValueListener listener;
    }

    public interface ValueListener {

        void onIncrement(View view, long value);
        void onDecrement(View view, long value);

    }
}
