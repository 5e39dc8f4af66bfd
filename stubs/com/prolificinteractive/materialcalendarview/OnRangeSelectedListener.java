// Stand-in for material-calendarview's OnRangeSelectedListener (com.prolificinteractive:material-calendarview), whose served AAR needs the unserved support library.
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
