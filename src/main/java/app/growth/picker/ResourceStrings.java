/*
 * Looks up a string resource through the current application's resources and null-checks the
 * result, using the given message as the failure text.
 */
package app.growth.picker;

import app.util2.MiscUtilsKt;

public final class ResourceStrings {
    public static String getString(final int stringResId, String message) {
        String s = MiscUtilsKt.getCurrentApplication().getResources().getString(stringResId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, message);
        return s;
    }
}
