/*
 * getColor and getColorStateList do the work through ContextCompat; the other four methods are
 * aliases that return the same values.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * The colours and colour state lists of colour resources, resolved in a context so that night
 * mode resources apply.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        // Throws Resources.NotFoundException when the id names no colour.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolveColorInt(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        // A state list holds one colour per view state, such as pressed or disabled, unlike the
        // single int above.
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static ColorStateList resolveColorStateList(Context context, int colorRes) {
        return getColorStateList(context, colorRes);
    }
}
