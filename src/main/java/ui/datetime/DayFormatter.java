/*
 * Formats a day-of-month picker value by placing it in December of the current year and formatting
 * it with the lazily built day pattern.
 */
package ui.datetime;

import android.widget.NumberPicker;

import java.text.SimpleDateFormat;

public final class DayFormatter implements NumberPicker.Formatter {

    public final kotlin.Lazy formatter$delegate;

    public DayFormatter(DateTimePicker picker) {
        this.formatter$delegate = kotlin.LazyKt.lazy(new DayFormatFactory(picker));
    }

    @Override
    public String format(int value) {
        // December has 31 days, so every value from 1 to 31 is a valid day. Any other value makes
        // withDayOfMonth throw.
        org.joda.time.base.AbstractInstant dateTime = org.joda.time.LocalDate
                .now()
                .withMonthOfYear(12)
                .withDayOfMonth(value)
                .toDateTimeAtStartOfDay();
        // The SimpleDateFormat is created by DayFormatFactory on the first format call and reused
        // afterwards.
        String dateStr = ((SimpleDateFormat) this.formatter$delegate.getValue()).format(dateTime.toDate());
        return dateStr;
    }

}
