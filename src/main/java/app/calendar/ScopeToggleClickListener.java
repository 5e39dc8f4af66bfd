/*
 * Switches the calendar between week and month mode on each click of the scope button, by
 * launching SelectedDateUpdate on the main scope with the calendar and the opposite mode.
 */
package app.calendar;

import android.view.View;

import kotlinx.coroutines.BuildersKt;

import com.prolificinteractive.materialcalendarview.CalendarMode;

import app.ui.ScopeProvider;

public final class ScopeToggleClickListener implements View.OnClickListener {
    public final CalendarView calendarView;

    @Override
    public final void onClick(View view) {
        CalendarMode currentMode = calendarView.getCalendarMode();
        CalendarMode weeks = CalendarMode.WEEKS;
        // Only WEEKS maps to MONTHS; every other mode, MONTHS included, maps to WEEKS.
        CalendarMode nextMode = currentMode == weeks ? CalendarMode.MONTHS : weeks;
        BuildersKt.launch(ScopeProvider.mainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SelectedDateUpdate(this.calendarView, nextMode, null));
    }

    public ScopeToggleClickListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
