/*
 * Saves everything on the notifications screen when clicked, then leaves it. It stores the
 * recommended-day timing and time of day, both switch states and the auto-update cycle, then
 * replaces the stored notification settings with the enabled ones from the adapter. After that it
 * queues the baby-information job and, unless the screen is limited to baby information, refreshes
 * immunization and solriVia local notifications.
 */
package app.notifications;

import android.content.SharedPreferences;
import android.view.View;

import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.locale.NotificationSettingsHolder;
import app.prefs.BabyInformationNotificationStoreKt;
import app.prefs.GeneralPrefsKt;
import app.prefs.RecommendedDayPrefs;
import app.ui.MediaUtilsKt;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationJobIntentService;
import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Triple;

public final class SaveNotificationsClickListener implements View.OnClickListener {
    public final NotificationsActivity activity;

    @Override
    public final void onClick(View view) {
        // dateParts holds (day offset, hour, minute); the first part is stored as is.
        Triple time = activity.dateParts;
        SharedPreferences.Editor editor = RecommendedDayPrefs.getPreferences().edit()
                .putInt("RECOMMENDED_DAY_NOTIFICATION_TIMING", ((Number) time.getFirst()).intValue());
        // Stored as minute of day, hour × 60 + minute: 8:30 gives 510.
        int hourMinutes = ((Number) time.getSecond()).intValue() * 60;
        editor.putInt("RECOMMENDED_DAY_NOTIFICATION_MINUTE_OF_DAY", ((Number) time.getThird()).intValue() + hourMinutes).apply();
        boolean recommendedDayChecked = activity.getUi().recommendedDaySwitch.isChecked();
        RecommendedDayPrefs.getPreferences().edit().putBoolean("RECOMMENDED_DAY_NOTIFICATION_ACTIVATION", recommendedDayChecked).apply();
        boolean prilaRexChecked = activity.getUi().prilaRexSwitch.isChecked();
        SharedPreferences.Editor generalEditor = GeneralPrefsKt.getPrefs().edit();
        generalEditor.putBoolean("BABY_STORY_NOTIFICATION_ACTIATION", prilaRexChecked);
        generalEditor.apply();
        NotificationSettingsHolder holder = NotificationSettingsHolder.INSTANCE;
        // Seek bar progress is in minutes; stored in milliseconds.
        long cycle = activity.getUi().minutesSeekBar.getProgress() * 1000 * 60;
        Lazy prefsLazy = BabyInformationNotificationStoreKt.prefsLazy;
        SharedPreferences preferences = BabyInformationNotificationStoreKt.getDataPrefs();
        SharedPreferences.Editor cycleEditor = preferences.edit();
        // Worked value: 30 on the seek bar is stored as 1,800,000 ms.
        cycleEditor.putLong("LATEST_RECORDS_AUTO_UPDATE_CYCLE", cycle);
        cycleEditor.apply();
        // Clearing first means entries not re-saved below, such as disabled ones, drop out of
        // storage.
        BabyInformationNotificationStoreKt.clearNotifications(holder);
        Iterable items = activity.getAdapter().items;
        // Takes the NotificationSetting from the third slot of each adapter triple.
        ArrayList settings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Triple item : (Iterable<Triple>) items) {
            settings.add((NotificationSettingsHolder.NotificationSetting) item.getThird());
        }
        ArrayList enabledSettings = new ArrayList<>();
        for (Object setting : settings) {
            // Only settings whose extra is exactly TRUE are kept; FALSE or null drops them.
            if (Intrinsics.areEqual(((NotificationSettingsHolder.NotificationSetting) setting).extra, Boolean.TRUE)) {
                enabledSettings.add(setting);
            }
        }
        BabyInformationNotificationStoreKt.saveNotifications(holder, new ArrayList<>(enabledSettings));
        // Queued after saving, so the service sees the new settings.
        BabyInformationNotificationJobIntentService.enqueueWork(activity);
        // When onlyBabyInformation is set, the immunization and solriVia notifications are left
        // unchanged.
        if (!activity.onlyBabyInformation) {
            LocalNotifications.INSTANCE.updateNotificationsForUid(
                    MediaUtilsKt.listOfElements(new NotificationType[]{NotificationType.immunization, NotificationType.solriVia}),
                    activity.getUid2());
        }
        // Leaves the screen only after every value above has been written.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public SaveNotificationsClickListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
