/*
 * Static forwards to p_2 that add no logic of their own.
 */
package androidx.activity;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import ui3.ViewInflater;

/**
 * Readable names of the context and theme helpers of p_2.
 */
public final class ViewDslHelpers {
    private ViewDslHelpers() {
    }

    public static Context themedContext(Context context, int theme) {
        return p_2.C(context, theme);
    }

    public static ViewInflater viewFactory(Context context) {
        return p_2.y(context);
    }

    public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attr) {
        return p_2.c(theme, attr);
    }

    /**
     * Converts the attribute's dimension to whole pixels for the current screen; an attribute
     * missing from the theme makes p_2.c throw IllegalArgumentException.
     */
    public static int styledDimenPxSize(Context context, int attr) {
        return p_2.g(context, attr);
    }
}
