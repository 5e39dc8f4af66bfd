/*
 * Adapts a Kotlin function of CalendarMode to the ScopeChangeListener interface, passing each mode
 * straight through.
 */
package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarMode;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScopeChangeListenerAdapter implements CalendarView.ScopeChangeListener {
    public final Function1<CalendarMode, Unit> listener;

    public ScopeChangeListenerAdapter(Function1<? super CalendarMode, Unit> listener) {
        // The wildcard type is narrowed by an unchecked cast; a function accepting a supertype of
        // CalendarMode also accepts CalendarMode itself.
        this.listener = (Function1<CalendarMode, Unit>) listener;
    }

    @Override
    public void onScopeChanged(CalendarMode mode) {
        this.listener.invoke(mode);
    }
}
