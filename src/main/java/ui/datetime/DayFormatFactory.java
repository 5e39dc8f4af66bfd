/*
 * Lazy initializer that builds a SimpleDateFormat for the day of month. The pattern is Android's
 * best pattern for the "d" skeleton in the picker's locale.
 */
package ui.datetime;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.text.format.DateFormat;

public final class DayFormatFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final DateTimePicker picker;

    @Override
    public Object invoke() {
        // The locale is read when invoke runs, the first time the lazy value is needed.
        Locale locale = this.picker.locale;

        String pattern = DateFormat.getBestDateTimePattern(locale, "d");
        return new SimpleDateFormat(pattern, this.picker.locale);
    }

    public DayFormatFactory(DateTimePicker picker) {
        super(0);
        this.picker = picker;
    }

}
