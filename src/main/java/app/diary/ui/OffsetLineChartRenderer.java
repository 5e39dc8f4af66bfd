/*
 * Line chart renderer that draws every value label shifted vertically by a fixed offset, leaving
 * all other drawing to LineChartRenderer.
 */
package app.diary.ui;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class OffsetLineChartRenderer extends LineChartRenderer {
    public final int offsetY;

    public OffsetLineChartRenderer(LineDataProvider provider, ChartAnimator animator, ViewPortHandler viewPortHandler, int i7) {
        super(provider, animator, viewPortHandler);
        this.offsetY = i7;
    }

    @Override
    public void drawValue(Canvas canvas, String value, float f10, float f11, int i7) {
        // Canvas y grows downward, so a positive offset lowers the label; for example, offset 12
        // moves a label at y 100 to y 112.
        super.drawValue(canvas, value, f10, f11 + this.offsetY, i7);
    }
}
