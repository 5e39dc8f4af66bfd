/*
 * A NumberPicker value listener whose callback does nothing; one shared INSTANCE suffices because
 * it holds no state.
 */
package app.calendar;

import android.widget.NumberPicker;

public final class NoOpValueChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    public static final app.calendar.NoOpValueChangeListener INSTANCE = new NoOpValueChangeListener();
    
    public NoOpValueChangeListener() {
        super();
    }
    
    @java.lang.Override()
    public final void onValueChange(android.widget.NumberPicker np, int oldValue, int newValue) {
    }
}
