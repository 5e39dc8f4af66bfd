/*
 * Formats year numbers for a NumberPicker with the locale's best pattern for the year-only
 * skeleton "y". The pattern comes from the view's locale, and the SimpleDateFormat is built lazily
 * on first use and then reused.
 */
package ui.datetime;

import android.widget.NumberPicker;

import app.calendar.CalendarDayFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.joda.time.DateTime;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class YearFormatter2 implements NumberPicker.Formatter {

    public final Lazy formatter;

    public YearFormatter2(DateTimePickerView view) {
        formatter = LazyKt.lazy(new YearFormatInitializer(view));
    }

    @Override
    public String format(int value) {
        // January 1 of the year from CalendarDayFactory; only the year field reaches the output
        // pattern.
        DateTime dateTime = CalendarDayFactory.create(value, 1, 1);
        String result = ((SimpleDateFormat) formatter.getValue()).format(dateTime.toDate());
        return result;
    }

    public static final class YearFormatInitializer extends Lambda implements Function0 {
        public final DateTimePickerView view;

        @Override
        public Object invoke() {
            Locale locale = view.locale;
            String pattern = DateFormat.getBestDateTimePattern(locale, "y");
            // The view's locale is used for both the pattern and the formatting symbols.
            return new SimpleDateFormat(pattern, view.locale);
        }

        public YearFormatInitializer(DateTimePickerView view) {
            super(0);
            this.view = view;
        }
    }
}
