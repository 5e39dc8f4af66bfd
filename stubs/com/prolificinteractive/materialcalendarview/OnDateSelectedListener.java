// Stand-in for material-calendarview's OnDateSelectedListener (com.prolificinteractive:material-calendarview), whose served AAR needs the unserved support library.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
