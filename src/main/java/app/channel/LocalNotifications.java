/*
 * Registers and cancels the app's local notification alarms with AlarmManager, each as a broadcast
 * PendingIntent to LocalNotificationsReceiver whose request code is the notification id.
 * updateAllNotifications drives a refresh for the selected user: it launches a cancellation job,
 * loads that user's accounts, immunizations and health checkups from Firestore in parallel, and
 * hands the combined completion to MultiCallback. Scheduling goes through buildAlarmExtras, which
 * packs uid, alarm type and date as JSON that AlarmData parses back, and scheduleAlarm, which
 * skips past times. cancelAlarms has to reproduce the ids that scheduling used, since every intent
 * here shares one component and action and only the request code tells the alarms apart.
 */
package app.channel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.firestore.SolriVia.Companion.Type;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationsReceiver;

import app.auth.MultiCaseTaskListener;
import app.util2.MiscUtilsKt;
import app.callbacks.MultiCallback;
import app.data.firestore2.TaskResultForwarder;
import app.locale.SelectedUidHolder;
import app.locale.RecommendedDayHolder;
import app.data.firestore.FirestoreProvider;
import app.prefs.RecommendedDayPrefs;
import app.prefs.SelectedUidPrefs;
import app.tasks.FirestorePaths;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.util.AppHelper;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.IntIterator;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import org.joda.time.DateTime;
import kotlin.jvm.internal.Intrinsics;
import logging.Loggable;
import kotlin.ranges.IntRange;
import tasks.SwitchCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ローカル通知をAlarmManagerへ登録やキャンセル
 */
public final class LocalNotifications implements Loggable {
    /**
     * Shared instance; cancelAlarms and the scheduling jobs call their alarm methods through it.
     */
    public static final LocalNotifications INSTANCE = new LocalNotifications();

    @Override
    public String getLoggerTag() {
        return Loggable.Companion.tagFor(this);
    }

    /**
     * Rebuilds an intent with the same component and action as scheduleAlarm; PendingIntent
     * matching ignores extras, so the request code alone selects the alarm. Any exception is
     * swallowed, and an id with no alarm simply cancels nothing.
     */
    public final void cancelAlarm(int notificationId) {
        try {
            Intent intent = new Intent(MiscUtilsKt.getCurrentApplication(), LocalNotificationsReceiver.class);
            intent.setAction("com.briberix.www.parentingdiary.action.LOCAL_NOTIFICATION_NOTIFY");

            PendingIntent pendingIntent = PendingIntent.getBroadcast(MiscUtilsKt.getCurrentApplication(),
                    notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (pendingIntent != null) {
                AlarmManager alarmManager = (AlarmManager) MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Packs the selected uid, the alarm type and the date in epoch milliseconds into one JSON
     * string under the ARGUMENT_ALARM_DATA key; AlarmData reads the same three keys back. Call
     * sites pass type 1 for birthdays, 2 and 3 for immunization and health checkup recommended
     * days, and 4 and 5 for their reservation days.
     */
    public final Bundle buildAlarmExtras(int alarmType, Date date) {
        try {
            Bundle extras = new Bundle();

            // The uid is read when the alarm is built, so it records whichever account is selected
            // at scheduling time.
            String uid = SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE);
            JSONObject json = new JSONObject();
            json.put("uid", uid);
            json.put("alarmType", alarmType);
            json.put("date", date.getTime());
            extras.putString("com.briberix.www.parentingdiary.ARGUMENT_ALARM_DATA", json.toString());

            return extras;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns without scheduling when the trigger is already in the past. Otherwise it registers
     * an RTC alarm, which runs on wall-clock time and does not wake the device.
     */
    public final void scheduleAlarm(int notificationId, DateTime triggerAt, Bundle extras) {
        if (triggerAt.isBeforeNow()) {
            return;
        }

        Intent intent = new Intent(MiscUtilsKt.getCurrentApplication(), LocalNotificationsReceiver.class);
        intent.setAction("com.briberix.www.parentingdiary.action.LOCAL_NOTIFICATION_NOTIFY");
        intent.putExtras(extras);

        // Because the request code is the notification id, set replaces any alarm already
        // registered for this id, and FLAG_UPDATE_CURRENT swaps in the new extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MiscUtilsKt.getCurrentApplication(),
                notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            // Without exact-alarm permission, and below API 31, set is used, and the system may
            // deliver it late to batch alarms.
            if (Build.VERSION.SDK_INT >= 31) {
                // Android 12以降は許可されている場合のみ正確な時刻にアラームを設定する
                AlarmManager alarmManager = (AlarmManager) MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE);
                if (alarmManager.canScheduleExactAlarms()) {
                    ((AlarmManager) MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE))
                            .setExact(AlarmManager.RTC, triggerAt.getMillis(), pendingIntent);
                } else {
                    ((AlarmManager) MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE))
                            .set(AlarmManager.RTC, triggerAt.getMillis(), pendingIntent);
                }
            } else {
                ((AlarmManager) MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE))
                        .set(AlarmManager.RTC, triggerAt.getMillis(), pendingIntent);
            }
        } catch (Exception e) {
            // An exception from AlarmManager is shown as an error toast rather than passed to the
            // caller.
            AppHelper.showErrorToast(e, null);
        }
    }

