/*
 * Runs as queued background work. It loads the saved notification settings and drops them all when
 * nobody is signed in. It then cancels shown notifications that have no setting and resets the
 * repeating alarm. Each remaining setting gets a builder that first draws from storage, and a
 * WidgetSettings that goes into the Firestore query. After the wait, builders and options are
 * paired by notificationId. The alarm's broadcast goes to BabyInformationNotificationReceiver with
 * ACTION_UPDATE, the same action the queued intent carries.
 */
package com.briberix.www.parentingdiary.babyInformationNotification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.channel.NotificationChannels;
import app.data.firestore.AccountListener;
import app.data.firestore.FamilyDataQueries;
import app.data.firestore.FirestoreProvider;
import app.data.firestore.WidgetSettings;
import app.locale.LocaleUtils.LocaleAwareBase;
import app.locale.NotificationSettingsHolder;
import app.locale.NotificationSettingsHolder.NotificationSetting;
import app.prefs.BabyInformationNotificationStoreKt;
import app.widget2.AccountNotificationBuilder;
import logging.Logger2;
import org.joda.time.DateTime;

/**
 * Background worker that draws one ongoing baby-information notification for each saved setting:
 * first from the cached records, then from Firestore. Notifications whose setting is gone are
 * removed, and the auto-update alarm is set again for the saved cycle.
 */
public final class BabyInformationNotificationJobIntentService extends LocaleAwareBase implements AccountListener {
    /**
     * Every enqueueWork call for this class uses this one ID.
     */
    public static final int JOB_ID = 2000;

    public static final String ACTION_UPDATE = "com.briberix.www.parentingdiary.action.ACTION_BABY_INFORMATION_NOTIFICATION_UPDATE";

    public static void enqueueWork(Context context) {
        enqueueWork(context, BabyInformationNotificationJobIntentService.class, JOB_ID,
                new Intent(context, BabyInformationNotificationJobIntentService.class).setAction(ACTION_UPDATE));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets up the default Firebase app before onHandleWork calls FirebaseAuth and Firestore.
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onHandleWork(Intent intent) {
        Logger2.log("onHandleWork: " + new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        // The result is an ArrayList, which matters because the signed-out case clears it in place
        // below.
        ArrayList<NotificationSetting> settings = BabyInformationNotificationStoreKt.loadNotifications(NotificationSettingsHolder.INSTANCE);
        String uid = FirebaseAuth.getInstance().getUid();
        // Signed out, nothing is shown.
        if (uid == null) {
            settings.clear();
        }
        // Runs before the early return. Signing out or removing the last setting still cancels the
        // shown notifications, and through enabled being false it also cancels the alarm.
        cancelRemoved(settings);
        scheduleAutoUpdate(this, !settings.isEmpty());
        if (settings.isEmpty()) {
            return;
        }

        // The channel is created before any builder below refreshes, so the notifications have
        // their channel when they are drawn.
        NotificationChannels.INSTANCE.createAccountInfoChannel(this);
        ArrayList<AccountNotificationBuilder> builders = new ArrayList<>();
        ArrayList<WidgetSettings<NotificationSetting>> options = new ArrayList<>();
        for (NotificationSetting setting : settings) {
            AccountNotificationBuilder builder = new AccountNotificationBuilder(this, setting);
            // The cached records are shown at once; the fresh ones replace them below.
            builder.refreshFromStorage();
            builders.add(builder);
            options.add(new WidgetSettings<>(setting));
        }

        FirebaseFirestore firestore = FirestoreProvider.holder.getFirestore();
        try {
            // Blocks this worker thread up to 5 seconds; on a timeout or failure the cached
            // notifications stay.
            Tasks.await(FamilyDataQueries.getDataTask(this, firestore, uid, options), 5L, TimeUnit.SECONDS);
            // Pairing is by notificationId, not by list position. The first option with the
            // builder's id and a non-null account wins. A builder with no such option keeps what
            // refreshFromStorage drew.
            for (AccountNotificationBuilder builder : builders) {
                for (WidgetSettings<NotificationSetting> option : options) {
                    if (option.getSetting().notificationId == builder.getSettings().notificationId && option.getAccount() != null) {
                        builder.refresh(option.getAccount(), option.getLivingRecords(), option.getPlaceholders(), null);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Cancels the shown baby-information notifications that no saved setting has any more.
     */
    private void cancelRemoved(List<NotificationSetting> settings) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Only notifications on the account information channel are looked at, so this app's other
        // notifications are never cancelled here.
        for (StatusBarNotification shown : notificationManager.getActiveNotifications()) {
            if (!"account_information_channel".equals(shown.getNotification().getChannelId())) {
                continue;
            }
            boolean kept = false;
            for (NotificationSetting setting : settings) {
                // Example: with settings 3 and 5 and shown notifications 3, 5 and 7 on this
                // channel, only 7 is cancelled. With no settings, all of them are.
                if (setting.notificationId == shown.getId()) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                notificationManager.cancel(shown.getId());
            }
        }
    }

    /**
     * Cancels the auto-update alarm and, while notifications are shown and the saved cycle is
     * above zero, sets it again to fire once per cycle from now.
     */
    public static void scheduleAutoUpdate(Context context, boolean enabled) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same component and action each time, so the PendingIntent below matches the one used
        // when the alarm was set, and cancel finds it.
        Intent intent = new Intent(context, BabyInformationNotificationReceiver.class).setAction(ACTION_UPDATE);
        // Request code -101 keeps this alarm apart from the refresh button's -100.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -101, intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelled on every run, so enabled being false or a cycle of zero or below leaves no
        // alarm behind.
        alarmManager.cancel(pendingIntent);
        long cycle = BabyInformationNotificationStoreKt.getAutoUpdateCycle(NotificationSettingsHolder.INSTANCE);
        if (!enabled || cycle <= 0) {
            return;
        }
        try {
            // The cycle is in milliseconds. With 3,600,000 the alarm first fires an hour from now
            // and then every hour. RTC does not wake a sleeping device, so an alarm that falls due
            // waits until the device wakes.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + cycle, cycle, pendingIntent);
        } catch (SecurityException e) {
            Logger2.logError(e);
        }
    }
}
