// Stand-in for material-calendarview's TitleFormatter (com.prolificinteractive:material-calendarview), under the name its callers use.
package calendarformat;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/** The title shown for the page that starts with the day. */
public interface DayTextFormatter {
    CharSequence formatDay(CalendarDay day);
}
