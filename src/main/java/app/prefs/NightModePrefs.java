/*
 * Stores the app-wide night mode in its own preference file and applies it through
 * AppCompatDelegate. Reading the value with getNightMode returns the saved integer but does not
 * apply it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.NightModeHolder;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NightModePrefs {

    @NotNull
    public static final SharedPreferences getPreferences() {
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("activityDayNightPref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");
        return pref;
    }

    /**
     * Returns the saved night mode, or -1 if none was saved.
     */
    public final static int getNightMode(@NotNull NightModeHolder nightModeHolder) {
        Intrinsics.checkNotNullParameter(nightModeHolder, "<this>");
        // The -1 default equals AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM. Any stored value is
        // returned as-is, without range checks.
        int nightMode = getPreferences().getInt("APPLICATION_NIGHT_MODE", -1);
        return nightMode;
    }

    /**
     * Saves the night mode and applies it.
     */
    public final static void setNightMode(@NotNull NightModeHolder nightModeHolder, int nightMode) {
        // commit finishes the write before setDefaultNightMode runs, so the stored value is
        // already in place when the new mode takes effect.
        Intrinsics.checkNotNullParameter(nightModeHolder, "<this>");
        //Save the mode
        getPreferences().edit().putInt("APPLICATION_NIGHT_MODE", nightMode).commit();
        //Apply the mode
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(nightMode);
    }

}
