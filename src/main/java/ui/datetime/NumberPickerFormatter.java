/*
 * Formats NumberPicker values as numbers for the DateTimePickerView's locale, showing 0 as 24. The
 * NumberFormat is created on the first format call and reused afterwards.
 */
package ui.datetime;

import android.widget.NumberPicker;

import java.text.NumberFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class NumberPickerFormatter implements NumberPicker.Formatter {
    public final Lazy formatter;

    public NumberPickerFormatter(final DateTimePickerView dateTimePickerView) {
        formatter = LazyKt.lazy(new Function0<NumberFormat>() {
            @Override
            public NumberFormat invoke() {
                // The locale is read on first use rather than at construction.
                return NumberFormat.getInstance(dateTimePickerView.locale);
            }
        });
    }

    @Override
    public String format(int number) {
        String format;
        if (number == 0) {
            // zero is displayed as 24
            Object value = this.formatter.getValue();
            format = ((NumberFormat) value).format(24L);
        } else {
            Object value = this.formatter.getValue();
            // Other values pass through unchanged, for example 5 formats as 5 in the locale's
            // digits.
            format = ((NumberFormat) value).format(Integer.valueOf(number));
        }
        return format;
    }
}
