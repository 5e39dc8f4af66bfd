/*
 * Formats a year picker value by turning it into January 1 of that year and formatting it with the
 * lazily built year pattern.
 */
package ui.datetime;

import android.widget.NumberPicker;

import app.calendar.CalendarDayFactory;

import java.text.SimpleDateFormat;

public final class YearFormatter implements NumberPicker.Formatter {

    public final kotlin.Lazy formatter$delegate;

    public YearFormatter(DateTimePicker picker) {
        this.formatter$delegate = kotlin.LazyKt.lazy(new YearFormatFactory(picker));
    }

    @Override
    public String format(int value) {
        // Month and day are fixed at 1, so only the year part of this date affects the label.
        org.joda.time.base.AbstractInstant dateTime = CalendarDayFactory.create(value, 1, 1);
        String dateStr = ((SimpleDateFormat) this.formatter$delegate.getValue()).format(dateTime.toDate());
        return dateStr;
    }

}
