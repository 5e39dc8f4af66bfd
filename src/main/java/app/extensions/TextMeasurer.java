/*
 * Measures the pixel width and height a string would take when laid out with an anti-aliased
 * paint, by building a StaticLayout and reading its size. A defaultsMask substitutes defaults for
 * the arguments whose bits are set, and the text size is converted to pixels according to sizeUnit
 * before the layout is built.
 */
package app.extensions;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.channel.TextSize;
import app.util.DisplayMetricsUtils;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextMeasurer {
   // sizeUnit: 0 = raw pixels, 1 = scaled by density, 2 = scaled by scaledDensity
   public static TextSize measureText(String text, int textSize, int sizeUnit, int maxWidth, boolean includePad, int defaultsMask) {
      // Bits 1, 2, 4 and 8 select the defaults in turn: size 24, density scaling, unbounded width
      // and included font padding.
      if ((defaultsMask & 1) != 0) {
         textSize = 24;
      }

      if ((defaultsMask & 2) != 0) {
         sizeUnit = 1;
      }

      if ((defaultsMask & 4) != 0) {
         maxWidth = Integer.MAX_VALUE;
      }

      if ((defaultsMask & 8) != 0) {
         includePad = true;
      }

      Intrinsics.checkNotNullParameter(text, "<this>");
      TextPaint paint = new TextPaint();
      paint.setAntiAlias(true);
      if (sizeUnit != 0) {
         if (sizeUnit != 1) {
            if (sizeUnit == 2) {
               Context context = MiscUtilsKt.getCurrentApplication();
               Intrinsics.checkNotNullParameter(context, "<this>");
               // Scaled sizes are truncated to whole pixels, so 24 at a scale of 2.75 gives 66. A
               // sizeUnit other than 0, 1 or 2 leaves the paint at its default text size.
               paint.setTextSize((float)((int)((float)textSize * context.getResources().getDisplayMetrics().scaledDensity)));
            }
         } else {
            float density = DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density;
            paint.setTextSize((float)((int)((float)textSize * density)));
         }
      } else {
         paint.setTextSize((float)textSize);
      }

      Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
      StaticLayout layout;
      if (Build.VERSION.SDK_INT >= 23) {
         layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, maxWidth).setIncludePad(includePad).build();
      } else {
         layout = new StaticLayout(text, paint, maxWidth, alignment, 1.0F, 0.0F, includePad);
      }

      Intrinsics.checkNotNullExpressionValue(layout, "if (Build.VERSION.SDK_IN\u20261f, 0f, includePad)\n    }");
      TextSize size;
      // An unbounded layout reports maxWidth itself as its width, so the natural single-line width
      // from getDesiredWidth is used instead; with a real limit the reported width is the limit
      // passed in.
      if (maxWidth == Integer.MAX_VALUE) {
         float desiredWidth = StaticLayout.getDesiredWidth(text, paint);
         size = new TextSize(desiredWidth, layout.getHeight());
      } else {
         size = new TextSize(layout.getWidth(), layout.getHeight());
      }

      return size;
   }

   public static TextSize measure(String text, int textSize, int sizeUnit, int maxWidth, boolean includePad, int defaultsMask) {
      return measureText(text, textSize, sizeUnit, maxWidth, includePad, defaultsMask);
   }
}
