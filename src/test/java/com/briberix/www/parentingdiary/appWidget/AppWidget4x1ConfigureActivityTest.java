/*
 * Tests the home-screen widgets end to end under Robolectric. It covers placing a widget through
 * its configure screen, drawing it by running the update job, redrawing after a sync push, opening
 * the app from a tap, and the alarms that schedule redraws. placeWidget must run first in each
 * test, because it sets the job service and widget manager that runJob and the assertions use. New
 * widget ids are the saved widget count plus one. The update job runs on its own thread while the
 * test keeps the main looper moving.
 */
package com.briberix.www.parentingdiary.appWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.fcm.ParentingDiaryFirebaseMessagingJobIntentService;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.Screens;
import com.briberix.www.parentingdiary.SignedInBaby;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;


import app.data.firestore2.MiveVoRepository;
import app.locale.WidgetSettingsHolder;
import app.prefs.AppWidgetStoreKt;
import app.widget.WidgetConfigActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesPresent.class, WallpaperManagerWithoutInit.class}, instrumentedPackages = "com.google.android.gms.common")
public class AppWidget4x1ConfigureActivityTest {

    /**
     * A new user with two babies, who has not visited the settings, places a 4x1 widget: the configure screen saves the
     * baby and skin, and the provider's update draws that baby; a 4x2 widget takes the other baby.
     */
    @Test
    public void configuresAndRendersTheWidget() throws Exception {
        // Registering saves Mina, three months old; Jun is a second baby of the same user.
        Account account = SignedInBaby.registered();
        Account jun = SignedInBaby.baby("Jun", new DateTime().minusMonths(1));
        int widgetId = placeWidget(account, AppWidget4x1ConfigureActivity.class, AppWidget4x1Provider.class);

        ArrayList<WidgetSettingsHolder.WidgetSetting> saved = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE);
        assertEquals(1, saved.size());
        assertEquals(widgetId, saved.get(0).widgetId);
        assertEquals(account.getUid(), saved.get(0).uid);
        // 1 is the skin position placeWidget picks on the configure screen.
        assertEquals(1, saved.get(0).skin);

