/*
 * Axis formatter that formats each value through UnitFormatter.formatUnitValue, using
 * UnitHolder.INSTANCE and the index fixed at construction.
 */
package app.diary.ui;

import app.locale.UnitHolder;
import app.prefs.UnitFormatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IndexAxisFormatter extends ValueFormatter {
    /**
     * This index is passed unchanged to formatUnitValue on every call.
     */
    public final int index;

    public IndexAxisFormatter(int i7) {
        this.index = i7;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f10) {
        return UnitFormatter.formatUnitValue(UnitHolder.INSTANCE, this.index, f10);
    }
}
