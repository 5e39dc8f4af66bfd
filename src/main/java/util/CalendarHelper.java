/*
 * Sets the calendar's fields in place. On a lenient calendar, an out-of-range value such as minute
 * 75 rolls over into the next hour when the time is next computed.
 */
package util;

import java.util.Calendar;

public final class CalendarHelper {

    private CalendarHelper() {
    }

    /** Sets the time of day of the calendar, keeping its date. */
    public static void setTimeOfDay(Calendar calendar, int hourOfDay, int minute, int second, int millisecond) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
    }
}
