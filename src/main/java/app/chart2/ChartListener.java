/*
 * Receives a tapped chart point with its chart, time scale, date label, record entry and
 * highlight.
 */
package app.chart2;

import app.mivevo.MiveVoEntry;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

public interface ChartListener {
   void onDetailSelected(LineChart chart, TimeScale graphType, String dateText, MiveVoEntry entry, Highlight highlight);
}
