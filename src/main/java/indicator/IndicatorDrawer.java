package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.AnimationType;
import config.IndicatorConfig;
import drawer.BaseDrawer;
import drawer.ColorDrawer;
import drawer.DropDrawer;
import drawer.FillDrawer;
import drawer.ScaleDownDrawer;
import drawer.ScaleDrawer;
import drawer.SlideDrawer;
import drawer.SwapDrawer;
import drawer.ThinWormDrawer;
import drawer.WormDrawer;

/**
 * Draws one indicator circle for the item at position, centred on centerX and centerY.
 */
public class IndicatorDrawer {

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

    public IndicatorDrawer(IndicatorConfig config) {
        // One fill, anti-aliased Paint is shared by every drawer, so a colour set by one drawer
        // stays set for the others.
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
            // All drawing values come from baseDrawer's config, whichever drawer this object
            // holds.
            IndicatorConfig config = (IndicatorConfig) drawer.config;
            float radius = config.radius;
            int strokeWidth = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int color = config.selectedColor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            AnimationType animationType = config.getAnimationType();
            // This applies to every position, not only the selected one. For example, radius 6
            // with scaleFactor 1.5 draws radius 9.
            if (animationType == AnimationType.SCALE && !isRtl || animationType == AnimationType.SCALE_DOWN && isRtl) {
                radius *= scaleFactor;
            }
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            // Unselected items of the fill animation are drawn as outlined circles
            Paint paint;
            if (animationType == AnimationType.FILL && position != selectedPosition) {
                paint = drawer.strokePaint;
                // The stroke width is set on each call because strokePaint is shared and may have
                // been changed since.
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) drawer.paint;
            }
            paint.setColor(color);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
