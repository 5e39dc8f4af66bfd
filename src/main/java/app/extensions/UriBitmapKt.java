/*
 * Loads a bitmap from a content Uri, downsampling it when either side exceeds maxSize and rotating
 * it by the angle from o_2.e. The stream is opened twice, once to read only the bounds and once to
 * decode, because the first read consumes it. Any exception on that path is logged and the image
 * is decoded again at full size with no rotation.
 */
package app.extensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import androidx.activity.o_2;
import logging.Logger2;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UriBitmapKt {
   public static final Bitmap loadScaledBitmap(Uri uri, int maxSize) throws IOException {
      Intrinsics.checkNotNullParameter(uri, "<this>");

      Bitmap bitmap;
      try {
         InputStream stream = MiscUtilsKt.getCurrentApplication().getContentResolver().openInputStream(uri);
         Options boundsOptions = new Options();
         boundsOptions.inJustDecodeBounds = true;
         BitmapFactory.decodeStream(stream, null, boundsOptions);
         if (stream != null) {
            stream.close();
         }

         int rotation = o_2.e(uri);
         int width;
         int height;
         if (rotation != 90 && rotation != 270) {
            width = boundsOptions.outWidth;
            height = boundsOptions.outHeight;
         } else {
            width = boundsOptions.outHeight;
            height = boundsOptions.outWidth;
         }

         stream = MiscUtilsKt.getCurrentApplication().getContentResolver().openInputStream(uri);
         if (width <= maxSize && height <= maxSize) {
            bitmap = BitmapFactory.decodeStream(stream);
            Intrinsics.checkNotNullExpressionValue(bitmap, "{\n                Bitmap\u2026nputStream)\n            }");
         } else {
            float scale = Math.max((float)width / (float)maxSize, (float)height / (float)maxSize);
            Options sampleOptions = new Options();
            // inSampleSize is truncated here and BitmapFactory rounds it down to a power of two,
            // so the result can still exceed maxSize: scale 2.5 gives a sample of 2, turning
            // 2500x1000 into 1250x500.
            sampleOptions.inSampleSize = (int)scale;
            Bitmap sampled = BitmapFactory.decodeStream(stream, null, sampleOptions);
            Intrinsics.checkNotNull(sampled);
            bitmap = sampled;
         }

         if (stream != null) {
            stream.close();
         }

         // The rotation is applied to the decoded pixels with filtering; the earlier width and
         // height swap only fed the scale choice.
         if (rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float)rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(bitmap, 0, …map.height, matrix, true)");
         }
      } catch (Exception e) {
         Logger2.logException(e);
         // A null decode inside the try also lands here, since the not-null checks throw; an
         // IOException from this retry, or a null result, goes to the caller.
         InputStream fallbackStream = MiscUtilsKt.getCurrentApplication().getContentResolver().openInputStream(uri);
         bitmap = BitmapFactory.decodeStream(fallbackStream);
         if (fallbackStream != null) {
            fallbackStream.close();
         }

         Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
      }

      return bitmap;
   }
}
