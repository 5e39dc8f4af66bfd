/*
 * Holds a size in density-independent pixels and converts it to device pixels.
 */
package app.ui.icon;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DpValue {
    /**
     * Integer.MIN_VALUE marks an unset size, which toPixels turns into 0.
     */
    public int dp = Integer.MIN_VALUE;

    public int toPixels(Context context) {
        int pixelValue = 0;

        if (dp != Integer.MIN_VALUE) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
            DisplayMetrics metrics = resources.getDisplayMetrics();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(metrics, "resources.displayMetrics");
            // The scale is densityDpi over the 160 dpi baseline, and the cast truncates. For
            // example, 3 dp at 200 dpi is 3.75, giving 3 px.
            double densityRatio = ((double) metrics.densityDpi) / 160.0d;
            pixelValue = (int) (((double) dp) * densityRatio);
        }

        return pixelValue;
    }
}
