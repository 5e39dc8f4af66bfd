/*
 * Does the background work for the home-screen widgets, branching on the intent action in
 * onHandleWork: boot and package-replaced intents go to rescheduleAlarms, the app's own update
 * action and widget update or restore broadcasts go to refreshWidgets, and widget deletion drops
 * that widget's cache entry and stored setting. refreshWidgets shows an auth error when nobody is
 * signed in. Otherwise it first draws cached records, then waits up to five seconds for a
 * Firestore query and draws the fresh data, falling back to the cache on any exception.
 * rescheduleAlarms cancels the alarms under request codes 0 and 1. If widgets exist, it sets a
 * daily alarm and an optional auto-update alarm, then sends an immediate update broadcast to
 * AppWidget4x1Provider.
 */
package com.briberix.www.parentingdiary.appWidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.activity.t_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.channel.Quadruple;
import app.data.firestore.AccountListener;
import app.data.firestore.FamilyDataQueries;
import app.data.firestore.WidgetSettings;
import app.locale.LocaleUtils.LocaleAwareBase;
import app.locale.WidgetSettingsHolder;
import com.google.firebase.FirebaseApp;
import app.prefs.AppWidgetStoreKt;
import app.prefs.ContainsIdPredicate;
import app.util2.MiscUtilsKt;
import app.widget.WidgetRenderer;
import logging.Logger2;
import org.joda.time.DateTime;
import kotlin.jvm.internal.Intrinsics;
import app.data.firestore.FirestoreProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class BaseAppWidgetJobIntentService extends LocaleAwareBase implements AccountListener {

    /**
     * Set at construction and reset at the start of each onHandleWork call; in this class it is
     * read only for the log line.
     */
    public DateTime clock = new DateTime();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any work is handled, so the FirebaseAuth and Firestore calls in
        // refreshWidgets find an initialized default app.
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onHandleWork(Intent intent) {
        this.clock = new DateTime();
        Logger2.log("onHandleWork: " + this.clock.toString("yyyy-MM-dd HH:mm:ss"));

        String action = intent.getAction();
        // A null action skips the switch and matches none of the comparisons below, so the intent
        // is ignored.
        if (action != null) {
            switch (action) {
                // Alarms set through AlarmManager are cleared by a reboot, so these system events
                // rebuild them.
                case "android.intent.action.BOOT_COMPLETED":
                case "android.intent.action.MY_PACKAGE_REPLACED":
                case "android.intent.action.QUICKBOOT_POWERON":
                    rescheduleAlarms(this);
                    return;

                // The app's own action refreshes every stored widget; the intent carries no widget
                // ids.
                case "com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE":
                    refreshWidgets();
                    return;
            }
        }

        String action2 = intent.getAction();

        if (Intrinsics.areEqual("android.appwidget.action.APPWIDGET_UPDATE", action2)) {
            // Counterpart of AppWidgetProvider.onUpdate
            Bundle b = intent.getExtras();
            if (b != null) {
                // A missing or empty id array skips the update entirely.
                int[] widgetIds = b.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                if (!(widgetIds == null || widgetIds.length == 0)) {
                    updateWidgets(widgetIds);
                }
            }
        } else if (Intrinsics.areEqual("android.appwidget.action.APPWIDGET_DELETED", action2)) {
            // The widget has been deleted.
            Bundle b = intent.getExtras();
            if (b != null && b.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                // The single deleted id is wrapped in an array so the cache and settings removal
                // below can work on a list of ids.
                int[] appWidgetIds = new int[] { b.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) };
                Logger2.log("onDeleted");

                // Remove the cached entries and stored settings of the deleted widgets
                WidgetSettingsHolder holder = WidgetSettingsHolder.INSTANCE;
                AppWidgetStoreKt.migrateLegacyWidgets(holder);
                ArrayList<WidgetSettingsHolder.WidgetSetting> list = AppWidgetStoreKt.loadWidgets(holder);
                for (int i : appWidgetIds) {
                    // The cache key is the decimal id, e.g. widget 42 removes key "42"; apply
                    // writes in the background.
                    SharedPreferences.Editor edit = AppWidgetStoreKt.getCachePrefs().edit();
                    edit.remove(String.valueOf(i));
                    edit.apply();
                }
                // removeAll returns true only if some setting matched a deleted id, so the
                // settings are saved only when the list changed.
                if (CollectionsKt.removeAll(list, new ContainsIdPredicate(appWidgetIds))) {
                    AppWidgetStoreKt.saveWidgets(WidgetSettingsHolder.INSTANCE, list);
                }
            }
        } else if (Intrinsics.areEqual("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS", action2)) {
            // This is broadcast e.g. if the widget size is changed
            Bundle b = intent.getExtras();
            if (b != null && b.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) && b.containsKey(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS)) {
                int appWidgetId = b.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                Bundle newOptions = b.getBundle(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS);
                Logger2.log("onAppWidgetOptionsChanged");
            }
        } else if (Intrinsics.areEqual("android.appwidget.action.APPWIDGET_ENABLED", action2)) {
            Logger2.log("onEnabled");
        } else if (Intrinsics.areEqual("android.appwidget.action.APPWIDGET_DISABLED", action2)) {
            Logger2.log("onDisabled");
        } else if (Intrinsics.areEqual("android.appwidget.action.APPWIDGET_RESTORED", action2)) {
            Bundle b = intent.getExtras();
            if (b != null) {
                int[] oldIds = b.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS);
                int[] newIds = b.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                // The update is keyed on old ids being present, but it is newIds that are passed
                // on; updateWidgets only logs them.
                if (!(oldIds == null || oldIds.length == 0)) {
                    Logger2.log("onRestored");
                    updateWidgets(newIds);
                }
            }
        }
    }

    /**
     * The ids are only logged, joined with ", " and no length limit (-1); refreshWidgets then
     * redraws every stored widget, not just these.
     */
    public final void updateWidgets(int[] appWidgetIds) {
        // Perform the update on a batch of app widget instances.
        Logger2.log("onUpdate " + (appWidgetIds != null ? ArraysKt.joinToString(appWidgetIds, ", ", "", "", -1, "...", null) : null));
        refreshWidgets();
    }

    public final void refreshWidgets() {
        ArrayList<WidgetSettingsHolder.WidgetSetting> settings = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE);
        // With no stored widgets, Firebase is never queried.
        if (settings.isEmpty()) {
            return;
        }

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseFirestore firestore = FirestoreProvider.holder.getFirestore();
        String userId = auth.getUid();

        if (userId == null) {
            // Not signed in: show the sign-in error on every widget
            ArrayList<WidgetRenderer> widgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settings, 10));
            for (WidgetSettingsHolder.WidgetSetting setting : settings) {
                widgets.add(new WidgetRenderer(this, setting));
            }

            for (WidgetRenderer widgetUpdater : widgets) {
                RemoteViews remoteViews = widgetUpdater.views;
                // 4 (View.INVISIBLE) hides the content while keeping its space, and 0
                // (View.VISIBLE) shows the error text instead.
                remoteViews.setViewVisibility(R.id.contentFrame, 4);
                remoteViews.setViewVisibility(R.id.error, 0);
                remoteViews.setTextViewText(R.id.error, widgetUpdater.context.getString(R.string.error_msg_need_auth));

                AppWidgetManager.getInstance(widgetUpdater.context).updateAppWidget(widgetUpdater.setting.widgetId, widgetUpdater.views);
            }
            return;
        }

        ArrayList<WidgetRenderer> widgets = new ArrayList<>();
        for (WidgetSettingsHolder.WidgetSetting setting : settings) {
            WidgetRenderer widgetUpdater = new WidgetRenderer(this, setting);

            // Cached contents
            Quadruple cachedRecords = AppWidgetStoreKt.loadCachedRecords(WidgetSettingsHolder.INSTANCE, widgetUpdater.setting.widgetId);
            if (cachedRecords != null) {
                widgetUpdater.updateRecords((Account) cachedRecords.a, (List) cachedRecords.b, (List) cachedRecords.c, ((Number) cachedRecords.d).longValue());

                RemoteViews remoteViews = widgetUpdater.views;
                // Swaps the refresh button for a progress indicator and removes the click handler
                // from the refresh frame while the fresh data loads.
                remoteViews.setViewVisibility(R.id.refresh, 4);
                remoteViews.setViewVisibility(R.id.refreshProgress, 0);
                remoteViews.setOnClickPendingIntent(R.id.refreshFrame, null);

                widgetUpdater.updateThumbnail((Account) cachedRecords.a);
            }

            widgets.add(widgetUpdater);
        }

        // Build options
        ArrayList<WidgetSettings<WidgetSettingsHolder.WidgetSetting>> options = new ArrayList<>();
        for (WidgetSettingsHolder.WidgetSetting setting : settings) {
            options.add(new WidgetSettings<>(setting));
        }

        try {
            Task<?> task = FamilyDataQueries.getDataTask(this, firestore, userId, options);
            // Tasks.await throws on timeout after 5 seconds or on task failure; both land in the
            // catch block below.
            Tasks.await(task, 5L, TimeUnit.SECONDS);
            // Each renderer is matched to its options entry by widgetId. The first match redraws
            // it and moves on to the next renderer; a renderer with no match throws
            // NoSuchElementException into the catch block.
            widgetLoop:
            for (WidgetRenderer w : widgets) {
                for (WidgetSettings o : options) {
                    if (((WidgetSettingsHolder.WidgetSetting) o.getSetting()).widgetId == w.setting.widgetId) {
                        // The fourth argument is null here, while the cache fallback passes the
                        // cached fourth value.
                        w.refresh(o.getAccount(), o.getLivingRecords(), o.getPlaceholders(), null);
                        continue widgetLoop;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        } catch (Exception e) {
            // After logging, every widget that has a cache entry is redrawn from it, including any
            // already redrawn with fresh data before the exception; widgets without a cache entry
            // are left as they are.
            Logger2.logError(e);
            for (WidgetRenderer w : widgets) {
                Quadruple cache = AppWidgetStoreKt.loadCachedRecords(WidgetSettingsHolder.INSTANCE, w.setting.widgetId);
                if (cache != null) {
                    // The fourth cached value is cast straight to Long here, while the cached pass
                    // above goes through Number.longValue.
                    w.refresh((Account) cache.a, (List) cache.b, (List) cache.c, (Long) cache.d);
                }
            }
        }
    }

    public static final void rescheduleAlarms(Context context) {
        // Disable AlarmManager
        Intent intent = new Intent(context, AppWidget4x1Provider.class);
        intent.setAction("com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE");
        // The same component, action and request code 0 identify the daily alarm's PendingIntent;
        // when getBroadcast returns null there is nothing to cancel.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 570425344);
        if (pendingIntent != null) {
            ((AlarmManager)MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // Both the alarm and the PendingIntent itself are cancelled, so the getBroadcast calls
            // below start from scratch.
            pendingIntent.cancel();
        }
        // Request code 1 identifies the auto-update alarm, which is cleared the same way.
        pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 570425344);
        if (pendingIntent != null) {
            ((AlarmManager)MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            pendingIntent.cancel();
        }
        // The check comes after cancelling, so once every widget is removed no alarm stays
        // scheduled.
        if (AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE).isEmpty()) {
            // No widgets: leave the alarms cancelled
            return;
        }

        // Setup the new pending intent for the alarm manager
        intent = new Intent(context, AppWidget4x1Provider.class);
        intent.setAction("com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE");

        int requestCode = 0;
        int flag = PendingIntent.FLAG_MUTABLE;
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flag);

        // Repeat once a day
        long start = t_2.h(new DateTime()).plusDays(1).getMillis();
        try {
            ((AlarmManager)MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, System.currentTimeMillis() + (start - new DateTime().getMillis()), 86400000L, pendingIntent);
        } catch (SecurityException e) {
            // A refused alarm is only logged; the auto-update alarm and the immediate broadcast
            // below still run.
            Logger2.logWarning(e);
        }

        // Start auto-updating widgets
        Long milli = AppWidgetStoreKt.getAutoUpdateCycle(WidgetSettingsHolder.INSTANCE);
        // A cycle of zero or less turns auto-update off; for example, 3,600,000 fires first one
        // hour from now and then hourly.
        milli = (((Number)milli).longValue() > 0) ? milli : null;
        if (milli != null) {
            long millis = ((Number)milli).longValue();
            intent = new Intent(context, AppWidget4x1Provider.class);
            intent.setAction("com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE");

            // PendingIntents with the same intent and request code are one and the same, so
            // reusing 0 would replace the daily alarm.
            requestCode = 1; // Distinct request code from the daily alarm
            flag = PendingIntent.FLAG_MUTABLE;
            pendingIntent =  PendingIntent.getBroadcast(context, requestCode, intent, flag);

            try {
                ((AlarmManager)MiscUtilsKt.getCurrentApplication().getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, System.currentTimeMillis() + millis, millis, pendingIntent);
            } catch (SecurityException e) {
                Logger2.logWarning(e);
            }
        }

        // Update widgets right now
        Intent intent3 = new Intent(context, AppWidget4x1Provider.class);
        intent3.setAction("com.briberix.www.parentingdiary.action.APPWIDGET_UPDATE");
        // Widgets refresh right away, whether or not either alarm could be set.
        context.sendBroadcast(intent3);
    }
}
