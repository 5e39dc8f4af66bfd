/*
 * Builds a Joda DateTime at the first moment of the given year, month and day in the default time
 * zone.
 */
package app.calendar;

import org.joda.time.DateTime;

public final class CalendarDayFactory {
    public static DateTime create(int i, int i2, int i3) {
        return new org.joda.time.LocalDate(i, i2, i3).toDateTimeAtStartOfDay();
    }
}
