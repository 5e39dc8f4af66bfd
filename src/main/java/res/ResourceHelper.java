/*
 * This static helper delegates to AppCompatResources, which resolves the drawable against the
 * given context's theme. It has a private constructor and is never instantiated.
 */
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables resolved against a context's theme, vector and tinted ones included.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Drawable resolveDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
