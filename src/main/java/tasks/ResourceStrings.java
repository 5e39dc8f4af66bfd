/*
 * Formats a string resource with the first count format arguments. Arrays.copyOf pads with nulls
 * when count is larger than the array, and throws when count is negative.
 */
package tasks;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ResourceStrings {
    public static String getFormattedString(Object[] formatArgs, int count, Resources resources, int resId, String expression) {
        String string = resources.getString(resId, Arrays.copyOf(formatArgs, count));
        // A null result fails here, and the Kotlin error message names the caller's expression
        // text.
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
