// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.PhilJay:MPAndroidChart), not served here: bars running across, the x axis running down.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.renderer.YAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A bar chart turned on its side: init builds transformers and renderers for the swapped axes, and
 * touch lookup reads the x value from the vertical coordinate. Unlike MPAndroidChart, which hands
 * touches to a HorizontalBarHighlighter, this stub finds the bar itself.
 */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mLeftAxisTransformer = new Transformer(mViewPortHandler, true);
        mRightAxisTransformer = new Transformer(mViewPortHandler, true);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        mAxisRendererLeft = new YAxisRendererHorizontalBarChart(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRendererHorizontalBarChart(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRendererHorizontalBarChart(mViewPortHandler, mXAxis, mLeftAxisTransformer, this);
    }

    /** The x labels take room at the left or right, the value labels at the top (left axis) and bottom (right axis). */
    @Override
    protected void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            // Unlike the library, this stub adds no room for the legend to these offsets.
            float left = getExtraLeftOffset(), top = getExtraTopOffset(), right = getExtraRightOffset(), bottom = getExtraBottomOffset();
            if (mAxisLeft.needsOffset()) {
                top += mAxisLeft.getRequiredHeightSpace(mAxisRendererLeft.getPaintAxisLabels());
            }
            if (mAxisRight.needsOffset()) {
                bottom += mAxisRight.getRequiredHeightSpace(mAxisRendererRight.getPaintAxisLabels());
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float xLabelWidth = mXAxis.mLabelRotatedWidth;
                XAxis.XAxisPosition position = mXAxis.getPosition();
                if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    left += xLabelWidth;
                }
                if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    right += xLabelWidth;
                }
            }
            float minOffset = Utils.convertDpToPixel(MIN_OFFSET);
            mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top), Math.max(minOffset, right), Math.max(minOffset, bottom));
        }
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    @Override
    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mAxisRight.mAxisMinimum, mAxisRight.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
    }

    @Override
    public float getLowestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.y);
    }

    @Override
    public float getHighestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        return (float) Math.min(mXAxis.mAxisMaximum, p.y);
    }

    /** The bar whose row holds the touched pixel. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float xValue = (float) trans.getValuesByTouchPoint(x, y).y;
            for (Entry e : entriesNear(set, xValue)) {
                // The first bar within half a bar width wins, in data-set order, not the nearest
                // as in the library; stacked bars get no stack index.
                if (Math.abs(e.getX() - xValue) <= half && e instanceof BarEntry) {
                    MPPointD px = trans.getPixelForValues(e.getY(), e.getX());
                    return new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, i, set.getAxisDependency());
                }
            }
        }
        return null;
    }
}
