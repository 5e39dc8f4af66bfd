package ui;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Line chart renderer with text positions corrected.
 */
public final class OffsetLineChartRenderer extends LineChartRenderer {

    /**
     * Offset in vertical direction.
     */
    public final int offset;

    /**
     * Initialize an instance.
     *
     * @param chart    The chart to bind.
     * @param animator Animator.
     * @param handler  Viewport handler.
     * @param offset   The offset in vertical direction.
     */
    public OffsetLineChartRenderer(@NotNull LineDataProvider chart, @NotNull ChartAnimator animator, @NotNull ViewPortHandler handler, int offset) {
        // The offset is stored once at construction and applied to every value label this renderer
        // draws.
        super(chart, animator, handler);

        this.offset = offset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void drawValue(@NotNull Canvas c, @NotNull String valueText, float x, float y, int color) {
        // Only the label's y is shifted by the offset; x, the text and the colour pass through
        // unchanged, so a positive offset moves labels down in canvas coordinates.
        super.drawValue(c, valueText, x, y + offset, color);
    }
}
