/*
 * Reads the display metrics from a LinearLayout's context resources so callers can scale dp values
 * by density; of is an alias that delegates unchanged, and neither method uses the two label
 * strings.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

public final class LinearDisplayMetrics {
    // contextLabel and resourcesLabel only name the looked-up values
    public static DisplayMetrics getDisplayMetrics(LinearLayout layout, String contextLabel, String resourcesLabel) {
        Context context = layout.getContext();
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    public static DisplayMetrics of(LinearLayout layout, String contextLabel, String resourcesLabel) {
        return getDisplayMetrics(layout, contextLabel, resourcesLabel);
    }

}
