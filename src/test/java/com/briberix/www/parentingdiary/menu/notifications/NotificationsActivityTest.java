package com.briberix.www.parentingdiary.menu.notifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.Screens;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationsReceiver;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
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
        NotificationsActivity activity = Screens.open(NotificationsActivity.class, intent);

        activity.getUi().recommendedDaySwitch.setChecked(true);
        activity.getUi().saveButton.performClick();
        assertTrue(RecommendedDayPrefs.isRecommendedDayNotificationEnabled(RecommendedDayHolder.INSTANCE));
        assertTrue("the screen closes", activity.isFinishing());

        // The alarms are worked out on a background coroutine from the Firestore schedule.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            SignedInBaby.idle();
            Thread.sleep(50);
        }
        assertFalse("a reminder alarm is scheduled", alarms.getScheduledAlarms().isEmpty());
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertTrue(fired.getComponent().getClassName().equals(LocalNotificationsReceiver.class.getName()));
    }
}
