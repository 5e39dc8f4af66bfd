/*
 * Reads the sort order of the temperature record list from its own private preference file, which
 * is looked up again through the current application on each call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.ListSortHolder;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TemperatureRecordPrefs {

    @NotNull
    public final static ListSortHolder.ListSortOrder getTemperatureRecordOrder(@NotNull ListSortHolder listSortHolder) {
        Intrinsics.checkNotNullParameter(listSortHolder, "<this>");
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("com.briberix.www.parentingdiary.TemperatureRecordPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026s\", Context.MODE_PRIVATE)");
        // A missing key reads as 0, which gives ascending; any other stored value, such as 1 or
        // -1, gives descending.
        int id = pref.getInt("TEMPERATURE_RECORD_TIMELINE_ORDER", 0);
        ListSortHolder.ListSortOrder result = null;
        if (id == 0) {
            result = ListSortHolder.ListSortOrder.Ascending;
        } else {
            result = ListSortHolder.ListSortOrder.Descending;
        }
        return result;
    }

}
