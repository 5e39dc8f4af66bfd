/*
 * Wraps a Date in a new Calendar so it can be changed field by field without changing the Date
 * itself; a null date makes setTime throw.
 */
package utils;

import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** A calendar of the default zone and locale set to the given date. */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
