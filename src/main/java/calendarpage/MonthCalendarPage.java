/*
 * Its one method maps a calendar day to the label text drawn for it.
 */
package calendarpage;

import org.joda.time.DateTime;

/**
 * A month page of a calendar that writes its own day labels; ActionDispatcher formats the days of
 * a MaterialCalendarView through it.
 */
public interface MonthCalendarPage {
    CharSequence dayLabel(DateTime day);
}
