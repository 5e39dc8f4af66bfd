/*
 * Keeps widget settings as one JSON array under APP_WIDGET_DATA in the appWidgetV2Pref file, and
 * reads per-widget record snapshots from appWidgetCachePref. loadWidgets first runs
 * migrateLegacyWidgets, which moves settings out of the older appWidgetPref files into that array,
 * and then parses each array element into a WidgetSetting. saveWidgets overwrites the array with a
 * given list. loadCachedRecords turns the cache entry stored under a widget id into a Quadruple of
 * account, settings, records and refresh time, or null. A malformed settings array escapes as an
 * unchecked JSONException through sneakyThrow, and so does cache text that is not a JSON object.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.WidgetSettingsHolder;
import app.channel.Quadruple;
import kotlin.text.StringsKt;
import app.ui.MediaUtilsKt;
import app.ui.MiscUtils;
import app.util2.MiscUtilsKt;

import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppWidgetStoreKt {

    /**
     * Returns 0 for any holder, including null, and reads no preference.
     */
    public static final int getWidgetVersion(WidgetSettingsHolder widgetSettingsHolder) {
        return 0;
    }

    public static final int getCacheVersion(WidgetSettingsHolder widgetSettingsHolder) {
        return 0;
    }

    /**
     * The lookup order is the v2 file's LATEST_RECORDS_AUTO_UPDATE_CYCLE, then the same key in the
     * general "pref" file, then 900000. The fallback argument is evaluated before the outer
     * getLong, so the general file is read on every call, even when the v2 file holds a value.
     */
    public static final long getAutoUpdateCycle(WidgetSettingsHolder widgetSettingsHolder) {
        SharedPreferences prefs = AppWidgetStoreKt.getV2Prefs();
        return prefs.getLong("LATEST_RECORDS_AUTO_UPDATE_CYCLE", MiscUtilsKt.getCurrentApplication().getSharedPreferences("pref",
                Context.MODE_PRIVATE).getLong("LATEST_RECORDS_AUTO_UPDATE_CYCLE", 900000));
    }

    public static final SharedPreferences getV2Prefs() {
        SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("appWidgetV2Pref", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Holds one JSON object per widget, keyed by the widget id in decimal, in the shape
     * loadCachedRecords parses.
     */
    public static final SharedPreferences getCachePrefs() {
        SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("appWidgetCachePref", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Migration runs before the read, so widgets saved in the legacy format appear in the first
     * result. Each element needs uid, accountIndex, widgetId, size, skin, transparency and a
     * latestRecordTypes array of at least four ints. Any missing field throws JSONException. The
     * stored element order is kept.
     */
    public static final ArrayList<WidgetSettingsHolder.WidgetSetting> loadWidgets(WidgetSettingsHolder widgetSettingsHolder) {
        try {
            migrateLegacyWidgets(widgetSettingsHolder);

            SharedPreferences prefs = getV2Prefs();
            String ARRAY = "APP_WIDGET_DATA";
            // A missing key yields the text of an empty array, so a fresh install gets an empty
            // list instead of an error.
            JSONArray jsonArray = new JSONArray((prefs.getString(ARRAY, new JSONArray().toString()) != null ? prefs.getString(ARRAY, new JSONArray().toString()) : new JSONArray().toString()));
            if (jsonArray.length() == 0) {
                    return new ArrayList<>();
            } else {
                ArrayList<WidgetSettingsHolder.WidgetSetting> list = new ArrayList();
                IntIterator intIterator = MiscUtils.rangeUntil(0,jsonArray.length()).iterator();
                while (intIterator.hasNext()) {
                    JSONObject json = jsonArray.getJSONObject(intIterator.nextInt());
                    JSONArray jsonRecordType = json.getJSONArray("latestRecordTypes");
                    // Only the first four entries are read: [2, 4, 5, 6, 9] gives [2, 4, 5, 6],
                    // and an array of three throws JSONException.
                    ArrayList<Integer> latestRecordTypes = MediaUtilsKt.newArrayListOf(jsonRecordType.getInt(0), jsonRecordType.getInt(1), jsonRecordType.getInt(2), jsonRecordType.getInt(3));

                    String string = json.getString("uid");
                    Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"uid\")");
                    int accountIndex = json.getInt("accountIndex");
                    int widgetId = json.getInt("widgetId");
                    int size = json.getInt("size");
                    int skin = json.getInt("skin");
                    int transparency = json.getInt("transparency");
                    // The argument order matches the constructor call in migrateLegacyWidgets:
                    // uid, accountIndex, widgetId, size, skin, transparency, record types.
                    list.add(new WidgetSettingsHolder.WidgetSetting(string, accountIndex, widgetId, size, skin, transparency, latestRecordTypes));
                }
                return list;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The legacy index file appWidgetPref has one key per widget id, and each id's settings live
     * in a file named appWidgetPref followed by that id. Each listed per-widget file is cleared,
     * then the index file. The migrated settings are then written over APP_WIDGET_DATA, replacing
     * any array already stored there.
     */
    public static final void migrateLegacyWidgets(WidgetSettingsHolder widgetSettingsHolder) {
        /**   レガシーウィジェット*/
        ArrayList jsonArray = new ArrayList();
        SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("appWidgetPref", Context.MODE_PRIVATE);
        // An empty index means there is nothing to migrate. Because the index is cleared further
        // down, only the first call that finds legacy data does any work.
        if (prefs.getAll().isEmpty()) {
            return;
        } else {
            Set keys = prefs.getAll().keySet();
            Iterable keyIterable = keys;
            Collection widgetIds = new ArrayList();
            Iterator keyIterator = keyIterable.iterator();

            while (keyIterator.hasNext()) {
                Object key = keyIterator.next();
                String it = (String) key;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Keys that are not decimal integers are skipped: "42" gives widget 42, and "abc"
                // is ignored.
                Integer parsedId = StringsKt.toIntOrNull(it);
                if (parsedId != null) {
                    widgetIds.add(parsedId);
                }
            }
            Iterator widgetIdIterator = ((List) widgetIds).iterator();
            while (widgetIdIterator.hasNext()) {
                Number widgetIdNumber = (Number) widgetIdIterator.next();
                int it = widgetIdNumber.intValue();
                SharedPreferences prefseach = MiscUtilsKt.getCurrentApplication().getSharedPreferences("appWidgetPref" + it, Context.MODE_PRIVATE);
                // A missing UID falls back to the signed-in Firebase user. With no user, the value
                // is null and the check below drops the widget.
                String string = prefseach.getString("UID", FirebaseAuth.getInstance().getUid());
                // -1 marks a missing int setting. If any of these four is still -1, the check
                // below drops the widget.
                int int1 = prefseach.getInt("ACCOUNT_INDEX", -1);
                int int2 = prefseach.getInt("SIZE", -1);
                int int3 = prefseach.getInt("SKIN", -1);
                int int4 = prefseach.getInt("TRANSPARENCY", -1);
                Integer[] arrayOfInteger = new Integer[4];
                // Each slot tries getInt first. If the value was stored as a long, getInt throws
                // ClassCastException, and the catch reads it as a long and narrows it. Missing
                // slots default to 2, 4, 5 and 6.
                try {
                    arrayOfInteger[0] = Integer.valueOf(prefseach.getInt("LATEST_RECORD_1", 2));
                } catch (Exception e) {
                    arrayOfInteger[0] = Integer.valueOf((int) prefseach.getLong("LATEST_RECORD_1", 2));
                }

                try {
                    arrayOfInteger[1] = Integer.valueOf(prefseach.getInt("LATEST_RECORD_2", 4));
                } catch (Exception e) {
                    arrayOfInteger[1] = Integer.valueOf((int) prefseach.getLong("LATEST_RECORD_2", 4));
                }

                try {
                    arrayOfInteger[2] = Integer.valueOf(prefseach.getInt("LATEST_RECORD_3", 5));
                } catch (Exception e) {
                    arrayOfInteger[2] = Integer.valueOf((int) prefseach.getLong("LATEST_RECORD_3", 5));
                }

                try {
                    arrayOfInteger[3] = Integer.valueOf(prefseach.getInt("LATEST_RECORD_4", 6));
                } catch (Exception e) {
                    arrayOfInteger[3] = Integer.valueOf((int) prefseach.getLong("LATEST_RECORD_4", 6));
                }

                ArrayList latestRecords = MediaUtilsKt.newArrayListOf(arrayOfInteger);
                // The per-widget file is emptied whether or not the widget passes the check below,
                // so an incomplete legacy widget is gone for good.
                prefseach.edit().clear().commit();
                // Example: a file with UID, ACCOUNT_INDEX, SIZE and TRANSPARENCY but no SKIN gives
                // int3 = -1, so that widget is not migrated.
                if (string != null && int1 != -1 && int2 != -1 && int3 != -1 && int4 != -1) {
                    jsonArray.add(new WidgetSettingsHolder.WidgetSetting(string, int1, it, int2, int3, int4, latestRecords));
                }
            }
            // Clearing the index makes later calls return early at the empty check.
            prefs.edit().clear().commit();


            JSONArray jsonArray2 = new JSONArray();
             // The list built above holds WidgetSetting objects, and each one is serialized with
             // toJson.
             for (WidgetSettingsHolder.WidgetSetting widgetSetting : (List<WidgetSettingsHolder.WidgetSetting>) jsonArray) {
                 jsonArray2.put(widgetSetting.toJson());
             }
            SharedPreferences sharedPreferences = getV2Prefs();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            String ARRAY = "APP_WIDGET_DATA";
            String jsonArray3 = jsonArray2.toString();
            editor.putString(ARRAY, jsonArray3);
            // commit blocks until the array is written, so the migration result is persisted
            // before this method returns.
            editor.commit();

        }
    }

    /**
     * Replaces the whole stored array with the given list, in its order. An empty list stores an
     * empty array, which loadWidgets reads back as an empty list.
     */
    public static final void saveWidgets(WidgetSettingsHolder widgetSettingsHolder, ArrayList<WidgetSettingsHolder.WidgetSetting> arrayList) {
        JSONArray jsonArray = new JSONArray();

        for (WidgetSettingsHolder.WidgetSetting widget : arrayList) {
            jsonArray.put(widget.toJson());
        }

        SharedPreferences sharedPreferences = getV2Prefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        String ARRAY = "APP_WIDGET_DATA";
        String jsonArray1 = jsonArray.toString();
        editor.putString(ARRAY, jsonArray1);
        editor.commit();
    }

    /**
     * The cache entry is keyed by the widget id in decimal. A missing or empty entry returns null.
     * Text that is not a JSON object throws an unchecked JSONException. A well-formed object with
     * a missing or mistyped field returns null through the catch below.
     */
    public static final Quadruple<Account, List<MiveVoSetting>, List<Object>, Long> loadCachedRecords(WidgetSettingsHolder widgetSettingsHolder, int widgetId) {
        SharedPreferences sharedPreferences = getCachePrefs();
        String text = sharedPreferences.getString(String.valueOf(widgetId),null ) != null ?sharedPreferences.getString(String.valueOf(widgetId), new JSONObject().toString()) : new JSONObject().toString();
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        if(json.length() == 0) {
            return null;
        } else {
            try{
                JSONObject jsonAccount = json.getJSONObject("account");
                Intrinsics.checkNotNullExpressionValue(jsonAccount, "json.getJSONObject(\"account\")");
                Account account = new Account(jsonAccount);
                JSONArray jsonArray = json.getJSONArray("settings");
                IntRange settingIndices = MiscUtils.rangeUntil(0,jsonArray.length());

                IntIterator settingIterator = settingIndices.iterator();
                ArrayList settings = new ArrayList(CollectionsKt.collectionSizeOrDefault(settingIndices,10));
                while (settingIterator.hasNext()) {
                    int index = settingIterator.nextInt();
                    JSONObject jsonItem = jsonArray.getJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(jsonItem, "it.getJSONObject(index)");
                    MiveVoSetting setting = new MiveVoSetting(jsonItem);
                    settings.add(setting);
                }

                List settings1 = settings;
                JSONArray jsonArray2 = json.getJSONArray("records");
                IntRange recordIndices = MiscUtils.rangeUntil(0, jsonArray2.length());
                IntIterator recordIterator = recordIndices.iterator();
                ArrayList records = new ArrayList(CollectionsKt.collectionSizeOrDefault(recordIndices, 10));

                while (recordIterator.hasNext()) {
                    int idx = recordIterator.nextInt();
                    // Null array entries stay null, so positions are kept. An object with
                    // antipyreticsType becomes a TemperatureRecord, and any other object becomes a
                    // MiveVo. Example: [null, {antipyreticsType…}, {…}] gives [null,
                    // TemperatureRecord, MiveVo].
                    BaseData record = !jsonArray2.isNull(idx) ? jsonArray2.getJSONObject(idx).has("antipyreticsType") ?  new TemperatureRecord(jsonArray2.getJSONObject(idx)) : new MiveVo(jsonArray2.getJSONObject(idx)) : null;
                    records.add(record);
                }

                List records1 = records;
                // refreshTime must be present as a number. If it is missing, getLong throws and
                // the catch returns null.
                return new Quadruple(account, settings1, records1, json.getLong("refreshTime"));

            }catch (Exception e) {
                // Any failure is reported as no cache instead of being propagated, including one
                // thrown by the Account, MiveVoSetting or record constructors.
                return null;
            }
        }

    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
