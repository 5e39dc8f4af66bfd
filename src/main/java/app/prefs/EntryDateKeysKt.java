/*
 * Opens the entry-date preferences file and builds per-account keys for it in the form
 * storageKey_uid_index.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.HolderH;
import app.util2.MiscUtilsKt;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class EntryDateKeysKt {

  public static final SharedPreferences getEntryDatePrefs() {
    SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("com.briberix.www.parentingdiary.EntryDatePrefs", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "appCtx.getSharedPreferen\u2026s\", Context.MODE_PRIVATE)");
    return prefs;
  }

  public static final String buildEntryDateKey(HolderH holderH, Account account, String storageKey) {
     String r = "";
     // These three keys also carry a region tag taken from the current default language: "ja"
     // gives JP, "ko" gives KR, and all others give WHO. Example: IMMUNIZATION_ENTRY_DATE for uid
     // u1, index 0 under Japanese gives IMMUNIZATION_ENTRY_DATE_JP_u1_0. Changing the device
     // language changes the key, so dates saved under another language are not found.
     if (Intrinsics.areEqual(storageKey, "IMMUNIZATION_ENTRY_DATE") || Intrinsics.areEqual(storageKey, "HEALTH_CHECKUP_ENTRY_DATE") || Intrinsics.areEqual(storageKey, "EXPORT_BABYS_DAY_ENTRY_DATE")) {
       // これらの日付キーは言語ごとに分ける
       r = storageKey + '_' + (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ja") ? "JP" : Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ko") ? "KR" : "WHO") + '_' + account.getUid() + '_' + account.getIndex();
    } else {
       r = storageKey + '_' + account.getUid() + '_' + account.getIndex();
    }
    return r;
  }

}
