// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart), not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        // Leaves out the 0.5 space at each x axis end that MPAndroidChart's BarChart init sets.
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** With fit bars the x range leaves room for half a bar at each end. */
    @Override
    protected void calcMinMax() {
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** The bar whose column holds the touched pixel. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // Takes the first set with a bar within half a bar width of the touched x and gives no
        // stack index; MPAndroidChart's bar highlighter also finds the touched segment of a
        // stacked bar.
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float xValue = (float) trans.getValuesByTouchPoint(x, y).x;
            for (Entry e : entriesNear(set, xValue)) {
                if (Math.abs(e.getX() - xValue) <= half) {
                    MPPointD px = trans.getPixelForValues(e.getX(), e.getY());
                    return new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, i, set.getAxisDependency());
                }
            }
        }
        return null;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }
}
