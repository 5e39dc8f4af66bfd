/*
 * Draws one indicator dot at a time on a Canvas. The caller sets position, centerX and centerY,
 * then calls draw. The constructor builds a single anti-aliased fill Paint and passes that same
 * instance, together with the same Indicator config, to every type-specific drawer. draw reads its
 * settings and paints only through baseDrawer, and fillDrawer serves only as a null check that
 * gates drawing. The radius, color and paint for the single circle are chosen from the animation
 * type and from whether this position is the selected one.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.drawer.type.BaseDrawer;
import com.rd.draw.drawer.type.ColorDrawer;
import com.rd.draw.drawer.type.DropDrawer;
import com.rd.draw.drawer.type.FillDrawer;
import com.rd.draw.drawer.type.ScaleDownDrawer;
import com.rd.draw.drawer.type.ScaleDrawer;
import com.rd.draw.drawer.type.SlideDrawer;
import com.rd.draw.drawer.type.SwapDrawer;
import com.rd.draw.drawer.type.ThinWormDrawer;
import com.rd.draw.drawer.type.WormDrawer;

public class IndicatorDrawer {

    /**
     * These three fields describe the item to be drawn and must be set before each draw call.
     */
    public int centerY;
    public int position;
    public int centerX;

    public BaseDrawer baseDrawer;
    public FillDrawer fillDrawer;
    public ScaleDrawer scaleDrawer;
    public ScaleDownDrawer scaleDownDrawer;
    public WormDrawer wormDrawer;
    public SlideDrawer slideDrawer;
    public ThinWormDrawer thinWormDrawer;
    public ColorDrawer colorDrawer;
    public DropDrawer dropDrawer;
    public SwapDrawer swapDrawer;

    /**
     * Every drawer is handed the same Paint object, so a color set while drawing one item stays on
     * that Paint until the next setColor.
     */
    public IndicatorDrawer(Indicator config) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        baseDrawer = new BaseDrawer(paint, config);
        fillDrawer = new FillDrawer(paint, config);
        scaleDrawer = new ScaleDrawer(paint, config);
        scaleDownDrawer = new ScaleDownDrawer(paint, config);
        wormDrawer = new WormDrawer(paint, config);
        slideDrawer = new SlideDrawer(paint, config);
        thinWormDrawer = new ThinWormDrawer(paint, config);
        colorDrawer = new ColorDrawer(paint, config);
        dropDrawer = new DropDrawer(paint, config);
        swapDrawer = new SwapDrawer(paint, config);
    }

    public void draw(Canvas canvas, boolean isRtl) {
        if (fillDrawer != null) {
            BaseDrawer drawer = baseDrawer;
            int position = this.position;
            int centerX = this.centerX;
            int centerY = this.centerY;
            Indicator config = (Indicator) drawer.config;
            float radius = config.radius;
            int strokeWidth = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int color = config.selectedColor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            AnimationType animationType = config.getAnimationType();
            // This applies to unselected items for scale and to the selected item for scale down.
            // For example, radius 6 with scaleFactor 1.5 draws radius 9.
            if (animationType == AnimationType.SCALE && position != selectedPosition || animationType == AnimationType.SCALE_DOWN && position == selectedPosition) {
                radius *= scaleFactor;
            }
            // Only the selected position keeps selectedColor; every other position takes
            // unselectedColor.
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            // Unselected items of the fill animation are drawn as outlined circles
            Paint paint;
            // The stroke width is set again on each call, using the config's current strokeWidth.
            if (animationType == AnimationType.FILL && position != selectedPosition) {
                paint = drawer.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) drawer.paint;
            }
            // The color is set on whichever paint was chosen just before the circle is drawn, so
            // state left over from the previous item does not carry over.
            paint.setColor(color);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
