/*
 * Returns the given context's package name, read afresh on each call.
 */
package h8;

import android.content.Context;

/** The package that holds the app's resources. */
public final class ResourcePackageName {

    public static String get(Context context) {
        return context.getPackageName();
    }
}