        // The system's update broadcast, as the provider hands it to the update job.
        runJob(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        // The drawn view comes from the manager bound to the job's context, where the update job
        // draws.
        assertTrue("the widget shows the baby", texts(shadowOf(manager).getViewFor(widgetId)).contains("Mina"));

        // The second widget gets id 2, one more than the one saved widget, so the store lists
        // Jun's entry second.
        placeWidget(jun, AppWidget4x2ConfigureActivity.class, AppWidget4x2Provider.class);
        saved = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE);
        assertEquals(jun.getIndex(), saved.get(1).accountIndex);
    }

    /**
     * A record added on another device: the server's sync push makes the app ask the widget provider for a redraw,
     * and the widget shows the new record. A tap on the widget opens the app through IntroActivity.
     */
    @Test
    public void refreshesAfterANewRecordAndOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.registered();
        int widgetId = placeWidget(account, AppWidget4x1ConfigureActivity.class, AppWidget4x1Provider.class);
        runJob(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        String before = texts(shadowOf(manager).getViewFor(widgetId));

        // Adds a record with amount 120 for Mina directly through the repository, as another
        // device's write would appear.
        MiveVoRepository.getInstance().addRecordWithAmount(account, 2, 120);
        SignedInBaby.idle();
        // A data message carrying only the sync channel id, wrapped in a RemoteMessage below.
        Bundle push = new Bundle();
        push.putString("channelId", "sync_channel");
        ParentingDiaryFirebaseMessagingJobIntentService fcm =
                Robolectric.buildService(ParentingDiaryFirebaseMessagingJobIntentService.class).create().get();
        // What JobIntentService does with the work ParentingDiaryFirebaseMessagingService enqueues (onHandleWork is protected).
        java.lang.reflect.Method handle = ParentingDiaryFirebaseMessagingJobIntentService.class
                .getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        // Runs the work on the test thread with the message under the ARGUMENT_REMOVE_MESSAGE
        // extra, bypassing the JobIntentService queue.
        handle.invoke(fcm, new Intent().putExtra("ARGUMENT_REMOVE_MESSAGE", new RemoteMessage(push)));
        SignedInBaby.idle();
        // The provider got the app's update broadcast and hands it to the update job.
        Intent update = null;
        // Keeps the last broadcast with the app's widget update action, in case several were sent.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE".equals(sent.getAction())) {
                update = sent;
            }
        }
        assertNotNull("the widgets are asked to redraw", update);
        assertEquals(AppWidget4x1Provider.class.getName(), update.getComponent().getClassName());
        runJob(update);
        String after = texts(shadowOf(manager).getViewFor(widgetId));
        // The first drawing lacked "120 ml", so finding it now shows the redraw used the new
        // record.
        assertFalse(before.contains("120 ml"));
        assertTrue("the widget shows the new record: " + after, after.contains("120 ml"));

        // Clicking the drawn background fires its pending intent, which Robolectric records as an
        // activity started on the application.
        shadowOf(manager).getViewFor(widgetId).findViewById(R.id.background).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("a tap opens the app", opened);
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());
        // The user is still signed in, so following the launcher must reach MainActivity.
        Drive.next(Robolectric.buildActivity(IntroActivity.class, opened).setup().get(), MainActivity.class);
    }

    /**
     * The user places a widget with the default auto-update, then a 4x2 widget with auto-update turned off: only the
     * daily redraw stays scheduled.
     */
    @Test
    public void turningAutoUpdateOffCancelsItsAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.registered();
        placeWidget(account, AppWidget4x1ConfigureActivity.class, AppWidget4x1Provider.class);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Placing the first widget leaves two redraw alarms scheduled.
        assertEquals("the daily and the auto-update alarm", 2, widgetAlarms(alarms));

        // Same id rule as placeWidget: with one widget saved, this gives 2.
        int widgetId = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE).size() + 1;
        // Uses the manager and job set by the earlier placeWidget, so the widget lands in the same
        // host.
        shadowOf(manager).bindAppWidgetId(widgetId, new android.content.ComponentName(job, AppWidget4x2Provider.class));
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, AppWidget4x2ConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetConfigActivity activity = (WidgetConfigActivity) Screens.open(AppWidget4x2ConfigureActivity.class, configure);
        Drive.tap(Drive.withText(activity.getBinding().childGroup, account.getName()));
        // The test expects saving with the cycle bar at 0 to remove the auto-update alarm.
        activity.getBinding().cycleSeekBar.setProgress(0);
        activity.getBinding().positiveButton.performClick();
        SignedInBaby.idle();

        assertEquals("only the daily alarm", 1, widgetAlarms(alarms));
    }

    /** The alarms that ask the widgets to redraw. */
    private static int widgetAlarms(AlarmManager alarms) {
        int count = 0;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // An alarm without a pending intent has no saved intent and is not counted. Others
            // count only when their intent has the widget update action.
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && "com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE".equals(intent.getAction())) count++;
        }
        return count;
    }

    // Set by placeWidget and read by runJob and the tests, so placeWidget must run before either
    // is used.
    private BaseAppWidgetJobIntentService job;
    private AppWidgetManager manager;

    /** The user opens the app, then places a widget and picks the baby and the grey skin on its configure screen. */
    private int placeWidget(Account account, Class<? extends Activity> configureActivity, Class<?> provider) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Drive.startSignedIn();
        // Robolectric keeps one widget host per context, so the widget is placed where the update job draws.
        job = Robolectric.buildService(BaseAppWidgetJobIntentService.class).create().get();
        manager = AppWidgetManager.getInstance(job);
        // The launcher binds a new widget id to the provider, and the system tells the provider by broadcast.
        int widgetId = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE).size() + 1;
        shadowOf(manager).bindAppWidgetId(widgetId, new android.content.ComponentName(job, provider));
        // Sends ENABLED then UPDATE, both addressed to the provider class, as a first placement
        // brings them.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(app, provider));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        SignedInBaby.idle();

        // The launcher starts the configure activity with the new widget's id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, configureActivity)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetConfigActivity activity = (WidgetConfigActivity) Screens.open(configureActivity, configure);
        // Picking the baby by name in the child list sets the screen's account, which is checked
        // next.
        Drive.tap(Drive.withText(activity.getBinding().childGroup, account.getName()));
        assertEquals("the configure screen shows the baby", account.getIndex(), activity.account.getIndex());
        // Skin position 1 is what the first test reads back as skin 1.
        activity.getBinding().skinGroup.setSelectPosition(1);
        activity.getBinding().positiveButton.performClick();
        SignedInBaby.idle();
        // RESULT_OK is how a configure activity tells the launcher the widget may be added.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return widgetId;
    }

    /** The update job runs on its worker thread (it waits for Firestore there) while the main looper delivers the data. */
    private void runJob(Intent intent) throws InterruptedException {
        // Waiting on the worker without idling would block the Firestore answers it needs, so the
        // test thread idles every 20 ms until the worker ends.
        Thread worker = new Thread(() -> job.onHandleWork(intent));
        worker.start();
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }
        // A last idle runs what the job posted to the main thread as it finished.
        SignedInBaby.idle();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // No visibility check here, so hidden texts in the drawn widget count too.
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
