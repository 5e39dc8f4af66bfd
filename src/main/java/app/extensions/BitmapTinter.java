/*
 * Returns a recolored copy of a bitmap. It draws the source through a PorterDuff color filter of
 * the given color and mode onto a new bitmap of the same size and config, leaving the source as it
 * is.
 */
package app.extensions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapTinter {
    public static Bitmap tint(final Bitmap bitmap, int color, PorterDuff.Mode mode, final int mask) {
        // When bit 2 of mask is set, it replaces whatever mode was passed with SRC_IN; no other
        // bit is read.
        if ((mask & 0x2) != 0x0) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        Intrinsics.checkNotNullParameter(mode, "mode");
        // A fully transparent color is made opaque.
        if (Color.alpha(color) == 0) {
            // Adds full alpha; for example, 0x00FF0000 becomes 0xFFFF0000.
            color += -16777216;
        }
        final Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, mode));
        paint.setAntiAlias(true);
        final Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        new Canvas(resultBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        Intrinsics.checkNotNullExpressionValue((Object) resultBitmap, "resultBitmap");
        return resultBitmap;
    }

}
