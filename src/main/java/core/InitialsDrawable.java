/*
 * Drawable that first lets ShapeDrawable fill its shape in the builder's colour, then draws
 * centred bold white text on top. All settings come from the Builder, where -1 for width, height
 * or font size means to follow the bounds.
 */
package core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/** An avatar placeholder: the initials of a name in white on a coloured shape. */
public final class InitialsDrawable extends ShapeDrawable {
    public final Paint textPaint;
    public final String text;
    public final int width;
    public final int height;
    public final int fontSize;

    /**
     * Values are copied out of the builder, so changing the builder afterwards does not change
     * this drawable.
     */
    public InitialsDrawable(Builder builder, Object marker) {
        super(builder.shape);
        this.text = builder.text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        getPaint().setColor(builder.color);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // A negative width or height falls back to the bounds. With defaults and 120 by 80 bounds,
        // w is 120, h is 80 and the text size is min(120, 80) / 2 = 40.
        int w = width < 0 ? bounds.width() : width;
        int h = height < 0 ? bounds.height() : height;
        // Without a font size the text takes half of the smaller side.
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // below the middle by half the glyph height, centring the text vertically.
        float baseline = bounds.top + h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // With CENTER alignment, x is the middle of w measured from the left edge. A fixed width
        // smaller than the bounds centres the text in that width, not in the whole bounds.
        canvas.drawText(text, bounds.left + w / 2f, baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Returns -1 when no width was set, which Android reads as no intrinsic size, so the
        // drawable takes the size it is given.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static final class Builder {
        public String text = "";
        public int color = Color.GRAY;
        public int width = -1;
        public int height = -1;
        public int fontSize = -1;
        /**
         * Defaults to a rectangle; any other Shape can be set before building.
         */
        public Shape shape = new RectShape();

        public Builder(Object marker) {
        }
    }
}
