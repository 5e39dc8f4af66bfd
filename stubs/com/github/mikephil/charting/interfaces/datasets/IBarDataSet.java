// Stand-in for MPAndroidChart's IBarDataSet (com.github.PhilJay:MPAndroidChart), not served here.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getHighLightAlpha();

    int getBarShadowColor();
}
