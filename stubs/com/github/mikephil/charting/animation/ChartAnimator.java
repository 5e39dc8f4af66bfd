// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart), not served here: charts here draw at once, so both phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
