/*
 * Draws a rounded highlight bar behind each line of a span's text. drawBackground trims trailing
 * whitespace, measures what is left with the line's own paint, and places it left, centred or
 * right within the line's bounds. It then fills the lower part of the line with the colour. The
 * paint's colour and style are put back afterwards, so the text drawn next with that paint is
 * unaffected.
 */
package app.channel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;
import android.view.Gravity;

/**
 * A marker behind each line of text: a rounded bar of the given colour over the lower
 * heightPercent of the line, as wide as the line's text and placed by the view's horizontal
 * gravity. A negative radius rounds the ends fully.
 */
public class AlignedSpan implements LineBackgroundSpan {
    public final int gravity;
    public final int color;
    public final int heightPercent;
    public final float radius;

    /**
     * Reused on every call, so drawing allocates no rectangle per line.
     */
    private final RectF rect = new RectF();

    public AlignedSpan(int gravity, int color, int heightPercent, float radius) {
        this.gravity = gravity;
        this.color = color;
        this.heightPercent = heightPercent;
        this.radius = radius;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int textEnd = end;
        // Trailing spaces and the line break are left out, so the bar ends at the last visible
        // character.
        while (textEnd > start && Character.isWhitespace(text.charAt(textEnd - 1))) {
            textEnd--;
        }
        // A line of only whitespace, or an empty one, gets no bar.
        if (textEnd <= start) {
            return;
        }
        float width = paint.measureText(text, start, textEnd);
        float x;
        // Only the horizontal bits of gravity are compared; anything that is neither centred nor
        // right-aligned starts at the left edge of the line.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x = left + (right - left - width) / 2f;
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            x = right - width;
        } else {
            x = left;
        }
        // Example: top 0, bottom 40 and heightPercent 25 give markerTop 30, a 10-pixel bar resting
        // on the line bottom; with a negative radius the corner radius is then 5, which gives
        // fully round ends.
        float markerTop = bottom - (bottom - top) * heightPercent / 100f;
        float r = radius < 0 ? (bottom - markerTop) / 2f : radius;
        // The paint is the one the layout draws the text with, so its colour and style are saved
        // here and restored after the fill.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        rect.set(x, markerTop, x + width, bottom);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
