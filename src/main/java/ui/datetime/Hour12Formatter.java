/*
 * Labels 12-hour picker values with a lazily created locale number format, showing 0 as 12.
 */
package ui.datetime;

import android.widget.NumberPicker;

import java.text.NumberFormat;

public final class Hour12Formatter implements NumberPicker.Formatter {

    public final kotlin.Lazy formatter$delegate;

    public Hour12Formatter(final DateTimePicker picker) {
        this.formatter$delegate = kotlin.LazyKt.lazy(new Hour12FormatFactory(picker));
    }

    @Override
    public String format(int value) {
        // Value 0 stands for the twelve o'clock hour and is shown as 12, while 3 is shown as 3 in
        // the locale's digits.
        return value == 0
                ? ((NumberFormat) this.formatter$delegate.getValue()).format(12L)
                : ((NumberFormat) this.formatter$delegate.getValue()).format(Integer.valueOf(value));
    }

}
