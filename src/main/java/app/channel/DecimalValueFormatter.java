/*
 * Formats chart values as text using the default locale's number format, with no forced trailing
 * zeros and a cap on fraction digits.
 */
package app.channel;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.NumberFormat;

public final class DecimalValueFormatter extends ValueFormatter {

    public final NumberFormat numberFormatter;

    // Bit 1 of the mask falls back to two fraction digits
    public DecimalValueFormatter(int maxDecimalDigit, int mask) {
        // Example: a mask of 1 ignores maxDecimalDigit and allows two digits, so 3.456 formats as
        // 3.46 and 3.0 as 3 in an English locale.
        int digits = (mask & 1) != 0 ? 2 : maxDecimalDigit;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(digits);
        this.numberFormatter = nf;
    }

    @Override
    public String getFormattedValue(float value) {
        String str = this.numberFormatter.format(value);
        return str;
    }

}
