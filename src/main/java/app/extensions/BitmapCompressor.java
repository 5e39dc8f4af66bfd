/*
 * Decodes an encoded image and scales it to fit inside a target size, keeping its aspect ratio. It
 * then re-encodes the result with the given format and quality into a new byte array.
 */
package app.extensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.channel.ImageSize;

public final class BitmapCompressor {
    public static final byte[] compressScaled(final byte[] array, final ImageSize imageSize, final Bitmap.CompressFormat format, final int quality) throws IOException {
        Intrinsics.checkNotNullParameter((Object) format, "format");
        final Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // decodeByteArray returns null for data it cannot decode, and this check then throws
        // instead of going on.
        Intrinsics.checkNotNullExpressionValue((Object) bitmap, "bitmap");
        // The smaller ratio makes both sides fit. Example: 4000x3000 into 1000x1000 gives
        // min(0.25, 0.333) = 0.25, so 1000x750. A 500x500 source gives factor 2 and is enlarged to
        // 1000x1000.
        final double minFactor = Math.min((double) imageSize.width / bitmap.getWidth(), (double) imageSize.height / bitmap.getHeight());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * minFactor), (int) (bitmap.getHeight() * minFactor), false);
        Intrinsics.checkNotNullExpressionValue((Object) scaledBitmap, "createScaledBitmap(this,\u2026leFactor).toInt(), false)");
        scaledBitmap.compress(format, quality, byteArrayOutputStream);
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        Intrinsics.checkNotNullExpressionValue((Object) byteArray, "byteArray");
        return byteArray;
    }
}
