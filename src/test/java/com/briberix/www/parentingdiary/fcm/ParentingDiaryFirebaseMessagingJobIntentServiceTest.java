/*
 * Drives the push-message job directly, one test per channel. Each test builds a RemoteMessage
 * from key/value pairs and runs the job's onHandleWork on a separate thread while pumping the main
 * looper. It then checks what the push left behind: the notifications held by the shadowed
 * NotificationManager, or the alarms held by the shadowed AlarmManager. Every test first creates a
 * signed-in baby through SignedInBaby, because the pushes act on that account.
 */
package com.briberix.www.parentingdiary.fcm;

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
import android.os.Bundle;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationsReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.prefs.RecommendedDayPrefs;

/** Push messages of each channel, as ParentingDiaryFirebaseMessagingService hands them to the job. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ParentingDiaryFirebaseMessagingJobIntentServiceTest {

    /** The job runs on its worker thread while the main looper delivers the Firestore results. */
    private static void push(String... keysAndValues) throws InterruptedException {
        // The Bundle becomes the RemoteMessage's data, so every value reaches the job as a String
        // under its key.
        Bundle data = new Bundle();
        // The arguments must alternate key and value. For ("channelId", "share_channel") i takes
        // only 0 and stores channelId=share_channel. An odd count reads one past the end and
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        ParentingDiaryFirebaseMessagingJobIntentService job =
                Robolectric.buildService(ParentingDiaryFirebaseMessagingJobIntentService.class).create().get();
        // The message goes into the work Intent under the ARGUMENT_REMOVE_MESSAGE extra, the key
        // under which it is handed to the job.
        Intent work = new Intent().putExtra("ARGUMENT_REMOVE_MESSAGE", new RemoteMessage(data));
        Thread worker = new Thread(() -> job.onHandleWork(work));
        worker.start();
        // The looper is drained every 20 ms until the worker returns, so callbacks the worker
        // waits on can run in the meantime.
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }
        // One last idle flushes anything the worker posted to the main looper just before it
        // ended.
        SignedInBaby.idle();
    }

    /**
     * Every notification the application's NotificationManager holds. The tests expect exactly one
     * because each starts with a fresh Robolectric application.
     */
    private static List<Notification> posted() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Someone shared a baby with the user: the share push posts a notification that opens the app. */
    @Test
    public void sharePushPostsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInBaby.create();
        push("channelId", "share_channel", "ownerName", "Dad");
        // Exactly one notification: the share push posts nothing besides it.
        assertEquals(1, posted().size());
        Notification shown = posted().get(0);
        assertEquals(app.getString(R.string.format_share_notification_title, "Dad"),
                shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The PendingIntent's saved Intent names the component a tap would start, here
        // IntroActivity.
        assertEquals(IntroActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The server asks the app to renew the baby's birthday and immunization reminders: their alarms are set. */
    @Test
    public void localNotificationPushSchedulesTheReminders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.create(new DateTime().minusMonths(1));
        // The reminder preference is switched on first, as the settings would save it, before the
        // push asks for the renewal.
        RecommendedDayPrefs.getPreferences().edit().putBoolean("RECOMMENDED_DAY_NOTIFICATION_ACTIVATION", true).apply();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // type carries two reminder kinds in one comma-and-space separated string. uid names the
        // account whose reminders are renewed.
        push("channelId", "update_local_notification_channel", "type", "birthday, immunization", "uid", account.getUid());
        // Scheduling can still be pending when push returns, so this waits up to 100 rounds of 50
        // ms, about five seconds, for a first alarm, idling the looper each round.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            SignedInBaby.idle();
            Thread.sleep(50);
        }
        assertFalse("the reminders are scheduled", alarms.getScheduledAlarms().isEmpty());
        // The earliest alarm's PendingIntent targets LocalNotificationsReceiver.
        assertEquals(LocalNotificationsReceiver.class.getName(),
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    /** A new baby story (Korean app): the push posts a notification whose tap opens the story through IntroActivity. */
    @Test
    @Config(qualifiers = "ko-rKR")
    public void storyPushPostsTheStoryNotification() throws Exception {
        SignedInBaby.create();
        // storyId is the value the notification's tap Intent must carry back, checked below as
        // story1.
        push("channelId", "baby_story_channel", "storyId", "story1", "storyUserId", "writer1",
                "title", "A new story", "body", "Read it");
        assertEquals(1, posted().size());
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        // The boolean extra defaults to false, so it passes only when the tap Intent explicitly
        // asks IntroActivity to go on to the story.
        assertTrue(tap.getBooleanExtra("com.briberix.www.parentingdiary.ARGUMENT_START_BABY_STORY", false));
        assertEquals("story1", tap.getStringExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID"));
    }
}
