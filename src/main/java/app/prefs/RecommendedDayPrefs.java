/*
 * Reads recommended-day notification settings from the shared "pref" file, which getPreferences
 * looks up again on each use. getRecommendedDayNotificationSettings first converts an older
 * epoch-millisecond time key into a minute-of-day integer. It removes the old key whether or not
 * the conversion succeeds, then returns the timing value along with an hour and a minute.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import app.locale.RecommendedDayHolder;
import app.util2.MiscUtilsKt;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import app.ui.DateConverter;
import org.joda.time.DateTime;

public final class RecommendedDayPrefs {

    @NotNull
    public static final SharedPreferences getPreferences() {
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");
        return pref;
    }

    public static final boolean isRecommendedDayNotificationEnabled(@NotNull RecommendedDayHolder recommendedDayHolder) {
        Intrinsics.checkNotNullParameter(recommendedDayHolder, "<this>");
        // Notifications count as enabled until the flag is explicitly written as false.
        return getPreferences().getBoolean("RECOMMENDED_DAY_NOTIFICATION_ACTIVATION", true);
    }

    @NotNull
    public static final Triple<Integer, Integer, Integer> getRecommendedDayNotificationSettings(@NotNull RecommendedDayHolder recommendedDayHolder) {
        Intrinsics.checkNotNullParameter(recommendedDayHolder, "<this>");
        // An old stored time is converted to a minute of day and then removed
        long timeInMilli = getPreferences().getLong("RECOMMENDED_DAY_NOTIFICATION_TIME", -1);
        // -1 means no old-format value is stored; once that key is removed, later calls skip this
        // block.
        if (timeInMilli != -1L) {
            try {
                // The minute of day depends on the time zone of the DateTime that DateConverter
                // returns; for example, 08:30 gives 510.
                DateTime dateTime = DateConverter.toDateTime(new Date(timeInMilli));
                SharedPreferences.Editor editor = getPreferences().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                // Minute of day of the stored time
                editor.putInt("RECOMMENDED_DAY_NOTIFICATION_MINUTE_OF_DAY", dateTime.getMinuteOfDay());
                editor.commit();
            } catch (Exception ignored) {
            } finally {
                // Running in finally removes the old key even after a failure, so a failed
                // conversion is not retried on the next call.
                SharedPreferences.Editor editor = getPreferences().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.remove("RECOMMENDED_DAY_NOTIFICATION_TIME");
                editor.commit();
            }
        }

        // timing defaults to 0 and is passed through unchanged.
        int timing = getPreferences().getInt("RECOMMENDED_DAY_NOTIFICATION_TIMING", 0);

        // 540 is 9 * 60, so the default time is 09:00. A stored 1290 gives hour 21 and minute 30.
        int minuteOfDay = getPreferences().getInt("RECOMMENDED_DAY_NOTIFICATION_MINUTE_OF_DAY", 540);
        int hour = minuteOfDay / 60;
        int minute = minuteOfDay % 60;
        return new Triple<>(timing, hour, minute);
    }

}
