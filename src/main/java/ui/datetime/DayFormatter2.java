package ui.datetime;

import android.widget.NumberPicker;

import functions.Function0;
import lambdas.Lambda;
import records.Lazy;
import records.LazyKt;
import android.text.format.DateFormat;
import zone.DateHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DayFormatter2 implements NumberPicker.Formatter {

    public final Lazy formatter;

    public DayFormatter2(DateTimePickerView view) {
        formatter = LazyKt.lazy(new DayFormatInitializer(view));
    }

    @Override
    public String format(int value) {
        // Uses a December date so that every day value 1..31 is valid in that month.
        DateHolder dateTime = org.joda.time.d_2.p().x(12).u(value).t();
        String result = ((SimpleDateFormat) formatter.getValue()).format(dateTime.toDate());
        return result;
    }

    public static final class DayFormatInitializer extends Lambda implements Function0 {
        public final DateTimePickerView view;

        @Override
        public Object invoke() {
            Locale locale = view.locale;
            // Uses the locale's pattern for the day-of-month skeleton.
            String pattern = DateFormat.getBestDateTimePattern(locale, "d");
            return new SimpleDateFormat(pattern, view.locale);
        }

        public DayFormatInitializer(DateTimePickerView view) {
            super(0);
            this.view = view;
        }
    }
}
