/*
 * Function0 used by kotlin.Lazy to make a NumberFormat for the picker's locale. It reads that
 * field only when invoked, not at construction.
 */
package ui.datetime;

import java.text.NumberFormat;

public final class FormatterInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final DateTimePickerView picker;

    public FormatterInitializer(DateTimePickerView dateTimePickerView) {
        super(0);
        picker = dateTimePickerView;
    }

    @Override
    public final Object invoke() {
        return NumberFormat.getInstance(picker.locale);
    }
}
