/*
 * Reads a string resource through the Resources of the chart view's own Context, so the text
 * follows that Context's configuration.
 */
package app.temperature.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartStringUtil {
    public static final String getString(LineChart chart, String contextName, int stringId, String desc) {
        Context context = chart.getContext();
        String res = context.getResources().getString(stringId);
        return res;
    }
}
