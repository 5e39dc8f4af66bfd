package app.channel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;
import android.view.Gravity;

/**
 * Marker-pen highlight behind the text: on each line a band of the given colour covers the lower
 * part of the glyphs, aligned with the text by the view's horizontal gravity.
 */
public final class AlignedSpan implements LineBackgroundSpan {
    private final int gravity;
    private final int color;
    /** Share of the line height, in percent, that the band covers from the baseline up. */
    private final int heightPercent;
    /** Corner radius of the band in pixels; a negative value rounds its ends fully. */
    private final float cornerRadius;
    private final RectF rect = new RectF();

    public AlignedSpan(int gravity, int color, int heightPercent, float cornerRadius) {
        this.gravity = gravity;
        this.color = color;
        this.heightPercent = heightPercent;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        // Trailing line breaks and spaces take no marker.
        int last = end;
        while (last > start && Character.isWhitespace(text.charAt(last - 1))) {
            last--;
        }
        if (last <= start) {
            return;
        }
        float width = paint.measureText(text, start, last);
        float x;
        switch (Gravity.getAbsoluteGravity(gravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                x = left + (right - left - width) / 2f;
                break;
            case Gravity.RIGHT:
                x = right - width;
                break;
            default:
                x = left;
                break;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textTop = baseline + metrics.ascent;
        float textBottom = baseline + metrics.descent;
        float bandTop = textBottom - (textBottom - textTop) * heightPercent / 100f;
        rect.set(x, bandTop, x + width, textBottom);
        float radius = cornerRadius < 0 ? rect.height() / 2f : cornerRadius;
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
