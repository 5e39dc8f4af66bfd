/*
 * Checks both ways into LocalNotificationJobIntentService. In the first, a fired immunization
 * alarm posts a notification whose tap is followed through IntroActivity to the immunization
 * screen. In the second, a boot-completed broadcast schedules the reminder alarms anew. Both tests
 * switch the reminder preference on and call onHandleWork on a worker thread while pumping the
 * main looper. They wait a bounded time on the shadowed AlarmManager, because the scheduling
 * finishes on the looper after the call that asks for it.
 */
package com.briberix.www.parentingdiary.localNotifications;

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

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.Screens;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.immunization.ImmunizationActivity;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;

import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.prefs.RecommendedDayPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class LocalNotificationJobIntentServiceTest {

    /** An immunization reminder alarm, when it fires, posts a notification whose tap opens the immunization screen through IntroActivity. */
    @Test
    public void firedImmunizationAlarmPostsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The baby is born a month ago; its schedule decides which vaccines the posted reminder
        // names.
        Account account = SignedInBaby.create(new DateTime().minusMonths(1));
        // Reminders on, as the notification settings save them, then the schedule the settings screen asks for.
        RecommendedDayPrefs.getPreferences().edit().putBoolean("RECOMMENDED_DAY_NOTIFICATION_ACTIVATION", true).apply();
        // Only immunization reminders are scheduled for this uid, so the earliest alarm read below
        // is an immunization reminder.
        LocalNotifications.INSTANCE.updateNotificationsForUid(
                Collections.singletonList(NotificationType.immunization), account.getUid());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Up to 100 rounds of 50 ms, about five seconds, for the first alarm to appear.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            SignedInBaby.idle();
            Thread.sleep(50);
        }
        assertFalse("an immunization alarm is scheduled", alarms.getScheduledAlarms().isEmpty());
        // The alarm's saved Intent is exactly what the receiver would get, and it is passed on to
        // the job unchanged.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();

        // LocalNotificationsReceiver hands the alarm to this job; it runs on its worker thread.
        LocalNotificationJobIntentService job =
                Robolectric.buildService(LocalNotificationJobIntentService.class).create().get();
        // onHandleWork runs on its own thread while the loop below keeps the main looper draining,
        // so callbacks the job waits on can complete.
        Thread worker = new Thread(() -> job.onHandleWork(fired));
        worker.start();
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertFalse("the reminder is posted", posted.isEmpty());
        // The due vaccines are joined with the localized ", ".
        String text = String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        // The due dose and its disease are joined, giving text such as "Dose 2, Polio". The
        // assertion message prints the whole text on failure.
        assertTrue(text, text.contains("Dose 2, Polio"));
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());

        // setup() creates, starts and resumes IntroActivity with the tap Intent, which makes it
        // start the screens the extras ask for.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tap).setup().get();
        // The last started comes first: the immunization screen, over the main screen.
        Intent screen = Screens.next(intro);
        assertEquals(ImmunizationActivity.class.getName(), screen.getComponent().getClassName());
        // The immunization screen carries the Account under ARGUMENT_ACCOUNT, and its uid must be
        // the reminder's.
        Account shown = screen.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
        assertEquals(account.getUid(), shown.getUid());
        // Screens.next took the immunization screen first, so the next started activity read here
        // is MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /** After a reboot the alarms are gone; the boot broadcast's job schedules the baby's reminders again. */
    @Test
    public void bootBroadcastReschedulesTheAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInBaby.create(new DateTime().minusMonths(1));
        RecommendedDayPrefs.getPreferences().edit().putBoolean("RECOMMENDED_DAY_NOTIFICATION_ACTIVATION", true).apply();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // A fresh AlarmManager with no alarms matches the state after a reboot.
        assertTrue("no alarm is left after the reboot", alarms.getScheduledAlarms().isEmpty());

        // LocalNotificationsReceiver hands the boot broadcast to this job; it runs on its worker thread.
        LocalNotificationJobIntentService job =
                Robolectric.buildService(LocalNotificationJobIntentService.class).create().get();
        // Only the BOOT_COMPLETED action is set; the Intent carries no component or extras.
        Thread worker = new Thread(() -> job.onHandleWork(new Intent(Intent.ACTION_BOOT_COMPLETED)));
        worker.start();
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }
        // The alarms may still be pending after the worker ends, so the wait goes on after it.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            SignedInBaby.idle();
            Thread.sleep(50);
        }
        assertFalse("the reminder alarms are scheduled again", alarms.getScheduledAlarms().isEmpty());
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        // The rescheduled alarm targets LocalNotificationsReceiver, the same target the reminder
        // alarms have.
        assertEquals(LocalNotificationsReceiver.class.getName(), fired.getComponent().getClassName());
    }
}
