// Stand-in for MPAndroidChart's XAxisRendererHorizontalBarChart (com.github.PhilJay:MPAndroidChart), not served here: the x axis running down a horizontal bar chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis of a horizontal bar chart, where x values run down the chart, so labels and
 * grid lines are placed by pixel row.
 */
public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    protected BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        this.mChart = chart;
    }

    // Points are (value, x) pairs here, so the x values are the second coordinate.
    @Override
    protected float[] visibleRange() {
        MPPointD p1 = valuesAt(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        MPPointD p2 = valuesAt(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        return new float[]{(float) p1.y, (float) p2.y};
    }

    @Override
    protected void computeSize() {
        applyLabelPaint();
        FSize size = Utils.calcTextSize(mAxisLabelPaint, mXAxis.getLongestLabel());
        float width = size.width + mXAxis.getXOffset() * 3.5f;
        FSize rotated = Utils.getSizeOfRotatedRectangleByDegrees(size.width, size.height, mXAxis.getLabelRotationAngle());
        mXAxis.mLabelWidth = Math.round(width);
        mXAxis.mLabelHeight = Math.round(size.height);
        mXAxis.mLabelRotatedWidth = (int) (rotated.width + mXAxis.getXOffset() * 3.5f);
        mXAxis.mLabelRotatedHeight = Math.round(rotated.height);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        float xOffset = mXAxis.getXOffset();
        switch (mXAxis.getPosition()) {
            case TOP:
                drawLabels(c, mViewPortHandler.contentRight() + xOffset, MPPointF.getInstance(0f, 0.5f));
                break;
            case TOP_INSIDE:
                drawLabels(c, mViewPortHandler.contentRight() - xOffset, MPPointF.getInstance(1f, 0.5f));
                break;
            case BOTTOM:
                drawLabels(c, mViewPortHandler.contentLeft() - xOffset, MPPointF.getInstance(1f, 0.5f));
                break;
            case BOTTOM_INSIDE:
                drawLabels(c, mViewPortHandler.contentLeft() + xOffset, MPPointF.getInstance(0f, 0.5f));
                break;
            default:
                drawLabels(c, mViewPortHandler.contentRight() + xOffset, MPPointF.getInstance(0f, 0.5f));
                drawLabels(c, mViewPortHandler.contentLeft() - xOffset, MPPointF.getInstance(1f, 0.5f));
        }
    }

    // The pixel rows of the label values.
    private float[] labelRows() {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    /** Draws the labels at the pixel column pos, anchored as anchor says. */
    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = labelRows();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i], mXAxis);
                drawLabel(c, label, pos, y, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        applyGridPaint();
        float[] positions = labelRows();
        Path path = new Path();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                path.moveTo(mViewPortHandler.contentLeft(), y);
                path.lineTo(mViewPortHandler.contentRight(), y);
            }
        }
        c.drawPath(path, mGridPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        applyAxisLinePaint();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE || position == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE || position == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    /**
     * Draws nothing in this stub; the library draws x axis limit lines as horizontal lines across
     * the content, with their labels.
     */
    @Override
    public void renderLimitLines(Canvas c) {
    }
}
