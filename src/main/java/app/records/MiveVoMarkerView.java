/*
 * The constructor ties the marker to its chart; on each highlight the chart calls refreshContent
 * and then asks getOffset where to draw it.
 */
package app.records;

import android.content.Context;
import android.widget.TextView;

import com.briberix.www.parentingdiary.R;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker of the living-record bar chart: the value of the bar it points at, written as the chart's
 * left axis writes its labels, centred above the bar.
 */
public final class MiveVoMarkerView extends com.github.mikephil.charting.components.MarkerView {
    private final TextView textView;
    private final BarLineChartBase<?> chart;

    public MiveVoMarkerView(Context context, BarLineChartBase<?> chart) {
        super(context, R.layout.standard_growth_chart_marker_view);
        this.chart = chart;
        // Lets the library keep the marker inside the chart's bounds when the bar is near an edge.
        setChartView(chart);
        this.textView = findViewById(R.id.textView);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // its size fits the new value.
        textView.setText(chart.getAxisLeft().getValueFormatter().getFormattedValue(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left centres it and the full height up puts its bottom on the
        // point: a 60 by 30 marker moves by (-30, -30).
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }
}
