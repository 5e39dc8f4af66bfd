/*
 * Keeps the instant in milliseconds and attaches the default zone; Joda-Time treats a null date as
 * the current time.
 */
package app.ui;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Turns the java.util.Date values that Firestore and Realm hand out into Joda-Time date-times in the
 * default zone.
 */
public final class DateConverter {

    private DateConverter() {
    }

    public static DateTime toDateTime(Date date) {
        return new DateTime(date);
    }
}
