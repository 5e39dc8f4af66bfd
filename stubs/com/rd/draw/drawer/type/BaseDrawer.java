// Stand-in for com.rd:pageindicatorview (BaseDrawer), which no registry serves.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.Indicator;

/** Shared state of the dot drawers: the fill paint, an outline paint and the settings. */
public class BaseDrawer {
    public final Paint paint;
    public final Paint strokePaint;
    public final Indicator config;

    public BaseDrawer(Paint paint, Indicator config) {
        this.paint = paint;
        this.config = config;
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(config.strokeWidth);
    }
}
