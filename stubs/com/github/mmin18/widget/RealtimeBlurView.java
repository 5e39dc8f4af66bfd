// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), not served here: draws a blurred copy of what lies under it, then a tint.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private final float blurRadius;
    private final float downsampleFactor = 4f;
    private final int overlayColor = 0xAAFFFFFF;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius, downsample factor and overlay colour are fixed, and attrs only reach View; the
        // library reads all three from XML attributes and offers setters for them.
        blurRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (capturing) {
            return;
        }
        int w = getWidth(), h = getHeight();
        View root = getRootView();
        if (w > 0 && h > 0 && root != null && root != this) {
            int bw = Math.max(1, (int) (w / downsampleFactor));
            int bh = Math.max(1, (int) (h / downsampleFactor));
            Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            int[] here = new int[2];
            int[] rootAt = new int[2];
            getLocationInWindow(here);
            root.getLocationInWindow(rootAt);
            Canvas capture = new Canvas(bitmap);
            capture.scale(bw / (float) w, bh / (float) h);
            capture.translate(rootAt[0] - here[0], rootAt[1] - here[1]);
            capturing = true;
            try {
                root.draw(capture);
            } finally {
                capturing = false;
            }
            blur(bitmap, Math.round(blurRadius / downsampleFactor));
            src.set(0, 0, bw, bh);
            dst.set(0, 0, w, h);
            canvas.drawBitmap(bitmap, src, dst, paint);
            bitmap.recycle();
        }
        canvas.drawColor(overlayColor);
    }

    /** Three box-blur passes in each direction, close to a gaussian blur of the radius. */
    private static void blur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
