/*
 * Coroutine body that turns already loaded accounts, immunizations and health checkups into
 * AlarmManager alarms through LocalNotifications, then completes source with null. Birthdays are
 * scheduled for every account, and scheduleBirthdayNotification keeps only the selected one. Each
 * immunization or health checkup item is matched to its account by index, and is skipped unless
 * that account is selected and its group setting is non-zero. A reservation day, when present,
 * replaces the recommended-day alarm. create and invoke rebuild the job with the same captured
 * lists, and the body never suspends, so one invokeSuspend call runs it to completion.
 */
package app.channel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.firestore.SolriVia.Companion.Type;

import app.locale.SelectedUidHolder;
import app.locale.RecommendedDayHolder;
import app.prefs.RecommendedDayPrefs;
import app.prefs.SelectedUidPrefs;
import app.ui.DateConverter;
import app.util.AppUtils;
import org.joda.time.DateTime;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(
        c = "com.briberix.www.parentingdiary.utils.LocalNotifications$updateAllLocalNotifications$2$1",
        f = "LocalNotifications.kt",
        l = {},
        m = "invokeSuspend"
)
public final
class ScheduleNotificationsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<NotificationType> types;
    // Any of the lists may be null; a group is skipped when a list it needs is null.
    public final List<Account> accounts;
    public final List<SolriVia> immunizations;
    public final List<SolriVia> healthCheckups;
    public final TaskCompletionSource<Void> source;

    public ScheduleNotificationsJob(List<? extends NotificationType> types, List<? extends Account> accounts, List<SolriVia> immunizations, List<SolriVia> healthCheckups, TaskCompletionSource<Void> source, Continuation<? super ScheduleNotificationsJob> completion) {
        super(2, (Continuation) completion);
        this.types = (List<NotificationType>) types;
        this.accounts = (List<Account>) accounts;
        this.immunizations = immunizations;
        this.healthCheckups = healthCheckups;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScheduleNotificationsJob(this.types, this.accounts, this.immunizations, this.healthCheckups, source, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ScheduleNotificationsJob(this.types, this.accounts, this.immunizations, this.healthCheckups, source, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);

        // Birthdays need only the accounts list, not the item lists.
        if (types.contains(NotificationType.birthday)) {
            if (accounts != null) {
                for (Account account : accounts) {
                    LocalNotifications.INSTANCE.scheduleBirthdayNotification(account);
                }
            }
        }

        if (types.contains(NotificationType.immunization) && accounts != null && immunizations != null) {
            for (SolriVia item : immunizations) {
                Account account = null;
                // The linear search takes the first account whose index equals the item's
                // accountIndex; an item with no matching account is skipped.
                Iterator<Account> accountIterator = accounts.iterator();
                while (accountIterator.hasNext()) {
                    Account candidate = accountIterator.next();
                    if (candidate.getIndex() == item.getAccountIndex()) {
                        account = candidate;
                        break;
                    }
                }

                if (account != null) {
                    LocalNotifications notifications = LocalNotifications.INSTANCE;
                    // Items of any account other than the selected one are skipped, and so is
                    // every item when the immunization setting is 0.
                    if (!Intrinsics.areEqual(account.getUid(), SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE)) || SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) == 0) {
                        continue;
                    }
                    RecommendedDayHolder featureKey = RecommendedDayHolder.INSTANCE;
                    SolriVia.Companion companion = SolriVia.Companion;
                    // This item-based id has to agree with the index-based id that cancelAlarms
                    // clears for immunization indices 1 to 79.
                    int notificationId = companion.getAlarmId(Type.Immunization, item);
                    Date reservationDay = item.getReservationDay();
                    Date recommendedDay = item.getRecommendedStartDay();
                    // A reservation fires at the reservation's own date and time with alarm type
                    // 4, and no recommended-day alarm is scheduled for that item.
                    if (reservationDay != null) {
                        notifications.scheduleAlarm(notificationId, DateConverter.toDateTime(reservationDay), notifications.buildAlarmExtras(4, reservationDay));
                        continue;
                    }
                    // Recommended-day alarms apply only to items still in the NOT_YET status, and
                    // only while the feature is enabled.
                    if (recommendedDay != null && item.getStatus() == companion.getNOT_YET() && RecommendedDayPrefs.isRecommendedDayNotificationEnabled(featureKey)) {
                        // The triple holds the day offset, hour and minute. Example: offset -3,
                        // hour 8 and minute 30 fire at 08:30 three days after the recommended
                        // start day, because Math.abs drops the offset's sign.
                        Triple settings = RecommendedDayPrefs.getRecommendedDayNotificationSettings(featureKey);
                        DateTime triggerAt;
                        try {
                            // withTime throws when the hour or minute is out of range, or when
                            // that local time does not exist on that day because of a clock
                            // change.
                            triggerAt = DateConverter.toDateTime(recommendedDay).plusDays(Math.abs(((Number) settings.getFirst()).intValue()))
                                    .withTime(((Number) settings.getSecond()).intValue(), ((Number) settings.getThird()).intValue(), 0, 0);
                        } catch (Exception e) {
                            // 時刻を設定できない場合は日の始まりを基準にする
                            triggerAt = DateConverter.toDateTime(recommendedDay).toLocalDate().plusDays(Math.abs(((Number) settings.getFirst()).intValue()))
                                    .toDateTimeAtStartOfDay().withMinuteOfHour(((Number) settings.getThird()).intValue());
                        }
                        // Type 2 marks an immunization recommended-day alarm; the extras carry the
                        // recommended day, not the trigger time.
                        notifications.scheduleAlarm(notificationId, triggerAt, notifications.buildAlarmExtras(2, recommendedDay));
                    }
                }
            }
        }

        // Follows the same flow as immunizations, with health checkup ids, the solriVia setting
        // and alarm types 5 and 3.
        if (types.contains(NotificationType.solriVia) && accounts != null && healthCheckups != null) {
            for (SolriVia item : healthCheckups) {
                Account account = null;
                Iterator<Account> accountIterator = accounts.iterator();
                while (accountIterator.hasNext()) {
                    Account candidate = accountIterator.next();
                    if (candidate.getIndex() == item.getAccountIndex()) {
                        account = candidate;
                        break;
                    }
                }

                if (account != null) {
                    LocalNotifications notifications = LocalNotifications.INSTANCE;
                    if (!Intrinsics.areEqual(account.getUid(), SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE)) || SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) == 0) {
                        continue;
                    }
                    RecommendedDayHolder featureKey = RecommendedDayHolder.INSTANCE;
                    SolriVia.Companion companion = SolriVia.Companion;
                    int notificationId = companion.getAlarmId(Type.SolriVia, item);
                    Date reservationDay = item.getReservationDay();
                    Date recommendedDay = item.getRecommendedStartDay();
                    if (reservationDay != null) {
                        // Type 5 marks a health checkup reservation alarm.
                        notifications.scheduleAlarm(notificationId, DateConverter.toDateTime(reservationDay), notifications.buildAlarmExtras(5, reservationDay));
                        continue;
                    }
                    // If the configured time cannot be set, the start of the day is used as the
                    // base, as with immunizations.
                    if (recommendedDay != null && item.getStatus() == companion.getNOT_YET() && RecommendedDayPrefs.isRecommendedDayNotificationEnabled(featureKey)) {
                        Triple settings = RecommendedDayPrefs.getRecommendedDayNotificationSettings(featureKey);
                        DateTime triggerAt;
                        try {
                            triggerAt = DateConverter.toDateTime(recommendedDay).plusDays(Math.abs(((Number) settings.getFirst()).intValue()))
                                    .withTime(((Number) settings.getSecond()).intValue(), ((Number) settings.getThird()).intValue(), 0, 0);
                        } catch (Exception e) {
                            triggerAt = DateConverter.toDateTime(recommendedDay).toLocalDate().plusDays(Math.abs(((Number) settings.getFirst()).intValue()))
                                    .toDateTimeAtStartOfDay().withMinuteOfHour(((Number) settings.getThird()).intValue());
                        }
                        // Type 3 marks a health checkup recommended-day alarm.
                        notifications.scheduleAlarm(notificationId, triggerAt, notifications.buildAlarmExtras(3, recommendedDay));
                    }
                }
            }
        }

        // Completing the source lets the waiting task chain continue; this line is reached only
        // after all three groups have been processed.
        source.setResult(null);
        return Unit.INSTANCE;
    }
}
