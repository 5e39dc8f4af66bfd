/*
 * NumberPicker formatter that writes each value with a NumberFormat for the picker's locale, built
 * on the first format call and kept afterwards. A value of 0 is displayed as 12, and every other
 * value as itself.
 */
package ui.datetime;

import android.widget.NumberPicker;

import java.text.NumberFormat;

public final class NumberPickerFormatter2 implements NumberPicker.Formatter {

    public final kotlin.Lazy formatterLazy;

    public NumberPickerFormatter2(DateTimePickerView picker) {
        formatterLazy = kotlin.LazyKt.lazy(new FormatterInitializer(picker));
    }

    @Override
    public String format(int i) {
        // 0 gives "12" and 7 gives "7", with digits following the locale. Because the format is
        // cached, a later locale change is not picked up.
        if (i == 0) {
            Object value = formatterLazy.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-formatter>(...)");
            String format = ((NumberFormat) value).format(12L);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "{\n                      \u2026                        }");
            return format;
        } else {
            Object value = formatterLazy.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-formatter>(...)");
            String format = ((NumberFormat) value).format(Integer.valueOf(i));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "{\n                      \u2026                        }");
            return format;
        }
    }
}
