// Stand-in for MPAndroidChart's MPPointD (com.github.PhilJay:MPAndroidChart), not served here.
package com.github.mikephil.charting.utils;

/** A point in doubles. */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Always a new object here, and recycling does nothing; MPAndroidChart uses an object pool.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    public static void recycleInstance(MPPointD instance) {
    }
}
