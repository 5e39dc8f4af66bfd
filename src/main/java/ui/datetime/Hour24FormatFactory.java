/*
 * Lazy initializer that returns a locale-aware NumberFormat for the picker's locale, for 24-hour
 * labels.
 */
package ui.datetime;

import java.text.NumberFormat;

public final class Hour24FormatFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final DateTimePicker picker;

    @Override
    public Object invoke() {
        return NumberFormat.getInstance(this.picker.locale);
    }

    public Hour24FormatFactory(DateTimePicker picker) {
        super(0);
        this.picker = picker;
    }
}
