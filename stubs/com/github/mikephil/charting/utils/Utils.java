// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart), not served here: text measuring and drawing, dp conversion.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {
    private static DisplayMetrics metrics;
    private static final Rect BOUNDS = new Rect();

    private Utils() {
    }

    /** Takes the display metrics that dp values are converted with. */
    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        // Without init this falls back to the system display metrics; MPAndroidChart logs an error
        // and returns the dp value unconverted.
        DisplayMetrics m = metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
        return dp * m.density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        synchronized (BOUNDS) {
            paint.getTextBounds(text, 0, text.length(), BOUNDS);
            return BOUNDS.height();
        }
    }

    /** The width and height of the text drawn with the paint. */
    public static FSize calcTextSize(Paint paint, String text) {
        synchronized (BOUNDS) {
            paint.getTextBounds(text, 0, text.length(), BOUNDS);
            return FSize.getInstance(BOUNDS.width(), BOUNDS.height());
        }
    }

    /** The line height of the paint's font. */
    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The size of the box around a width x height rectangle turned by the degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        float w = (float) (Math.abs(width * Math.cos(radians)) + Math.abs(height * Math.sin(radians)));
        float h = (float) (Math.abs(width * Math.sin(radians)) + Math.abs(height * Math.cos(radians)));
        return FSize.getInstance(w, h);
    }

    /**
     * Draws an axis label: the anchor says which point of the text's box lies at (x, y), as
     * fractions of its width and height; the text turns by angleDegrees around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align savedAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float ax = anchor != null ? anchor.x : 0f;
        float ay = anchor != null ? anchor.y : 0f;
        float drawX = -width * ax;
        float drawY = -lineHeight * ay - fm.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, x + drawX, y + drawY, paint);
        }
        paint.setTextAlign(savedAlign);
    }

    /** The number rounded to one significant digit. */
    public static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        double d = Math.ceil(Math.log10(number < 0 ? -number : number));
        int power = 1 - (int) d;
        double magnitude = Math.pow(10, power);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
