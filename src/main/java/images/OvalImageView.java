/*
 * Image view whose oval mode switches its outline provider and its clipping together, and whose
 * onDraw strokes a border over the drawn image. setOval picks the shared OVAL provider or the
 * background outline and clips only when oval; setBorderWidth keeps the width field and the
 * paint's stroke width in step. Both constructors make the paint a black anti-aliased stroke.
 */
package images;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, when oval, clips its image and background to the oval of its bounds (a
 * circle for a square view), as used for the avatars, and draws an optional border along its edge.
 */
public class OvalImageView extends AppCompatImageView {
    /**
     * One provider shared by all instances; it reads the view's current width and height on every
     * outline request, so the oval follows size changes.
     */
    private static final ViewOutlineProvider OVAL = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean oval;
    private float borderWidth;

    public OvalImageView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        setOutlineProvider(oval ? OVAL : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(oval);
        // Invalidating makes the view ask its provider for a new outline now, so the switch shows
        // without waiting for a size change.
        invalidateOutline();
    }

    /** The width in pixels of the border drawn along the edge; 0 draws none. */
    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            // A stroke is centered on its path, so insetting by half the width keeps it inside the
            // view: width 4 on a 100-pixel view draws from 2 to 98.
            float inset = borderWidth / 2;
            if (oval) {
                canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
            } else {
                canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
            }
        }
    }
}
