/*
 * Opens the general "pref" file and records whether the reply prompt was shown. The same file
 * supplies the fallback auto-update cycle for the widget and notification stores.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.PreferenceKeys;
import app.util2.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralPrefsKt {

  public static final SharedPreferences getPrefs() {
    SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");
    return prefs;
  }

  public static final void setShownReplyPrompt(PreferenceKeys preferenceKeys, boolean shown) {
    SharedPreferences preferences = GeneralPrefsKt.getPrefs();
    SharedPreferences.Editor editor = preferences.edit();
    Intrinsics.checkNotNullExpressionValue(editor, "editor");
    // apply makes the new flag visible to reads at once and writes it to disk asynchronously.
    editor.putBoolean("SHOWN_REPLY_PROMPT", shown);
    editor.apply();
  }


}
