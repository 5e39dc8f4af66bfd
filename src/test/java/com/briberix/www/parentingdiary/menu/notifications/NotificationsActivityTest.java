/*
 * Opens the notification settings screen directly, with the intent extras the app passes, and
 * checks what saving does. One path stores the recommended-day preference and schedules an alarm
 * aimed at the local notifications receiver. The other stores a baby information notification that
 * a job later posts. The job is run by hand on a worker thread while the test keeps idling the
 * main looper. The posted notification is then checked for its channel, ongoing flag, alert-once
 * flag and tap target. Each test creates its own signed-in baby about a month old.
 */
package com.briberix.www.parentingdiary.menu.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationJobIntentService;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.Screens;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationsReceiver;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import app.locale.NotificationSettingsHolder;
import app.prefs.BabyInformationNotificationStoreKt;
import java.util.Collections;

import app.prefs.RecommendedDayPrefs;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.prefs.SelectedUidPrefs;
import app.locale.SelectedUidHolder;
import app.locale.RecommendedDayHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class NotificationsActivityTest {

    /** Turning reminders on and saving stores the setting and schedules the immunization alarms. */
    @Test
    public void savingRemindersSchedulesAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.create(new DateTime().minusMonths(1));
        // The intent the drawer's "notifications" item builds (NotificationsActivity.start, not only baby info).
        Intent intent = new Intent(app, NotificationsActivity.class)
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        new ArrayList<>(Collections.singletonList(account)))
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", new ArrayList<>())
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSIONS", new ArrayList<>())
                .putExtra("com.briberix.www.parentingdiary.ARGUMENT_ONLY_BABY_INFORMATION_NOTIFICATION", false);
        // The settings and permissions extras are empty lists, so the single account is all the
        // screen gets.
        NotificationsActivity activity = Screens.open(NotificationsActivity.class, intent);

        activity.getUi().recommendedDaySwitch.setChecked(true);
        activity.getUi().saveButton.performClick();
        // The preference is already written when the click returns, so it can be read straight
        // away.
        assertTrue(RecommendedDayPrefs.isRecommendedDayNotificationEnabled(RecommendedDayHolder.INSTANCE));
        assertTrue("the screen closes", activity.isFinishing());

        // The alarms are worked out on a background coroutine from the Firestore schedule.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Polls at most 100 times with 50 ms pauses, about five seconds in all. Each round idles
        // the main looper so that results handed back to it can run, and the loop stops early once
        // any alarm exists.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            SignedInBaby.idle();
            Thread.sleep(50);
        }
        assertFalse("a reminder alarm is scheduled", alarms.getScheduledAlarms().isEmpty());
        // The alarm's PendingIntent keeps the intent it will fire, and that intent targets the
        // local notifications receiver.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertTrue(fired.getComponent().getClassName().equals(LocalNotificationsReceiver.class.getName()));
    }

    /**
     * On the notification settings the user turns on the ongoing information notification of the baby and saves;
     * the job the screen starts posts it, ongoing, and its tap opens the app through IntroActivity.
     */
    @Test
    public void babyInformationNotificationIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.create(new DateTime().minusMonths(1));
        // Two settings built from JSON go into the settings extra, alongside the single account.
        ArrayList<MiveVoSetting> settings = new ArrayList<>(Arrays.asList(
                new MiveVoSetting(new JSONObject("{\"status\":2,\"inputType\":1}")),
                new MiveVoSetting(new JSONObject("{\"status\":4,\"inputType\":2}"))));
        Intent intent = new Intent(app, NotificationsActivity.class)
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        new ArrayList<>(Collections.singletonList(account)))
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", settings)
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSIONS", new ArrayList<>())
                .putExtra("com.briberix.www.parentingdiary.ARGUMENT_ONLY_BABY_INFORMATION_NOTIFICATION", true);
        NotificationsActivity activity = Screens.open(NotificationsActivity.class, intent);

        // The first switch in the scroll list is the baby's notification toggle, and it starts
        // off.
        SwitchCompat toggle = Drive.first(activity.getUi().scrollList, SwitchCompat.class);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        activity.getUi().saveButton.performClick();
        // Saving stores exactly one notification entry, for the single account.
        assertEquals(1, BabyInformationNotificationStoreKt.loadNotifications(NotificationSettingsHolder.INSTANCE).size());

        // The job the screen enqueued runs on its worker thread.
        BabyInformationNotificationJobIntentService job =
                Robolectric.buildService(BabyInformationNotificationJobIntentService.class).create().get();
        // The service is built by the test and handed the update action directly, so the posting
        // can be observed without relying on queued work being dispatched.
        Thread worker = new Thread(() -> job.onHandleWork(new Intent(BabyInformationNotificationJobIntentService.ACTION_UPDATE)));
        worker.start();
        // The main looper is idled for as long as the worker lives, so main-thread work the job
        // depends on can finish. The final idle after the thread ends runs anything the job posted
        // last.
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }
        SignedInBaby.idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification is expected: one account with its toggle on.
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals("account_information_channel", shown.getChannelId());
        // The flag is one bit of a mask, so it is tested with & rather than equality.
        assertTrue("it stays on", (shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The content intent's saved intent names IntroActivity, so tapping the notification
        // starts the app from the launcher screen.
        assertEquals(IntroActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The baby's information notification, refreshed by the job, updates quietly: it alerts only once. */
    @Test
    public void babyInformationNotificationAlertsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.create(new DateTime().minusMonths(1));
        Intent intent = new Intent(app, NotificationsActivity.class)
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                        new ArrayList<>(Collections.singletonList(account)))
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", new ArrayList<>(Arrays.asList(
                        new MiveVoSetting(new JSONObject("{\"status\":2,\"inputType\":1}")))))
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSIONS", new ArrayList<>())
                .putExtra("com.briberix.www.parentingdiary.ARGUMENT_ONLY_BABY_INFORMATION_NOTIFICATION", true);
        NotificationsActivity activity = Screens.open(NotificationsActivity.class, intent);
        // One setting and one account here. The first switch is turned on and saved, as in the
        // previous test.
        Drive.first(activity.getUi().scrollList, SwitchCompat.class).performClick();
        activity.getUi().saveButton.performClick();

        BabyInformationNotificationJobIntentService job =
                Robolectric.buildService(BabyInformationNotificationJobIntentService.class).create().get();
        // The same manual run of the job: a worker thread, plus main-looper idling until it ends.
        Thread worker = new Thread(() -> job.onHandleWork(new Intent(BabyInformationNotificationJobIntentService.ACTION_UPDATE)));
        worker.start();
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }
        SignedInBaby.idle();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // Alert-once means later refreshes replace this notification without sounding or vibrating
        // again.
        assertTrue("it alerts only once", (shown.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        assertTrue("it stays on", (shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
