/*
 * Reads and writes main-screen settings in the shared preference file named "pref", which is
 * opened once on first use and reached by every method through getPreferences. The receiver-style
 * parameter of each method is null-checked but not otherwise read. getLatestRecordTypes copies
 * four separate legacy integer keys into one JSON array string on the first read that finds that
 * string empty, then parses four record types from it. The remaining methods each read or write a
 * single key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.locale.MainPrefsKeys;
import app.util2.MiscUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import app.ui.MediaUtilsKt;

public final class MainPrefs {

    /**
     * Built on the first getPreferences call and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still create it only once.
     */
    public final static Lazy preferencesLazy = LazyKt.lazy(() -> {
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        return appCtx.getSharedPreferences("pref", Context.MODE_PRIVATE);
    });

    public final static SharedPreferences getPreferences() {
        return (SharedPreferences)preferencesLazy.getValue();
    }

    @NotNull
    public final static String getLatestRecordTypesKey(@NotNull MainPrefsKeys thisObjKey) {
        Intrinsics.checkNotNullParameter(thisObjKey, "<this>");
        return "MAIN_LATEST_RECORD_TYPES";
    }

    @NotNull
    public final static List<Integer> getLatestRecordTypes(@NotNull MainPrefsKeys thisObjKey) {
        Intrinsics.checkNotNullParameter(thisObjKey, "<this>");
        SharedPreferences preferences = getPreferences();
        String key = getLatestRecordTypesKey(thisObjKey);
        // getString can still yield null despite the default, so null is folded into the empty
        // string that triggers migration.
        String value = preferences.getString(key, "");
        if (value == null) {
            value = "";
        }

        // Empty means the combined key was never written. For example, on a first run the legacy
        // keys are missing, so their defaults 2, 4, 5 and 6 are read and "[2,4,5,6]" is stored.
        Boolean initial = value.length() == 0;
        if (initial) {
            List keyAndValues = MediaUtilsKt.listOfElements(new Pair[]{
                    new Pair("MAIN_LATEST_RECORD_1", 2),
                    new Pair("MAIN_LATEST_RECORD_2", 4),
                    new Pair("MAIN_LATEST_RECORD_3", 5),
                    new Pair("MAIN_LATEST_RECORD_4", 6),
            });

            List intList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) keyAndValues, 10));
            for (Object pair : (Iterable) keyAndValues) {
                Pair temPair = (Pair) pair;
                int intValue = 0;
                try {
                    // A legacy value stored as a long makes getInt throw ClassCastException; it is
                    // then read again with getLong and narrowed to int.
                    intValue = preferences.getInt((String) temPair.getFirst(), ((Number)temPair.getSecond()).intValue());
                } catch (ClassCastException castExceptoin) {
                    intValue = Long.valueOf(preferences.getLong((String) temPair.getFirst(), ((Number)temPair.getSecond()).intValue())).intValue();
                }
                intList.add(intValue);
            }

            //Save the values
            //Save the values in the new key
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            JSONArray values = new JSONArray();
            for (Number entity : (List<Number>) intList) {
                values.put(entity.intValue());
            }
            // This is the same key getLatestRecordTypesKey returns, so later reads find the
            // migrated value and skip this block.
            String temValue1 = "MAIN_LATEST_RECORD_TYPES";
            editor.putString(temValue1, values.toString());
            // value is assigned here so the parse below works without reading the preferences
            // again.
            value = values.toString();
            Intrinsics.checkNotNullExpressionValue(value, "json.toString()");
            // commit writes synchronously; the legacy keys are left in place.
            editor.commit();
        }

        try {
            JSONArray values = new JSONArray(value);
            // Only indexes 0 to 3 are read, and extra entries are ignored. A stored array with
            // fewer than four entries makes getInt throw JSONException, which is rethrown
            // unchecked.
            return MediaUtilsKt.listOfElements(new Integer[]{values.getInt(0), values.getInt(1), values.getInt(2), values.getInt(3)});
        } catch (JSONException e) {
            // Rethrown unchecked, the method declares no checked exceptions
            throw rethrow(e);
        }

    }

    /**
     * The card order of the main screen as comma-separated card types, empty when never reordered.
     */
    @NotNull
    public final static String getMainItemSequence(@NotNull MainPrefsKeys thisObjKey) {
        Intrinsics.checkNotNullParameter(thisObjKey, "<this>");
        String sequence = getPreferences().getString("MAIN_ACTIVITY_ITEM_SEQUENCE", "");
        return sequence != null ? sequence : "";
    }

    public final static void setAddNewShare(@NotNull MainPrefsKeys thisObjKey, boolean addNew) {
        Intrinsics.checkNotNullParameter(thisObjKey, "<this>");
        // apply writes asynchronously, unlike the synchronous commit used during migration.
        getPreferences().edit().putBoolean("MAIN_ACTIVITY_ADD_NEW_SHARE", addNew).apply();
    }

    public final static void setAccountViewPagerPosition(@NotNull MainPrefsKeys thisObjKey, int position) {
        Intrinsics.checkNotNullParameter(thisObjKey, "<this>");
        getPreferences().edit().putInt("MAIN_ACTIVITY_ACCOUNT_VIEW_PAGER_POSITION", position).apply();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
