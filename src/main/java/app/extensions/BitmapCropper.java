/*
 * Scales a bitmap to cover a target size, centers it, and draws it into a new bitmap of exactly
 * that size, so the overflow on one axis is cut off.
 */
package app.extensions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

import app.channel.ImageSize;

public final class BitmapCropper {
    public static final Bitmap centerCrop(Bitmap bitmap, ImageSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        float widthF = (float) w;
        float heightF = (float) h;
        // The larger ratio makes both sides cover the target. Example: 400x200 into 100x100 gives
        // max(0.25, 0.5) = 0.5, so the image becomes 200x100 at left -50, top 0, and 50 px fall
        // outside on each side.
        float scaleFactor = Math.max((float) size.width / widthF, (float) size.height / heightF);
        final float scaledWidth = scaleFactor * widthF;
        final float scaledHeight = scaleFactor * heightF;
        final float left2 = ((float) size.width - scaledWidth) / 2.0f;
        final float top2 = ((float) size.height - scaledHeight) / 2.0f;
        final RectF targetRect = new RectF(left2, top2, left2 + scaledWidth, top2 + scaledHeight);
        final Bitmap dest = Bitmap.createBitmap((int) size.width, (int) size.height, bitmap.getConfig());
        new Canvas(dest).drawBitmap(bitmap, null, (RectF) targetRect, null);
        Intrinsics.checkNotNullExpressionValue((Object) dest, "dest");
        return dest;
    }
}
