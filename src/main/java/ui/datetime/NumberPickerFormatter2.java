package ui.datetime;

import android.widget.NumberPicker;

import java.text.NumberFormat;

/**
 * Formats hour values for a NumberPicker in the picker's locale; a value of 0 is shown as 12, as
 * on a 12-hour clock face.
 */
public final class NumberPickerFormatter2 implements NumberPicker.Formatter {

    public final al.d_2 formatterLazy;

    public NumberPickerFormatter2(DateTimePickerView picker) {
        // The NumberFormat is built on first use, so the picker's locale is read then, not at
        // construction.
        formatterLazy = al.e_2.a(new FormatterInitializer(picker));
    }

    @Override
    public String format(int i) {
        // Zero maps to 12 so the top of a 12-hour cycle reads 12 rather than 0.
        if (i == 0) {
            Object value = formatterLazy.getValue();
            q6.b_2.f(value, "<get-formatter>(...)");
            String format = ((NumberFormat) value).format(12L);
            q6.b_2.f(format, "{\n                      \u2026                        }");
            return format;
        } else {
            Object value = formatterLazy.getValue();
            q6.b_2.f(value, "<get-formatter>(...)");
            String format = ((NumberFormat) value).format(Integer.valueOf(i));
            q6.b_2.f(format, "{\n                      \u2026                        }");
            return format;
        }
    }
}
