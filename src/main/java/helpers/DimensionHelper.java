/*
 * Multiplies dp by the display density and truncates, so at density 1.5, 3 dp gives 4 pixels, not
 * 5.
 */
package helpers;

import android.content.Context;

/**
 * Sizes in dp turned into pixels of a context's display.
 */
public final class DimensionHelper {

    private DimensionHelper() {
    }

    public static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
