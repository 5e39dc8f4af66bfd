// Stand-in for material-calendarview's CalendarDay (com.prolificinteractive:material-calendarview), whose served AAR needs the unserved support library: one day of the calendar.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** A day; the month runs from 1 to 12. */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(int year, int month, int day) {
        // Any numbers are kept as given here, even a month 13 or February 31, while the library
        // builds a LocalDate from them, which rejects a day that does not exist.
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay today() {
        Calendar now = Calendar.getInstance();
        return from(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The start of this day in the default time zone. */
    public Date getDate() {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    public boolean isBefore(CalendarDay other) {
        return toEpochDay() < other.toEpochDay();
    }

    public boolean isAfter(CalendarDay other) {
        return toEpochDay() > other.toEpochDay();
    }

    /** Whether the day lies between the bounds, both included; a null bound is open. */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return !(minDate != null && isBefore(minDate)) && !(maxDate != null && isAfter(maxDate));
    }

    // Days since 1970-01-01 in the proleptic Gregorian calendar.
    long toEpochDay() {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    static CalendarDay ofEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int d = (int) (doy - (153 * mp + 2) / 5 + 1);
        int m = (int) (mp < 10 ? mp + 3 : mp - 9);
        long y = yoe + era * 400 + (m <= 2 ? 1 : 0);
        return from((int) y, m, d);
    }

    CalendarDay plusDays(long days) {
        return ofEpochDay(toEpochDay() + days);
    }

    /** The first day of the month that lies months after this day's month. */
    CalendarDay firstOfMonthPlus(int months) {
        int index = year * 12 + (month - 1) + months;
        return from(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1, 1);
    }

    /** 1 for Sunday to 7 for Saturday, as Calendar.DAY_OF_WEEK. */
    int dayOfWeek() {
        return (int) Math.floorMod(toEpochDay() + 4, 7) + 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
