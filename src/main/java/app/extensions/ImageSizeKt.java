/*
 * Computes the display size of an image behind a content Uri without decoding its pixels. It reads
 * only the bounds, swaps width and height when the rotation from o_2.e is 90 or 270, then shrinks
 * both sides by one factor so neither exceeds maxSize; any failure is rethrown unchanged through
 * rethrow.
 */
package app.extensions;

import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import java.io.InputStream;

import app.channel.ImageSize;
import app.ui.CommonUtilsKt;
import app.util2.MiscUtilsKt;
import androidx.activity.o_2;

public final class ImageSizeKt {
   public static final ImageSize readImageSize(Uri uri, int maxSize) {
      try {
         InputStream stream = MiscUtilsKt.getCurrentApplication().getContentResolver().openInputStream(uri);
         Options options = new Options();
         // Bounds-only decoding fills outWidth and outHeight and returns no bitmap, so even a
         // large image costs no pixel memory here.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeStream(stream, null, options);
         if (stream != null) {
            stream.close();
         }

         int rotation = o_2.e(uri);
         int width;
         int height;
         if (rotation != 90 && rotation != 270) {
            width = options.outWidth;
            height = options.outHeight;
         } else {
            width = options.outHeight;
            height = options.outWidth;
         }

         if (width > maxSize || height > maxSize) {
            // The larger ratio wins so both sides fit: 4000x3000 with maxSize 1000 gives scale 4
            // and a 1000x750 result.
            float scale = Math.max((float)width / (float)maxSize, (float)height / (float)maxSize);
            width = kotlin.math.MathKt.roundToInt((float)width / scale);
            height = kotlin.math.MathKt.roundToInt((float)height / scale);
         }

         return new ImageSize(width, height);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
