// Stand-in for MPAndroidChart's YAxisRenderer (com.github.PhilJay:MPAndroidChart), not served here: labels, grid and limit lines of a y axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    /**
     * The label text size comes from the axis here; MPAndroidChart's constructor instead sets the
     * label paint to black at 10dp and also prepares a paint for the zero line.
     */
    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.mYAxis = yAxis;
        mAxisLabelPaint.setTextSize(yAxis.getTextSize());
    }

    @Override
    protected float[] visibleRange() {
        MPPointD p1 = valuesAt(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        MPPointD p2 = valuesAt(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return new float[]{(float) p2.y, (float) p1.y};
    }

    // The pixel rows of the label values.
    protected float[] labelPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mViewPortHandler.offsetLeft() - mYAxis.getXOffset() : mViewPortHandler.offsetLeft() + mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mViewPortHandler.contentRight() + mYAxis.getXOffset() : mViewPortHandler.contentRight() - mYAxis.getXOffset();
        }
        float[] positions = labelPositions();
        float yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        // Every entry within a pixel of the content is drawn here, ignoring the axis settings that
        // leave out the top or bottom entry; MPAndroidChart honours those settings.
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) {
                continue;
            }
            c.drawText(mYAxis.getFormattedLabel(i), x, y + yOffset, mAxisLabelPaint);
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
            float y = positions[i * 2 + 1];
            if (y >= mViewPortHandler.contentTop() - 1 && y <= mViewPortHandler.contentBottom() + 1) {
                path.moveTo(mViewPortHandler.contentLeft(), y);
                path.lineTo(mViewPortHandler.contentRight(), y);
            }
        }
        // No zero line is drawn here; MPAndroidChart adds one when the axis has its zero line
        // enabled.
        c.drawPath(path, mGridPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        applyAxisLinePaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        // Lines are drawn with no clipping here, so a limit outside the visible range still draws
        // outside the content area; MPAndroidChart clips each line to the content rectangle.
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float[] pt = {0f, l.getLimit()};
            mTrans.pointValuesToPixel(pt);
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mLimitLinePaint);
            if (!l.getLabel().isEmpty()) {
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());
                boolean right = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
                mLimitLinePaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = right ? mViewPortHandler.contentRight() - l.getXOffset() : mViewPortHandler.contentLeft() + l.getXOffset();
                float y = top ? pt[1] - l.getYOffset() - l.getLineWidth() : pt[1] + l.getYOffset() + l.getLineWidth() + Utils.calcTextHeight(mLimitLinePaint, l.getLabel());
                c.drawText(l.getLabel(), x, y, mLimitLinePaint);
            }
        }
    }
}
