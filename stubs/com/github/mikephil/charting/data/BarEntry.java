// Stand-in for MPAndroidChart's BarEntry (com.github.PhilJay:MPAndroidChart), not served here: one bar, or a stack of segments.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private float[] mYVals;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public BarEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    /** A stacked bar: the segments' values, from the axis outwards; y is their sum. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        setVals(vals);
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }

    public void setVals(float[] vals) {
        mYVals = vals;
        setY(sum(vals));
        mNegativeSum = 0f;
        mPositiveSum = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v <= 0f) {
                    mNegativeSum += Math.abs(v);
                } else {
                    mPositiveSum += v;
                }
            }
        }
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }

    @Override
    public BarEntry copy() {
        // The library's copy drops the icon and hands the same array to setVals; this one keeps
        // the icon and clones the values.
        BarEntry copy = new BarEntry(getX(), getY(), getIcon(), getData());
        if (mYVals != null) {
            copy.setVals(mYVals.clone());
        }
        return copy;
    }
}