    /**
     * Only the selected account gets a birthday alarm; any other account returns here without
     * scheduling.
     */
    public final void scheduleBirthdayNotification(Account account) {
        if (!Intrinsics.areEqual(account.getUid(), SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE))) {
            return;
        }

        // 誕生日の9:00に誕生日通知を設定
        DateTime triggerAt = DateConverter.toDateTime(account.getBirthday())
                .withTime(9, 0, 0, 0);
        // The 9:00 time is built on the stored birthday date; if it is still before now after
        // adding one day, scheduleAlarm drops it.
        if (triggerAt.isBeforeNow()) {
            // 過ぎている場合は1日進める
            triggerAt = triggerAt.plusDays(1);
        }

        Bundle extras = buildAlarmExtras(1, account.getBirthday());
        // The birthday id is the negated account index, so index 3 gives id -3, which the birthday
        // branch of cancelAlarms reaches.
        scheduleAlarm(-account.getIndex(), triggerAt, extras);
    }

    /**
     * 通知更新
     */
    public final Task<Void> updateAllNotifications(FirebaseFirestore db, List<? extends NotificationType> types, String uid) {
        // 現在選択アカウントのみ更新する
        if (!Intrinsics.areEqual(SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE), uid)) {
            // Returns an already completed task, so callers can chain on it the same way as on a
            // real refresh.
            return Tasks.forResult(null);
        }

        // An empty type list skips both cancellation and loading.
        if (types.isEmpty()) {
            return Tasks.forResult(null);
        }

        // 定期健診と予防接種スケジュールのタイプは言語に対して固定
        String type = "WHO";
        // Example: device language ja selects JP, and fr falls back to WHO; both Firestore queries
        // below filter on this country value.
        String language = Locale.getDefault().getLanguage();
        if (language.equals("ko")) {
            type = "KR";
        } else if (language.equals("ja")) {
            type = "JP";
        }

        Task<List<Object>> cancelAllLocalNotificationsTask;
        // removeAll overrides any other types in the list: every group is cancelled, and the
        // method returns without loading or rescheduling anything.
        if (types.contains(NotificationType.removeAll)) {
            // 全て破棄する場合
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            // The job runs in GlobalScope on the IO dispatcher, so it is not tied to any screen's
            // lifecycle; the returned task completes when the job calls setResult.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new UpdateAllNotificationsJob(source, null));
            return source.getTask();
        } else {
            // 各アラームのグループ単位でキャンセル
            TaskCompletionSource<List<Object>> source = new TaskCompletionSource<>();
            // Only the listed groups are cancelled here. This task joins the final
            // whenAllComplete, so MultiCallback runs only after the cancellation has finished.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new CancelAllNotificationsJob(types, source, null));
            cancelAllLocalNotificationsTask = source.getTask();
        }
        // アカウント取得
        Task loadAccountsTask;
        {
            TaskCompletionSource source = new TaskCompletionSource<>();
            MultiCaseTaskListener loader = new MultiCaseTaskListener(source);

            // Accounts are queried on every refresh that is not removeAll, even when only one
            // group is being updated.
            Query accounts = FirestorePaths.getDocumentReference(db, "users", uid, "accounts");
            accounts.get(Source.DEFAULT).addOnCompleteListener(loader);

            loadAccountsTask = source.getTask();
        }
        // 予防接種の全項目取得
        Task loadImmunizationsTask;
        {
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The immunization list is fetched only when the type is requested, recommended-day
            // notifications are enabled and the selected account's immunization setting is
            // non-zero. Otherwise the task completes at once with an empty list, so
            // whenAllComplete never waits on it.
            if (types.contains(NotificationType.immunization)
                    && RecommendedDayPrefs.isRecommendedDayNotificationEnabled(RecommendedDayHolder.INSTANCE)
                    && SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) != 0
            ) {
                Query immunizations = FirestorePaths.getDocumentReference(db, "users", uid, "immunizations");
                // Results are limited to the locale's country code and ordered by dayForSorting.
                immunizations.whereEqualTo("country", type)
                        .orderBy("dayForSorting")
                        .get(Source.DEFAULT)
                        .addOnCompleteListener(new TaskResultForwarder(source, 1));
            } else {
                source.setResult(Collections.emptyList());
            }

            loadImmunizationsTask = source.getTask();
        }
        // 定期健診の全項目取得
        Task loadHealthCheckupsTask;
        {
            TaskCompletionSource source = new TaskCompletionSource<>();
            // Uses the same three conditions as the immunization load, checking the solriVia
            // setting instead.
            if (types.contains(NotificationType.solriVia)
                    && RecommendedDayPrefs.isRecommendedDayNotificationEnabled(RecommendedDayHolder.INSTANCE)
                    && SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) != 0
            ) {
                Query healthCheckups = FirestorePaths.getDocumentReference(db, "users", uid, "healthCheckups");
                healthCheckups.whereEqualTo("country", type)
                        .orderBy("dayForSorting")
                        .get(Source.DEFAULT)
                        .addOnCompleteListener(new SwitchCompleteListener(source));
            } else {
                source.setResult(Collections.emptyList());
            }

            loadHealthCheckupsTask = source.getTask();
        }

        // whenAllComplete succeeds even when some of the four tasks fail, so MultiCallback is
        // reached whatever their individual outcomes.
        return Tasks.whenAllComplete(MediaUtilsKt.listOfElements(new Task<?>[]{cancelAllLocalNotificationsTask, loadAccountsTask, loadImmunizationsTask, loadHealthCheckupsTask})).continueWithTask(new MultiCallback(types));
    }

    public final Task<Void> updateNotificationsForUid(List<? extends NotificationType> types, String uid) {
        // Uses the app's shared Firestore instance.
        return updateAllNotifications(FirestoreProvider.Companion.getFirestore(), types, uid);
    }

    // JSONException を検査例外として宣言せずに投げ直す
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Parsed form of the JSON that buildAlarmExtras stores; toJson writes the same three keys, so
     * parsing its output gives an equal object.
     */
    public static final class AlarmData {
        public final String uid;
        public final int alarmType;
        public final Date date;

        /**
         * Throws JSONException when a key is missing or not convertible, so a constructed object
         * always has a non-null uid and date, which hashCode relies on.
         */
        public AlarmData(JSONObject json) throws JSONException {
            String uid = json.getString("uid");

            int alarmType = json.getInt("alarmType");

            long date = json.getLong("date");

            this.uid = uid;
            this.alarmType = alarmType;
            this.date = new Date(date);
        }

        public final JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();

            json.put("uid", this.uid);

            json.put("alarmType", this.alarmType);

            json.put("date", this.date.getTime());

            return json;
        }

        @Override
        public String toString() {
            return "Data(uid=" + this.uid + ", alarmType=" + this.alarmType + ", date=" + this.date + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AlarmData)) return false;
            AlarmData data = (AlarmData) other;
            if (!Intrinsics.areEqual(this.uid, data.uid)) return false;
            if (this.alarmType != data.alarmType) return false;
            if (!Intrinsics.areEqual(this.date, data.date)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with the usual multiplier of 31, using the same fields
            // that equals compares.
            int result = this.uid.hashCode();
            result = 31 * result + this.alarmType;
            result = 31 * result + this.date.hashCode();
            return result;
        }
    }

    // mask のビット2が立っている場合はアカウント番号1〜10を対象にする
    public static void cancelAlarms(LocalNotifications notifications, List types, List indices, int mask) {
        // With bit 2 set, the passed indices are replaced by 1 through 10, so callers in that case
        // may pass null.
        if ((mask & 2) != 0) {
            int i = 0;
            indices = new ArrayList(10);
            while (i < 10) {
                i++;
                indices.add(Integer.valueOf(i));
            }
        }
        Iterator indicesIterator = indices.iterator();
        while (indicesIterator.hasNext()) {
            int accountIndex = ((Number) indicesIterator.next()).intValue();
            // Birthday alarms use the negated account index, mirroring
            // scheduleBirthdayNotification.
            if (types.contains(NotificationType.birthday)) {
                INSTANCE.cancelAlarm(-accountIndex);
            }
            if (types.contains(NotificationType.immunization)) {
                // Indices 1 to 79 are cancelled for each account whether or not an alarm exists,
                // so with all groups selected, ten accounts need 10 × (1 + 79 + 10) = 900
                // cancelAlarm calls.
                IntRange immunizationRange = new IntRange(1, 79);
                IntIterator iterator = immunizationRange.iterator();
                while (iterator.hasNext()) {
                    int index = iterator.nextInt();
                    // This index-based id has to equal the item-based getAlarmId used when
                    // scheduling, or old alarms would stay registered.
                    INSTANCE.cancelAlarm(SolriVia.Companion.getAlarmId(Type.Immunization, accountIndex, index));
                }
            }
            if (types.contains(NotificationType.solriVia)) {
                // Health checkups cover indices 1 to 10 per account.
                IntRange range = new IntRange(1, 10);
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int index = iterator.nextInt();
                    INSTANCE.cancelAlarm(SolriVia.Companion.getAlarmId(Type.SolriVia, accountIndex, index));
                }
            }
        }
    }
}
