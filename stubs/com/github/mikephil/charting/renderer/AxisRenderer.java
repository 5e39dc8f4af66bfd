// Stand-in for MPAndroidChart's AxisRenderer (com.github.PhilJay:MPAndroidChart), not served here: computes where an axis puts its labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.mTrans = trans;
        this.mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStrokeWidth(1f);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** The values at two pixels of the content's edges; the axis reads the part it runs along. */
    protected abstract float[] visibleRange();

    /** Computes the label values for the range min to max, narrowed to the visible part when zoomed. */
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler != null && mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOut()) {
            float[] range = visibleRange();
            min = inverted ? range[1] : range[0];
            max = inverted ? range[0] : range[1];
        }
        computeAxisValues(min, max);
    }

    /** Puts the labels on round steps between min and max, about as many as the label count asks. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        double interval = Utils.roundToNextSignificant(range / labelCount);
        if (mAxis.isGranularityEnabled()) {
            interval = Math.max(interval, mAxis.getGranularity());
        }
        // The exponent uses Math.floor here, while MPAndroidChart truncates it with an int cast,
        // and the two differ below 1. An interval of 0.7 gets magnitude 0.1 here, has a leading
        // digit of 6 and becomes 1, but MPAndroidChart gets magnitude 1 and keeps 0.7.
        double magnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.floor(Math.log10(interval))));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        int n;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            n = labelCount;
            mAxis.mEntries = new float[n];
            for (int i = 0; i < n; i++) {
                mAxis.mEntries[i] = (float) (Math.min(min, max) + i * interval);
            }
        } else {
            double low = Math.min(min, max), high = Math.max(min, max);
            // This stub never centers labels between entries. With centered axis labels enabled,
            // MPAndroidChart starts one interval earlier and counts one entry more.
            double first = interval == 0 ? 0 : Math.ceil(low / interval) * interval;
            double last = interval == 0 ? 0 : Math.nextUp(Math.floor(high / interval) * interval);
            n = 0;
            if (interval != 0) {
                for (double f = first; f <= last; f += interval) {
                    n++;
                }
            }
            mAxis.mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) {
                mAxis.mEntries[i] = f == 0.0 ? 0f : (float) f;
            }
        }
        mAxis.mEntryCount = n;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    protected MPPointD valuesAt(float x, float y) {
        return mTrans.getValuesByTouchPoint(x, y);
    }

    protected void applyLabelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void applyGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
    }

    protected void applyAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
