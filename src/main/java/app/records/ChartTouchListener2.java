/*
 * Keeps a zoomed horizontal bar chart in charge of its drag gestures. On a press while either axis
 * scale differs from 1, the parent is told not to intercept touches, and on release interception
 * is allowed again. Returning false leaves every event to the chart.
 */
package app.records;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ChartTouchListener2 implements View.OnTouchListener {
    public final HorizontalBarChart chart;

    public ChartTouchListener2(HorizontalBarChart horizontalBarChart) {
        this.chart = horizontalBarChart;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        HorizontalBarChart chart = this.chart;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chart, "$this_view");
        // The raw action is compared: 0 is a press and 1 a release, while moves and cancels change
        // nothing.
        int actionMasked = motionEvent.getAction();
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                chart.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (!(chart.getScaleX() == 1.0f) || !(chart.getScaleY() == 1.0f)) {
            chart.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
