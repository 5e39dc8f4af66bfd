// Stand-in for com.rd:pageindicatorview (FillDrawer), which no registry serves.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.Indicator;

/** Drawer of one animation type; the dots themselves are drawn through BaseDrawer's paints. */
public class FillDrawer extends BaseDrawer {
    public FillDrawer(Paint paint, Indicator config) {
        super(paint, config);
    }
}
