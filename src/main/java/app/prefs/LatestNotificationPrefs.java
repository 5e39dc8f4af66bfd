/*
 * Opens the private preference file holding latest-notification settings through the current
 * application context; each call looks it up again instead of keeping it in a field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LatestNotificationPrefs {

    @NotNull
    public static final SharedPreferences getPreferences() {
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("com.briberix.www.parentingdiary.latestNotificationPreferences", Context.MODE_PRIVATE);
        // Asserts the platform result is non-null so the @NotNull return contract holds for
        // callers.
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026s\", Context.MODE_PRIVATE)");
        return pref;
    }

}
