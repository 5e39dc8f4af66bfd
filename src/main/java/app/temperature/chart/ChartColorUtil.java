/*
 * Looks up a color resource for a chart by passing the chart view's own Context and the resource
 * id to ColorResolver.
 */
package app.temperature.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

import app.ui.ColorResolver;

public final class ChartColorUtil {
    public static final Integer getColor(LineChart chart, String contextName, int colorId) {
        Context context = chart.getContext();
        return ColorResolver.getColor(context, colorId);
    }
}
