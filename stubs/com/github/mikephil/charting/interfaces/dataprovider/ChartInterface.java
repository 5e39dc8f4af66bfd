// Stand-in for MPAndroidChart's ChartInterface (com.github.PhilJay:MPAndroidChart), not served here: what renderers read from a chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData getData();

    /** Value labels are drawn only while fewer entries than this are visible. */
    int getMaxVisibleCount();
}
