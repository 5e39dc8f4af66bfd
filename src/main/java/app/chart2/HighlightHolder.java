/*
 * Mutable box for one chart Highlight, null until a caller sets it.
 */
package app.chart2;

import com.github.mikephil.charting.highlight.Highlight;

public final class HighlightHolder {
    public Highlight highlight;
}
