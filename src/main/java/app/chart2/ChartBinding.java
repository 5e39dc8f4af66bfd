/*
 * Builds a chart screen in code: a caption TextView stacked above an MPAndroidChart LineChart
 * inside a LinearLayout, which is exposed as the Screen root. All of the work happens in the
 * constructor, which styles the title, then the chart and its axes, and finally adds both views to
 * the layout in that order with matching 12dp side margins. The fields are final and set once
 * there, so getRoot and getContext only hand them back.
 */
package app.chart2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.karumi.dexter.R;

import app.firestore.callbacks.LinearLayoutFactory;
import material.TextAppearanceHelper;
import app.ui.MiscUtils;
import ui3.Screen;
import app.util.DisplayMetricsUtils;
import app.dalnenor.ViewBuilderKt;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

public final class ChartBinding implements Screen {

    public final LinearLayout root;

    public final TextView title;

    public final LineChart chart;

    public final Context context;

    public ChartBinding(Context context) {
        this.context = context;
        final TextView v = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, androidx.activity.p_2.y(context),
                TextView.class, -1);
        TextAppearanceHelper.setTextAppearance(v, R.style.TextAppearance_MaterialComponents_Caption);
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so this sets 12sp; it comes after the caption text
        // appearance so that it overrides that style's size.
        v.setTextSize(1, 12.0f);
        v.setTextColor(androidx.activity.p_2.m(v));
        this.title = v;
        final LineChart lineChart = new LineChart(androidx.activity.p_2.C(context, 0));
        lineChart.setId(-1);
        lineChart.setOnTouchListener(new ChartTouchListener2(lineChart, 0));
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setDoubleTapToZoomEnabled(false);
        // MPAndroidChart draws value labels only while fewer than this many entries are visible,
        // so for longer ranges the labels disappear and only the line is shown.
        lineChart.setMaxVisibleValueCount(100);
        // Minimum and maximum scale are both 1 on each axis, so pinch zoom has no effect and the
        // whole x range always fits; dragging then serves only to move the highlight.
        lineChart.setScaleMinima(1.0f, 1.0f);
        lineChart.getViewPortHandler().setMaximumScaleX(1.0f);
        lineChart.getViewPortHandler().setMaximumScaleY(1.0f);
        final YAxis yAxis = lineChart.getAxisLeft();
        // A granularity of 1 keeps y labels on whole numbers, so a maximum of 3 never produces a
        // 0.5 step.
        yAxis.setGranularity(1.0f);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(androidx.activity.p_2.k(lineChart));
        yAxis.setGridLineWidth(0.5f);
        yAxis.setTextColor(androidx.activity.p_2.l(lineChart));
        MiscUtils.getChartDefaultTextSize(lineChart);
        yAxis.setTextSize(12.0f);
        // The y axis is pinned to start at 0 so that totals are drawn from a zero baseline rather
        // than from the smallest value.
        yAxis.setAxisMinimum(0.0f);
        lineChart.getAxisRight().setEnabled(false);
        final XAxis xAxis = lineChart.getXAxis();
        // The x values are integer bucket indexes (0, 1, 2…), and granularity 1 gives one label
        // per bucket with no fractional positions.
        xAxis.setGranularity(1.0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(androidx.activity.p_2.m(lineChart));
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(androidx.activity.p_2.l(lineChart));
        MiscUtils.getChartDefaultTextSize(lineChart);
        xAxis.setTextSize(12.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps the first and last x labels inside the chart bounds instead of letting them be cut
        // off at the edges.
        xAxis.setAvoidFirstLastClipping(true);
        this.chart = lineChart;
        final LinearLayout linearLayout = LinearLayoutFactory.createLinearLayout(androidx.activity.p_2.C(context, 0), -1, 1);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        final Context layoutContext = linearLayout.getContext();
        // horizontal margin in dp
        float margin = 12;
        // Converts dp to pixels through screen density; at density 2.0, 12dp becomes 24px.
        layoutParams.rightMargin = layoutParams.leftMargin =
                (int) (DisplayMetricsUtils.getDisplayMetrics(layoutContext, "resources").density * margin);
        // adds the title and returns the params for the chart
        final ViewGroup.MarginLayoutParams chartParams = LayoutUtils.addViewWithParams(linearLayout, this.title, layoutParams, -1, -1);
        // The chart gets the same 12dp side margins, recomputed from the layout's own display
        // metrics, so its edges line up with the title.
        chartParams.rightMargin = chartParams.leftMargin =
                (int) (margin * LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density);
        linearLayout.addView(this.chart, chartParams);
        // The root fills its parent in both directions; the chart's height comes from chartParams.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.root = linearLayout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
