// Stand-in for MPAndroidChart's LineChartRenderer (com.github.PhilJay:MPAndroidChart), not served here: draws lines, fills, circles, values and highlights.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws line data straight onto the canvas, and drawData also draws the entry circles; the library
 * renders lines into a bitmap buffer and draws circles from drawExtras, which is empty here.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    private final Paint mCirclePaintInner;
    private final Path path = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    // The pixels of the set's entries, as x, y pairs.
    private float[] pixelsOf(ILineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        drawCircles(c);
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = pixelsOf(set);
        int count = set.getEntryCount();
        path.reset();
        path.moveTo(pts[0], pts[1]);
        // Every entry is used, whatever the animator's x phase, which the library uses to limit
        // how many entries are drawn.
        for (int i = 1; i < count; i++) {
            float px = pts[i * 2 - 2], py = pts[i * 2 - 1], x = pts[i * 2], y = pts[i * 2 + 1];
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                    break;
                // Both bezier modes use midpoint control points here and ignore the set's cubic
                // intensity, which the library's CUBIC_BEZIER mode applies.
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float mid = (px + x) / 2f;
                    path.cubicTo(mid, py, mid, y, x, y);
                    break;
                default:
                    path.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            // The set's fill formatter is not consulted here, unlike the library, which asks it
            // for the fill line position.
            float bottom = fillLine(set);
            Path fill = new Path(path);
            fill.lineTo(pts[count * 2 - 2], bottom);
            fill.lineTo(pts[0], bottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        if (count > 1 && set.getLineWidth() > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            // One colour for the whole line here; in linear mode the library draws each segment in
            // its own colour when the set has several.
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setPathEffect(null);
        }
    }

    // The pixel row the fill reaches down (or up) to: the axis minimum, or 0 when it lies in range.
    private float fillLine(ILineDataSet set) {
        float min = mChart.getAxis(set.getAxisDependency()).mAxisMinimum;
        float max = mChart.getAxis(set.getAxisDependency()).mAxisMaximum;
        float value = set.getYMax() > 0 && set.getYMin() < 0 ? 0f : set.getYMin() >= 0 ? min : max;
        float[] pt = {0f, value};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        return pt[1];
    }

    protected void drawCircles(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixelsOf(set);
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            float hole = Utils.convertDpToPixel(set.getCircleHoleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = pts[i * 2], y = pts[i * 2 + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(x, y, radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && hole < radius && hole > 0f) {
                    mCirclePaintInner.setColor(set.getCircleHoleColor());
                    c.drawCircle(x, y, hole, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0 || (!set.isDrawValuesEnabled() && !set.isDrawIconsEnabled())) {
                continue;
            }
            applyValueTextStyle(set);
            float[] pts = pixelsOf(set);
            // With circles off the offset is zero here; the library keeps half of its circle-based
            // offset.
            int offset = (int) (Utils.convertDpToPixel(set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) * 1.75f);
            MPPointF iconsOffset = set.getIconsOffset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = pts[i * 2], y = pts[i * 2 + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawValuesEnabled()) {
                    drawValue(c, formatterOf(set).getPointLabel(e), x, y - offset, set.getValueTextColor(i));
                }
                if (e.getIcon() != null && set.isDrawIconsEnabled()) {
                    drawIcon(c, e.getIcon(), (int) (x + Utils.convertDpToPixel(iconsOffset.x)), (int) (y + Utils.convertDpToPixel(iconsOffset.y)));
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            trans.pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
            if (set.isDrawVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isDrawHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
