// Stand-in for MPAndroidChart's DataRenderer (com.github.PhilJay:MPAndroidChart), not served here: draws the data of a chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds the animator and the render, highlight and value paints shared by the renderers, with the
 * library's default paint settings; unlike MPAndroidChart, this stub has no initBuffers step and
 * no mDrawPaint.
 */
public abstract class DataRenderer extends Renderer {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected ChartAnimator mAnimator;
    protected Paint mRenderPaint;
    protected Paint mHighlightPaint;
    protected Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(2f);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    /** Whether value labels are drawn: fewer entries than the chart's maximum are visible. */
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        ChartData<?> data = chart.getData();
        // The null check is added in this stub; in the library a chart with null data throws here.
        return data != null && data.getEntryCount() < chart.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }

    /** Sets the value paint for a data set. */
    protected void applyValueTextStyle(IDataSet<?> set) {
        mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
    }

    protected static ValueFormatter formatterOf(IDataSet<?> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
    }

    /** Draws one value label centred at x with its baseline at y. */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    /** Draws an entry's icon centred at (x, y). */
    protected void drawIcon(Canvas c, Drawable icon, int x, int y) {
        int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
        icon.setBounds(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        icon.draw(c);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** The entry of a highlight in the chart's data, or null. */
    protected static Entry entryOf(ChartData<?> data, Highlight h) {
        return data == null ? null : data.getEntryForHighlight(h);
    }
}
