// Stand-in for MPAndroidChart's YAxisRendererHorizontalBarChart (com.github.PhilJay:MPAndroidChart), not served here: the value axes across the top and bottom of a horizontal bar chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRendererHorizontalBarChart extends YAxisRenderer {
    public YAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    // Points are (value, x) pairs here, so the values are the first coordinate.
    @Override
    protected float[] visibleRange() {
        MPPointD p1 = valuesAt(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        MPPointD p2 = valuesAt(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
        return new float[]{(float) p1.x, (float) p2.x};
    }

    @Override
    protected float[] labelPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    /** The left axis labels run along the top, the right axis ones along the bottom. */
    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        float offset = Utils.convertDpToPixel(2.5f) + mYAxis.getYOffset();
        boolean top = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float y = top ? (outside ? mViewPortHandler.contentTop() - offset : mViewPortHandler.contentTop() + textHeight + offset)
                : (outside ? mViewPortHandler.contentBottom() + textHeight + offset : mViewPortHandler.contentBottom() - offset);
        float[] positions = labelPositions();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float x = positions[i * 2];
            if (x >= mViewPortHandler.contentLeft() - 1 && x <= mViewPortHandler.contentRight() + 1) {
                c.drawText(mYAxis.getFormattedLabel(i), x, y, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridPaint();
        float[] positions = labelPositions();
        Path path = new Path();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float x = positions[i * 2];
            if (x >= mViewPortHandler.contentLeft() - 1 && x <= mViewPortHandler.contentRight() + 1) {
                path.moveTo(x, mViewPortHandler.contentTop());
                path.lineTo(x, mViewPortHandler.contentBottom());
            }
        }
        // No zero line is added here, unlike MPAndroidChart when the axis has its zero line
        // enabled.
        c.drawPath(path, mGridPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        applyAxisLinePaint();
        float y = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    /**
     * Draws nothing here; MPAndroidChart's class draws each enabled limit line vertically across
     * the content, with its label.
     */
    @Override
    public void renderLimitLines(Canvas c) {
    }
}
