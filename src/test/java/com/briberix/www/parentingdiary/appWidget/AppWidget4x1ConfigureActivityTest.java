package com.briberix.www.parentingdiary.appWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberix.www.parentingdiary.PlayServicesPresent;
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
import java.util.Arrays;

import org.json.JSONObject;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import app.settings.ui.SettingsStoreHolder;

import app.locale.WidgetSettingsHolder;
import app.prefs.AppWidgetStoreKt;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesPresent.class, WallpaperManagerWithoutInit.class}, instrumentedPackages = "com.google.android.gms.common")
public class AppWidget4x1ConfigureActivityTest {

    /** Placing a 4x1 widget: the configure screen saves the baby and skin, and the provider's update draws that baby. */
    @Test
    public void configuresAndRendersTheWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = SignedInBaby.create(new DateTime().minusMonths(3));
        // The living-record settings MiveVoSettingsActivity saves; only babies with them can be put on a widget.
        new SettingsStoreHolder().setMiveVoSettings(account.getUid(), Arrays.asList(
                new MiveVoSetting(new JSONObject("{\"status\":2,\"inputType\":1}")),
                new MiveVoSetting(new JSONObject("{\"status\":4,\"inputType\":2}"))));
        SignedInBaby.idle();
        // Robolectric keeps one widget host per context, so the widget is placed where the update job draws.
        BaseAppWidgetJobIntentService job = Robolectric.buildService(BaseAppWidgetJobIntentService.class).create().get();
        AppWidgetManager manager = AppWidgetManager.getInstance(job);
        int widgetId = shadowOf(manager).createWidget(AppWidget4x1Provider.class, R.layout.app_widget_4x1_white);

        // The launcher starts the configure activity with the new widget's id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, AppWidget4x1ConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        AppWidget4x1ConfigureActivity activity = Screens.open(AppWidget4x1ConfigureActivity.class, configure);
        assertEquals("the configure screen shows the baby", account.getUid(), activity.account.getUid());
        activity.getBinding().skinGroup.setSelectPosition(1);
        activity.getBinding().positiveButton.performClick();
        SignedInBaby.idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<WidgetSettingsHolder.WidgetSetting> saved = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE);
        assertEquals(1, saved.size());
        assertEquals(widgetId, saved.get(0).widgetId);
        assertEquals(account.getUid(), saved.get(0).uid);
        assertEquals(1, saved.get(0).skin);

        // The system's update broadcast, as the provider hands it to the update job.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        // The job runs on its worker thread (it waits for Firestore there) while the main looper delivers the data.
        Thread worker = new Thread(() -> job.onHandleWork(update));
        worker.start();
        while (worker.isAlive()) {
            SignedInBaby.idle();
            Thread.sleep(20);
        }
        SignedInBaby.idle();
        assertTrue("the widget shows the baby", texts(shadowOf(manager).getViewFor(widgetId)).contains("Mina"));
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
