/*
 * Two helpers: one finds the root view of an activity's window, and one renders a byte array as a
 * hex string.
 */
package app.util4;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
   /**
    * Returns null for a null activity, for a missing window, or when reading the decor view
    * throws.
    */
   public static final View findRootView(Activity activity) {
      View view = null;
      if (activity == null) {
         return null;
      }

      try {
         Window window = activity.getWindow();
         if (window == null) {
            return null;
         }

         view = window.getDecorView().getRootView();
      } catch (Exception e) {
         // the root view stays null on failure
      }

      return view;
   }

   /**
    * Each byte becomes two lowercase hex digits, with negatives taken as unsigned. Example: {10,
    * -1} gives "0aff", and an empty array gives "".
    */
   public static final String toHex(byte[] bytes) {
      StringBuffer buffer = new StringBuffer();
      int length = bytes.length;
      int i = 0;
      while (i < length) {
         byte value = bytes[i];
         i++;
         String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
         Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
         buffer.append(hex);
      }

      String result = buffer.toString();
      Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
      return result;
   }
}
