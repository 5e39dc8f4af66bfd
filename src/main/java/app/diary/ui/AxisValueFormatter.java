/*
 * Chart axis formatter that turns each float axis value into text through
 * UnitFormatter.formatDecimal with the shared UnitHolder.INSTANCE.
 */
package app.diary.ui;

import app.locale.UnitHolder;
import app.prefs.UnitFormatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class AxisValueFormatter extends ValueFormatter {
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f10) {
        return UnitFormatter.formatDecimal(UnitHolder.INSTANCE, f10);
    }
}
