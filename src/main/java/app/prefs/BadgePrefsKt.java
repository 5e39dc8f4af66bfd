/*
 * Keeps unread badge counts per story id as int entries in the lazily opened appBadgePref file.
 * After each write, it pushes the badge total to ReplyCompleteListener.updateBadgeCount for the
 * application. setBadgeCount and clearBadges write, getBadgeCount and getTotalBadgeCount read, and
 * change listeners can be attached to the same file.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.locale.InstanceHolderC;
import app.reply.ReplyCompleteListener;
import app.util2.MiscUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BadgePrefsKt {
  public static final Lazy prefsLazy = LazyKt.lazy(BadgePrefsInitializer.instance);

  public static final void clearBadges(InstanceHolderC instanceHolderC) {
    // Once every key is cleared the total is zero, so 0 is pushed directly instead of being
    // recomputed.
    getPrefs().edit().clear().apply();
    ReplyCompleteListener.updateBadgeCount(MiscUtilsKt.getCurrentApplication(), 0);
  }

  /**
   * Sums only the Integer values in the file; other types are skipped, and an empty file gives 0.
   * Example: {a: 2, b: 3, c: true} gives 5. The sum uses int arithmetic and wraps on overflow.
   */
  public static final int getTotalBadgeCount(InstanceHolderC instanceHolderC) {
    Intrinsics.checkNotNullParameter(instanceHolderC, "<this>");
    Map allBadges = getPrefs().getAll();
    Iterator values = allBadges.values().iterator();

    ArrayList totalBadgeCount = new ArrayList<>();
    while (values.hasNext()) {
      Object element = values.next();
      Integer counter = element instanceof Integer ? (Integer) element : null;
      if (counter != null) {
        totalBadgeCount.add(counter);
      }
    }

    if (totalBadgeCount.isEmpty()) {
      return 0;
    }

    Iterator element = totalBadgeCount.iterator();

    if (!element.hasNext()) {
      throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }

    Object next = element.next();
    while (element.hasNext()) {
      int intValue = ((Number) element.next()).intValue();
      next = ((Number) next).intValue() + intValue;
    }

    return ((Number) next).intValue();
  }


  /**
   * A null id and an unknown story both give 0.
   */
  public static final int getBadgeCount(InstanceHolderC instanceHolderC, String storyId) {
    Intrinsics.checkNotNullParameter(instanceHolderC, "<this>");
    if (storyId != null) {
      return getPrefs().getInt(storyId, 0);
    } else {
      return 0;
    }
  }

  public static final SharedPreferences getPrefs() {
    return (SharedPreferences) prefsLazy.getValue();
  }

  public static final void registerBadgeListener(
      InstanceHolderC instanceHolderC, SharedPreferences.OnSharedPreferenceChangeListener listener) {
    Intrinsics.checkNotNullParameter(instanceHolderC, "<this>");
    getPrefs().registerOnSharedPreferenceChangeListener(listener);
  }

  public static final void setBadgeCount(InstanceHolderC instanceHolderC, String storyId, int count) {
    Intrinsics.checkNotNullParameter(instanceHolderC, "<this>");
    Intrinsics.checkNotNullParameter(storyId, "storyId");
    // Negative counts clamp to 0, and 0 removes the key, so an absent key stands for zero. For
    // example, setBadgeCount(id, -3) deletes the entry.
    int MAX = Math.max(count, 0);
    if (MAX == 0) {
      getPrefs().edit().remove(storyId).commit();
    } else {
      getPrefs().edit().putInt(storyId, MAX).apply();
    }
    // The total is read back from the file right after the edit. apply updates the in-memory
    // values at once, so the new count is included.
    ReplyCompleteListener.updateBadgeCount(MiscUtilsKt.getCurrentApplication(), getTotalBadgeCount(instanceHolderC));
  }

  public static final void unregisterBadgeListener(
      InstanceHolderC instanceHolderC, SharedPreferences.OnSharedPreferenceChangeListener listener) {
    Intrinsics.checkNotNullParameter(instanceHolderC, "<this>");
    getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
  }
}
