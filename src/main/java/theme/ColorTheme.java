/*
 * Turns a drawable resource id into a Drawable through ContextCompat.getDrawable, so the resource
 * loads through the given context and its theme. The other three public methods only call
 * resolveDrawable and give the same result, so a change there reaches every caller.
 */
package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables of drawable resources, resolved in a context so that its theme applies to their
 * tints.
 */
public final class ColorTheme {
    private ColorTheme() {
    }

    public static Drawable resolveDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable loadDrawable(Context context, int drawableRes) {
        return resolveDrawable(context, drawableRes);
    }

    public static Drawable tintedDrawable(Context context, int drawableRes) {
        return resolveDrawable(context, drawableRes);
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes) {
        return resolveDrawable(context, drawableRes);
    }
}
