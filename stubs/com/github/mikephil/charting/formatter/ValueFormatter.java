// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart), not served here: turns values into labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/** Each label goes through getFormattedValue unless a more specific method is overridden. */
public abstract class ValueFormatter {
    private static final DecimalFormat DEFAULT = new DecimalFormat("#,##0.##");

    public String getFormattedValue(float value) {
        // This stub formats with the pattern "#,##0.##", so 1234.567f gives "1,234.57".
        // MPAndroidChart's default returns String.valueOf(value), which gives "1234.567".
        synchronized (DEFAULT) {
            return DEFAULT.format(value);
        }
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
