// Stand-in for com.rd:pageindicatorview (Indicator, the indicator's settings), which no registry serves.
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/** Settings of a page indicator: dot size and spacing, colours, count and selection. */
public class Indicator {
    public float radius = 6;
    public float padding = 8;
    public int strokeWidth = 1;
    public float scaleFactor = 0.7f;
    public int selectedColor = 0xFFFFFFFF;
    public int unselectedColor = 0x80FFFFFF;
    public int count;
    public int selectedPosition;
    public boolean interactiveAnimation;
    public AnimationType animationType = AnimationType.NONE;

    public AnimationType getAnimationType() {
        return animationType;
    }
}
