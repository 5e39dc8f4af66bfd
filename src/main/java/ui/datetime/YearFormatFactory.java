/*
 * Lazy initializer that builds a SimpleDateFormat for the year alone. The pattern is Android's
 * best pattern for the "y" skeleton in the picker's locale.
 */
package ui.datetime;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.text.format.DateFormat;

public final class YearFormatFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final DateTimePicker picker;

    @Override
    public Object invoke() {
        Locale locale = this.picker.locale;

        // The best pattern adapts the year-only layout to the locale instead of using a fixed "y".
        String pattern = DateFormat.getBestDateTimePattern(locale, "y");
        return new SimpleDateFormat(pattern, this.picker.locale);
    }

    public YearFormatFactory(DateTimePicker picker) {
        super(0);
        this.picker = picker;
    }

}
