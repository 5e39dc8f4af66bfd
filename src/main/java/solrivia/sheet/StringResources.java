/*
 * Static helpers that load a string resource from a Context and check it is non-null, using
 * message as the text of the check's failure. The two extra methods simply delegate to getString3.
 */
package solrivia.sheet;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringResources {

    public static String getString3(Context context, int resId, String message) {

        String string = context.getResources().getString(resId);
        // message appears only in the exception thrown if getString returns null.
        Intrinsics.checkExpressionValueIsNotNull(string, message);
        return string;
    }

    /** getString3 under the names other callers use. */
    public static String getString(Context context, int resId, String message) {
        return getString3(context, resId, message);
    }

    public static String get(Context context, int resId, String message) {
        return getString3(context, resId, message);
    }

}
