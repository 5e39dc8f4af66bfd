/*
 * Sets a TextView's text with an AlignedSpan covering all of it, built from the view's gravity, a
 * color and two span settings. Entry points differ in where the color comes from: the base color
 * is p_2.r(view) or p_2.s(view), given an alpha from a 0 to 1 fraction, and resource text is
 * resolved to a string first. A defaultsMask lets callers swap alpha, spanValue and spanFactor for
 * fixed defaults; setText, setFadingText and fadeInText are identical pass-throughs to
 * applySpanWithDefaults, and fade passes straight to applySpanWithAlpha.
 */
package app.extensions;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import app.channel.AlignedSpan;
import app.util.AppHelper;
import androidx.activity.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class TextFadeHelper {
   public static final void applySpan(TextView view, String text, int color, int spanValue, float spanFactor) {
      SpannableString spannable = new SpannableString(text);
      // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the span covers the whole text and would
      // also extend over text inserted at either end.
      spannable.setSpan(new AlignedSpan(view.getGravity(), color, spanValue, spanFactor), 0, text.length(), 18);
      view.setText(spannable, TextView.BufferType.SPANNABLE);
   }

   /**
    * Bits 2, 4 and 8 of defaultsMask replace alpha, spanValue and spanFactor with 0.38, 50 and -1;
    * for any set bit the passed value is ignored.
    */
   public static void applySpanWithDefaults(TextView view, String content, float alpha, int spanValue, float spanFactor, int defaultsMask) {
      if ((defaultsMask & 2) != 0) {
         alpha = 0.38F;
      }

      if ((defaultsMask & 4) != 0) {
         spanValue = 50;
      }

      if ((defaultsMask & 8) != 0) {
         spanFactor = -1.0F;
      }

      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(content, "content");
      // The alpha fraction becomes a 0 to 255 channel by truncation: the default 0.38 gives 255 x
      // 0.38 = 96.9, stored as 96.
      applySpan(view, content, AppHelper.withAlpha(p_2.r(view), (int)(255.0F * alpha)), spanValue, spanFactor);
   }

   public static final void applySpanWithAlpha(TextView view, String content, float alpha, int spanValue, float spanFactor) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(content, "content");
      applySpan(view, content, AppHelper.withAlpha(p_2.s(view), (int)(255.0F * alpha)), spanValue, spanFactor);
   }

   public static void applySpanFromResource(TextView view, int stringResId, float alpha, int spanValue, float spanFactor, int defaultsMask) {
      if ((defaultsMask & 2) != 0) {
         alpha = 0.38F;
      }

      if ((defaultsMask & 4) != 0) {
         spanValue = 50;
      }

      if ((defaultsMask & 8) != 0) {
         spanFactor = -1.0F;
      }

      Intrinsics.checkNotNullParameter(view, "<this>");
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      String string = context.getResources().getString(stringResId);
      Intrinsics.checkNotNullExpressionValue(string, "resources.getString(stringResId)");
      // Going through applySpanWithAlpha means resource text takes its base color from p_2.s, not
      // p_2.r as applySpanWithDefaults would.
      applySpanWithAlpha(view, string, alpha, spanValue, spanFactor);
   }

   public static void setText(TextView view, String content, float alpha, int spanValue, float spanFactor, int defaultsMask) {
      applySpanWithDefaults(view, content, alpha, spanValue, spanFactor, defaultsMask);
   }

   public static void setFadingText(TextView view, String content, float alpha, int spanValue, float spanFactor, int defaultsMask) {
      applySpanWithDefaults(view, content, alpha, spanValue, spanFactor, defaultsMask);
   }

   public static void fadeInText(TextView view, String content, float alpha, int spanValue, float spanFactor, int defaultsMask) {
      applySpanWithDefaults(view, content, alpha, spanValue, spanFactor, defaultsMask);
   }

   public static void fade(TextView view, String content, float alpha, int spanValue, float spanFactor) {
      applySpanWithAlpha(view, content, alpha, spanValue, spanFactor);
   }
}
