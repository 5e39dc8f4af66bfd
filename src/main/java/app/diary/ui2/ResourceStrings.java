/*
 * Reads a string resource from an activity and null-checks it. The message becomes the failure
 * text if the lookup returns null.
 */
package app.diary.ui2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStrings {

    public static String getResourceString(AppCompatActivity activity, int resId, String message) {
        String string = activity.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

}
