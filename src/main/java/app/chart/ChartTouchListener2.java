/*
 * Keeps a scaled LineChart's touch gestures from being taken over by its parent: the parent is
 * told not to intercept on touch-down while the chart view is scaled, and is allowed to again on
 * touch-up.
 */
package app.chart;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

import kotlin.jvm.internal.Intrinsics;

public final class ChartTouchListener2 implements View.OnTouchListener {
    public ChartTouchListener2(LineChart chart) {
        this.chart = chart;
    }
    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        LineChart lineChart = chart;
        Intrinsics.checkNotNullParameter(lineChart, "$this_view");

        int action = event.getAction();
        // Only down and up change the parent's intercept setting; moves and every other action
        // pass through unchanged.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                lineChart.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // Keep the parent from intercepting touches while the chart is zoomed.
            if (lineChart.getScaleX() != 1.0f || lineChart.getScaleY() != 1.0f) {
                lineChart.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false leaves the event unconsumed, so the chart's own touch handling still
        // runs.
        return false;
    }
    public final LineChart chart;
}
