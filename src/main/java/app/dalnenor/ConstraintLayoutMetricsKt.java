/*
 * Returns the display metrics of the resources behind a constraint layout's context. The two
 * public aliases delegate to the same lookup, so all three methods give the same DisplayMetrics
 * for the same layout, whatever strings are passed.
 */
package app.dalnenor;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutMetricsKt {
    public static final DisplayMetrics displayMetricsOf(ConstraintLayout layout, String argumentName, String resourceName) {
        Context context = layout.getContext();
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    public static final DisplayMetrics displayMetrics(ConstraintLayout layout, String argumentName, String resourceName) {
        return displayMetricsOf(layout, argumentName, resourceName);
    }

    public static final DisplayMetrics getDisplayMetrics(ConstraintLayout layout, String argumentName, String resourceName) {
        return displayMetricsOf(layout, argumentName, resourceName);
    }
}
