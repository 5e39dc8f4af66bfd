/*
 * Reads the diary timeline sort order from the DiaryPrefs file. A stored 0 or a missing
 * DIARY_TIMELINE_ORDER means ascending, and any other int, such as 1 or -1, means descending.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.SortOrderHolder;
import app.util2.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryTimelineOrderKt {

  public static final SortOrderHolder.SortOrder getDiaryTimelineOrder(SortOrderHolder sortOrderHolder) {
    SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("com.briberix.www.parentingdiary.DiaryPrefs", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "appCtx.getSharedPreferen\u2026s\", Context.MODE_PRIVATE)");

    return prefs.getInt("DIARY_TIMELINE_ORDER", 0) == 0 ? SortOrderHolder.SortOrder.Ascending : SortOrderHolder.SortOrder.Descending;
  }

}
