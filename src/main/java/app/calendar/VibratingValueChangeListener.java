/*
 * Wraps another NumberPicker value listener, adding a one-millisecond vibration on each change
 * when the owning picker has vibration enabled. The vibrator service is fetched from the current
 * application on every change. Any exception there is printed and swallowed, so the delegate, if
 * present, is still called with the unchanged arguments.
 */
package app.calendar;

import android.os.Vibrator;
import android.widget.NumberPicker;

import app.util2.MiscUtilsKt;

public final class VibratingValueChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    public final EditableNumberPicker owner;
    public final android.widget.NumberPicker.OnValueChangeListener delegate;
    
    public VibratingValueChangeListener(EditableNumberPicker owner, NumberPicker.OnValueChangeListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    @java.lang.Override()
    public final void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
        if (owner.vibrationEnabled) {
            try {
                ((Vibrator) MiscUtilsKt.getCurrentApplication().getSystemService("vibrator")).vibrate(1L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (delegate != null) {
            delegate.onValueChange(picker, oldVal, newVal);
        }
    }
}
