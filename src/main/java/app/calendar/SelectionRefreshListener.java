/*
 * Two-argument callback that selects its second argument, a date, in the calendar view through
 * selectDate with the flag true. The first argument is unused, and a null date does nothing.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectionRefreshListener extends Lambda implements Function2 {
    public final CalendarView calendarView;
    
    public SelectionRefreshListener(CalendarView calendarView) {
        super(2);
        this.calendarView = calendarView;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        org.joda.time.DateTime date = (org.joda.time.DateTime) p2;
        if (date != null) {
            calendarView.selectDate(date, true);
        }
        return Unit.INSTANCE;
    }
}
