/*
 * Forwards to t_2.h, which returns the start of the day in the date's own time zone.
 */
package androidx.activity;

import org.joda.time.DateTime;

/**
 * The date with its time of day cleared.
 */
public final class DateExtensionsKt {
    private DateExtensionsKt() {
    }

    public static DateTime clearTime(DateTime date) {
        return t_2.h(date);
    }
}
