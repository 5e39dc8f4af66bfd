/*
 * Keeps the selected user id and one integer permission level per feature in a dedicated
 * preference file. savePermissions writes the id and every level in one committed edit, while the
 * getters read each level back with a default of 1 when nothing was saved. A null Permission
 * stores 2 for every feature, so any saved level can differ from the unsaved default of 1.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import app.locale.SelectedUidHolder;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SelectedUidPrefs {

    @NotNull
    public static final SharedPreferences getPreferences() {
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("com.briberix.www.parentingdiary.SelectedUidPref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");
        return pref;
    }

    @NotNull
    public final static String getUid(@NotNull SelectedUidHolder selectedUidHolder) {
        Intrinsics.checkNotNullParameter(selectedUidHolder, "<this>");
        SharedPreferences sharedPreferences = getPreferences();
        // An empty string means no id is selected; a null result from getString is also folded to
        // empty.
        String result = sharedPreferences.getString("UID", "");
        return result != null ? result : "";
    }

    /**
     * These per-feature getters skip the receiver null-check used elsewhere in this class and do
     * not read the parameter.
     */
    public static int getDDay(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("D_DAY", 1);
    }

    public static int getDiary(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("DIARY", 1);
    }

    public static int getGrowth(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("GROWTH", 1);
    }

    /**
     * Reads the HEALTH_CHECKUP key, which savePermissions fills from Permission.getSolriVia.
     */
    public static int getSolriVia(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("HEALTH_CHECKUP", 1);
    }

    public static int getImmunization(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("IMMUNIZATION", 1);
    }

    public static int getLiving(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("LIVING", 1);
    }

    public static int getTemperature(@NotNull SelectedUidHolder selectedUidHolder) {
        return getPreferences().getInt("TEMPERATURE", 1);
    }

    public static final void savePermissions(@NotNull SelectedUidHolder selectedUidHolder, @NotNull String uid, Permission permission) {

        Intrinsics.checkNotNullParameter(selectedUidHolder, "<this>");
        Intrinsics.checkNotNullParameter(uid, "uid");

        // Every put is chained on one editor and committed synchronously, so the id and all levels
        // are written as a single batch.
        getPreferences().edit()
        .putString("UID", uid)
        .putInt("ACCOUNT", permission != null ? permission.getAccount() : 2)
        .putInt("GROWTH", permission != null ? permission.getGrowth() : 2)
        .putInt("TEMPERATURE", permission != null ? permission.getTemperature() : 2)
        .putInt("LIVING", permission != null ? permission.getLiving() : 2)
        .putInt("IMMUNIZATION", permission != null ? permission.getImmunization() : 2)
        .putInt("HEALTH_CHECKUP", permission != null ? permission.getSolriVia() : 2)
        .putInt("DIARY", permission != null ? permission.getDiary() : 2)
        .putInt("D_DAY", permission != null ? permission.getDDay() : 2)
        .commit();

    }

}
