/*
 * Resolves resId to a whole pixel size using the resources of the given layout's context.
 */
package ui.datetime;

import android.content.Context;
import android.widget.LinearLayout;

public final class DimensionUtils {
    public static int dimen(LinearLayout layout, String str, int resId) {
        Context context = layout.getContext();
        return context.getResources().getDimensionPixelSize(resId);
    }
}
