/*
 * Returns the display metrics of the resources behind a FrameLayout's context, which callers
 * multiply by density to turn dp values into pixels; the two labels play no part in the result.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public final class FrameDisplayMetrics {
    // contextLabel and resourcesLabel only name the looked-up values
    public static DisplayMetrics getDisplayMetrics(FrameLayout layout, String contextLabel, String resourcesLabel) {
        Context context = layout.getContext();
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }
}
