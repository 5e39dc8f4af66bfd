/*
 * Labels 24-hour picker values with a lazily created locale number format, showing 0 as 24.
 */
package ui.datetime;

import android.widget.NumberPicker;

import java.text.NumberFormat;

public final class Hour24Formatter implements NumberPicker.Formatter {

    public final kotlin.Lazy formatter$delegate;

    public Hour24Formatter(final DateTimePicker picker) {
        this.formatter$delegate = kotlin.LazyKt.lazy(new Hour24FormatFactory(picker));
    }

    @Override
    public String format(int value) {
        // Value 0, midnight, is shown as 24, and every other value such as 13 is shown as itself
        // in the locale's digits.
        return value == 0
                ? ((NumberFormat) this.formatter$delegate.getValue()).format(24L)
                : ((NumberFormat) this.formatter$delegate.getValue()).format(Integer.valueOf(value));
    }

}
