/*
 * Formats day-of-month numbers for a NumberPicker using the locale's preferred pattern for a bare
 * day, taken from the view's locale. The SimpleDateFormat is built lazily on the first format call
 * and reused afterwards.
 */
package ui.datetime;

import android.widget.NumberPicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.joda.time.DateTime;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DayFormatter2 implements NumberPicker.Formatter {

    public final Lazy formatter;

    public DayFormatter2(DateTimePickerView view) {
        formatter = LazyKt.lazy(new DayFormatInitializer(view));
    }

    @Override
    public String format(int value) {
        // December of the current year is used because it has 31 days, so every value from 1 to 31
        // is a valid day; any other value makes withDayOfMonth throw.
        DateTime dateTime = org.joda.time.LocalDate.now().withMonthOfYear(12).withDayOfMonth(value).toDateTimeAtStartOfDay();
        String result = ((SimpleDateFormat) formatter.getValue()).format(dateTime.toDate());
        return result;
    }

    public static final class DayFormatInitializer extends Lambda implements Function0 {
        public final DateTimePickerView view;

        @Override
        public Object invoke() {
            Locale locale = view.locale;
            // Asks Android for the locale's best pattern for the day-only skeleton "d".
            String pattern = DateFormat.getBestDateTimePattern(locale, "d");
            return new SimpleDateFormat(pattern, view.locale);
        }

        public DayFormatInitializer(DateTimePickerView view) {
            super(0);
            this.view = view;
        }
    }
}
