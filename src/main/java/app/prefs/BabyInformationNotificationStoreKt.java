/*
 * Keeps notification settings as one JSON array under a fixed key in a lazily opened data file,
 * and stores per-notification record snapshots in babyInformationNotificationCachePref.
 * loadNotifications first migrates settings from the legacy notificationPrefId index and its
 * per-account files, then parses the array into NotificationSetting objects. saveNotifications
 * overwrites the array. clearNotifications removes the array and empties the whole cache.
 * saveCachedRecords writes, and loadCachedRecords reads back, one JSON object per notification id
 * holding account, settings, records and refresh time.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.channel.Quadruple;
import app.locale.NotificationSettingsHolder;
import kotlin.text.StringsKt;
import app.ui.MediaUtilsKt;
import app.ui.MiscUtils;
import app.util2.MiscUtilsKt;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BabyInformationNotificationStoreKt {
    /**
     * The data file is opened on the first getValue call through BabyInformationPrefsInitializer
     * and reused after that. Kotlin's default lazy mode synchronizes that first initialization.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(BabyInformationPrefsInitializer.instance);

    /**
     * Only the settings key is removed from the data file, so a stored update cycle survives.
     * Every cached snapshot is wiped, whichever notification it belongs to. Both edits use apply
     * and are written to disk asynchronously.
     */
    public static final void clearNotifications(NotificationSettingsHolder notificationSettingsHolder) {
        SharedPreferences sharedPreferences = getDataPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.remove(getStorageKey(notificationSettingsHolder).toString());
        editor.apply();

        SharedPreferences sp = getCachePrefs();
        SharedPreferences.Editor eo = sp.edit();
        Intrinsics.checkNotNullExpressionValue(eo, "editor");
        eo.clear();
        eo.apply();
    }

    /**
     * Uses the same fallback chain as the widget store, but the first lookup is in this store's
     * data file: its own value, then the general "pref" file, then 900000.
     */
    public static final long getAutoUpdateCycle(NotificationSettingsHolder notificationSettingsHolder) {
        return getDataPrefs().getLong("LATEST_RECORDS_AUTO_UPDATE_CYCLE", MiscUtilsKt.getCurrentApplication().
                getSharedPreferences("pref", Context.MODE_PRIVATE).getLong("LATEST_RECORDS_AUTO_UPDATE_CYCLE", 900000));
    }

    public static final SharedPreferences getCachePrefs() {
        SharedPreferences prefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("babyInformationNotificationCachePref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");
        return prefs;
    }

    public static final SharedPreferences getDataPrefs() {
          Lazy lazy = prefsLazy;
          Object value = lazy.getValue();
          return (SharedPreferences)value;
    }

    /**
     * Migration runs only while notificationPrefId still has entries. The stored array is then
     * read and parsed whether or not migration ran. Only JSONException is caught; it is rethrown
     * unchecked.
     */
    public static final ArrayList<NotificationSettingsHolder.NotificationSetting> loadNotifications(NotificationSettingsHolder notificationSettingsHolder) {
        try {
            ArrayList jsonArray = new ArrayList();
            SharedPreferences prefsId = MiscUtilsKt.getCurrentApplication().getSharedPreferences("notificationPrefId", Context.MODE_PRIVATE);
            JSONArray ja_data;
            if (!prefsId.getAll().isEmpty()) {
                Set uidIndexPairs = prefsId.getAll().keySet();
                Iterator keyIterator = uidIndexPairs.iterator();

                while(keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // An index key must split on "_" into exactly two parts, uid and account
                    // index. Any other key is removed from the index and ignored, for example one
                    // whose uid itself contains "_".
                    if (StringsKt.split(key, new String[]{"_"}, false, 0).size() != 2) {
                        prefsId.edit().remove(key).apply();
                    } else {
                       String uid = (String)StringsKt.split(key, new String[]{"_"}, false, 0).get(0);
                       // Example: the key "abc_1" opens the file notificationPref_abc_1. A
                       // non-numeric second part makes parseInt throw NumberFormatException, which
                       // propagates to the caller.
                       int  accountIndex = Integer.parseInt((String)StringsKt.split(key, new String[]{"_"}, false, 0).get(1));
                        SharedPreferences notificationPrefs = MiscUtilsKt.getCurrentApplication().getSharedPreferences("notificationPref_" + uid + "_" +  accountIndex, Context.MODE_PRIVATE);
                        int notificationId = notificationPrefs.getInt("NOTIFICATION_ID", 0);
                        // A NOTIFICATION_ID of 0, which is also the default when it is absent,
                        // means there is no usable notification: the file is emptied and nothing
                        // is migrated.
                        if (notificationId == 0) {
                            notificationPrefs.edit().clear().apply();
                        } else {

                            // Record type slots default to 2, 4, 5 and 6 when absent.
                            ArrayList record = MediaUtilsKt.newArrayListOf(notificationPrefs.getInt("LATEST_RECORD_1", 2), notificationPrefs.getInt("LATEST_RECORD_2", 4), notificationPrefs.getInt("LATEST_RECORD_3", 5), notificationPrefs.getInt("LATEST_RECORD_4", 6));
                            jsonArray.add(new NotificationSettingsHolder.NotificationSetting(uid,  accountIndex, notificationId, record));
                            notificationPrefs.edit().clear().commit();
                        }
                    }
                }

                // Clearing the index ends migration, so later calls skip this block.
                prefsId.edit().clear().commit();

                JSONArray settingsJson = new JSONArray();
                Iterator settingIterator = ((Iterable)jsonArray).iterator();

                while(settingIterator.hasNext()) {
                    NotificationSettingsHolder.NotificationSetting setting = (NotificationSettingsHolder.NotificationSetting)settingIterator.next();
                    settingsJson.put(setting.toJson());
                }

                String settingsData = settingsJson.toString();

                SharedPreferences sharedPreferences = getDataPrefs();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    // The migrated list replaces any array stored under the key, even when every
                    // legacy entry was discarded and the list is empty.
                    editor.putString(BabyInformationNotificationStoreKt.getStorageKey(notificationSettingsHolder), settingsData);
                    editor.commit();
            }

                SharedPreferences dataPrefs = getDataPrefs();
                // A missing key reads as an empty array, which gives an empty result list.
                String data = dataPrefs.getString(BabyInformationNotificationStoreKt.getStorageKey(notificationSettingsHolder), new JSONArray().toString());
                if (data == null) {
                    data = new JSONArray().toString();
                }
                ja_data = new JSONArray(data);



            if (ja_data.length() == 0) {
               return new ArrayList();
            }else {
                jsonArray = new ArrayList();
                IntIterator indexIterator = MiscUtils.rangeUntil(0,ja_data.length()).iterator();

                while(indexIterator.hasNext()) {
                    int index = indexIterator.nextInt();
                    JSONObject json = ja_data.getJSONObject(index);
                    JSONArray jsonRecordType = json.getJSONArray("latestRecordTypes");
                    // Only the first four type entries are read; fewer than four throws
                    // JSONException.
                    ArrayList latestRecordTypes = MediaUtilsKt.newArrayListOf(jsonRecordType.getInt(0), jsonRecordType.getInt(1), jsonRecordType.getInt(2), jsonRecordType.getInt(3));
                    String uid = json.getString("uid");
                    int accountIndex = json.getInt("accountIndex");
                    int notificationId = json.getInt("notificationId");
                    jsonArray.add(new NotificationSettingsHolder.NotificationSetting(uid, accountIndex, notificationId, latestRecordTypes));
                }
                return jsonArray;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Overwrites the stored array with the given list, in order. apply makes the new value visible
     * to reads at once and writes it to disk in the background.
     */
    public static final void saveNotifications(NotificationSettingsHolder notificationSettingsHolder, ArrayList<NotificationSettingsHolder.NotificationSetting> notifications) {
        JSONArray jsonArray = new JSONArray();
        Iterator iterator = notifications.iterator();
        while (iterator.hasNext()) {
            NotificationSettingsHolder.NotificationSetting setting = (NotificationSettingsHolder.NotificationSetting)iterator.next();
            jsonArray.put(setting.toJson());
        }
        String arrayData = jsonArray.toString();
        SharedPreferences sharedPreferences = getDataPrefs();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(getStorageKey(notificationSettingsHolder).toString(), arrayData);
        editor.apply();
    }

    /**
     * Every holder gets the same key. The parameter is only checked for null, and a null holder
     * throws.
     */
    public static final String getStorageKey(NotificationSettingsHolder notificationSettingsHolder) {
        Intrinsics.checkNotNullParameter(notificationSettingsHolder, "<this>");
        return "BABY_INFORMATION_NOTIFICATION_DATA";
    }

    /**
     * Works like the widget store's loader, but against this store's cache file, keyed by the
     * notification id in decimal. A missing or empty entry returns null. Text that is not a JSON
     * object throws an unchecked JSONException. Any field or constructor failure returns null.
     */
    public static final Quadruple<Account, List<MiveVoSetting>, List<Object>, Long> loadCachedRecords(NotificationSettingsHolder notificationSettingsHolder, int notificationId) {
        SharedPreferences sharedPreferences = getCachePrefs();
        String text = sharedPreferences.getString(String.valueOf(notificationId),null ) != null ?sharedPreferences.getString(String.valueOf(notificationId), new JSONObject().toString()) : new JSONObject().toString();
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        if (json.length() == 0) {
            return null;
        } else {
            try {
                JSONObject jSONObject = json.getJSONObject("account");
                Intrinsics.checkNotNullExpressionValue(jSONObject, "json.getJSONObject(\"account\")");
                Account account = new Account(jSONObject);

                JSONArray jsonArray2 = json.getJSONArray("settings");
                Iterable indices = (Iterable)MiscUtils.rangeUntil(0,jsonArray2.length());


                ArrayList miveVoSettings = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    int index = ((IntIterator)indexIterator).nextInt();
                    JSONObject jsSetting = jsonArray2.getJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(jsSetting, "it.getJSONObject(index)");
                    MiveVoSetting setting = new MiveVoSetting(jsSetting);
                    miveVoSettings.add(setting);
                }
                List settings = miveVoSettings;

                JSONArray jsonArray = json.getJSONArray("records");
                indices = MiscUtils.rangeUntil(0,jsonArray.length());

                indexIterator = indices.iterator();
                ArrayList records = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                while (indexIterator.hasNext()) {
                    int index = ((IntIterator)indexIterator).nextInt();

                    // JSON null entries stay null, so the list keeps the positions
                    // saveCachedRecords wrote. Objects with antipyreticsType become
                    // TemperatureRecord, and all others become MiveVo.
                    BaseData record = !jsonArray.isNull(index) ? jsonArray.getJSONObject(index).has("antipyreticsType") ? (BaseData)(new TemperatureRecord(jsonArray.getJSONObject(index))) : (BaseData)(new MiveVo(jsonArray.getJSONObject(index))) : null;
                    records.add(record);
                }

                List records1 = records;
                return new Quadruple(account, settings, records1, json.getLong("refreshTime"));

            }catch (Exception e){
                // A corrupt snapshot and a missing one both come back as null, so callers cannot
                // tell them apart.
                return null;
            }
        }
    }

    /**
     * Caches what a notification shows under its id, in the format loadCachedRecords reads:
     * records other than living and temperature records are stored as JSON null so positions keep
     * matching the notification's slots.
     */
    public static final void saveCachedRecords(NotificationSettingsHolder notificationSettingsHolder, int notificationId, Account account, List<MiveVoSetting> settings, List<?> records, long refreshTime) {
        try {
            JSONObject json = new JSONObject();
            // Round-tripping depends on Account(JSONObject) accepting what getJson produces. If
            // that constructor throws, loadCachedRecords returns null for this entry.
            json.put("account", account.getJson());
            JSONArray settingArray = new JSONArray();
            for (MiveVoSetting setting : settings) {
                settingArray.put(setting.getJson());
            }
            json.put("settings", settingArray);
            JSONArray recordArray = new JSONArray();
            // Example: records [MiveVo, a string, TemperatureRecord] are stored as [object, null,
            // object]. They read back as [MiveVo, null, TemperatureRecord] only if the temperature
            // record's JSON carries antipyreticsType, since that key is how the loader tells the
            // two apart.
            for (Object record : records) {
                if (record instanceof MiveVo) {
                    recordArray.put(((MiveVo) record).getJson());
                } else if (record instanceof TemperatureRecord) {
                    recordArray.put(((TemperatureRecord) record).getJson());
                } else {
                    recordArray.put(JSONObject.NULL);
                }
            }
            json.put("records", recordArray);
            json.put("refreshTime", refreshTime);
            // Each save replaces the previous snapshot for that id. apply writes to disk
            // asynchronously.
            getCachePrefs().edit().putString(String.valueOf(notificationId), json.toString()).apply();
        } catch (JSONException e) {
            // A JSONException from put escapes unchecked to the caller.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
