/*
 * Reads timeline sort orders and the most recently entered record time range from two private
 * preference files, "pref" and "latestInputDateTimePref". Both files are looked up again through
 * the current application's context on every call. The three order getters share one rule: a
 * stored 0 or a missing key means ascending, and any other value means descending.
 * getLatestInputRange returns a start/end pair only while the stored input timestamp is under five
 * minutes old and both stored times are present.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import app.locale.SortDirectionHolder;
import app.util2.MiscUtilsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiveVoTimelinePrefs {

    @NotNull
    public final static SharedPreferences getPrefs(@NotNull SortDirectionHolder sortDirectionHolder) {
        Intrinsics.checkNotNullParameter(sortDirectionHolder, "<this>");
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getApplicationContext()
                .getSharedPreferences("pref", Context.MODE_PRIVATE);
        return pref;
    }

    @NotNull
    public final static SharedPreferences getLatestInputPrefs(@NotNull SortDirectionHolder sortDirectionHolder) {
        Intrinsics.checkNotNullParameter(sortDirectionHolder, "<this>");
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getApplicationContext()
                .getSharedPreferences("latestInputDateTimePref", Context.MODE_PRIVATE);
        return pref;
    }

    @NotNull
    public final static SortDirectionHolder.SortDirection getAllTimelineOrder(@NotNull SortDirectionHolder sortDirectionHolder) {
        Intrinsics.checkNotNullParameter(sortDirectionHolder, "<this>");

        // A missing key reads as 0, so an unset order is ascending; a stored 1 or -1 gives
        // descending.
        int id = getPrefs(sortDirectionHolder).getInt("LIVING_RECORD_ALL_TIMELINE_ORDER", 0);
        SortDirectionHolder.SortDirection result = null;
        if (id == 0) {
            result = SortDirectionHolder.SortDirection.Ascending;
        } else {
            result = SortDirectionHolder.SortDirection.Descending;
        }
        return result;

    }

    @NotNull
    public final static SortDirectionHolder.SortDirection getFeedingTimelineOrder(@NotNull SortDirectionHolder sortDirectionHolder) {
        Intrinsics.checkNotNullParameter(sortDirectionHolder, "<this>");

        int id = getPrefs(sortDirectionHolder).getInt("LIVING_RECORD_FEEDING_TIMELINE_ORDER", 0);
        SortDirectionHolder.SortDirection result = null;
        if (id == 0) {
            result = SortDirectionHolder.SortDirection.Ascending;
        } else {
            result = SortDirectionHolder.SortDirection.Descending;
        }
        return result;

    }

    @NotNull
    public final static SortDirectionHolder.SortDirection getPumpingTimelineOrder(@NotNull SortDirectionHolder sortDirectionHolder) {
        Intrinsics.checkNotNullParameter(sortDirectionHolder, "<this>");

        int id = getPrefs(sortDirectionHolder).getInt("LIVING_RECORD_PUMPING_TIMELINE_ORDER", 0);
        SortDirectionHolder.SortDirection result = null;
        if (id == 0) {
            result = SortDirectionHolder.SortDirection.Ascending;
        } else {
            result = SortDirectionHolder.SortDirection.Descending;
        }
        return result;

    }

    @Nullable
    public final static Pair<org.joda.time.DateTime, org.joda.time.DateTime> getLatestInputRange(@NotNull SortDirectionHolder sortDirectionHolder) {
        Intrinsics.checkNotNullParameter(sortDirectionHolder, "<this>");
        // -1 marks a value never written. Stored values are epoch milliseconds compared against
        // the current wall-clock time.
        Long timeStamp = getLatestInputPrefs(sortDirectionHolder).getLong("LIVING_RECORD_TIME_STAMP", -1L);
        // 5 * 60 * 1000 = 300000 ms. A stamp written 299999 ms ago is valid; one written 300000 ms
        // ago is not. A stamp ahead of the current clock gives a negative difference and also
        // counts as valid.
        boolean validTimeStamp = (timeStamp > -1) && (((new Date().getTime() - timeStamp) < (5 * 60 * 1000)));
        // Boxing to Long lets null stand for an expired or missing stamp in the checks below.
        timeStamp = validTimeStamp ? timeStamp : null;
        if (timeStamp != null) {
            Long startDateTime = getLatestInputPrefs(sortDirectionHolder).getLong("LIVING_RECORD_START_DATE_TIME", -1L);
            // Any negative stored value, including the -1 default, becomes null and makes the
            // whole method return null.
            startDateTime = startDateTime > -1 ? startDateTime : null;
            if (startDateTime != null) {
                org.joda.time.DateTime startDateTimeFormatter = new org.joda.time.DateTime(startDateTime);
                Long endDateTime = getLatestInputPrefs(sortDirectionHolder).getLong("LIVING_RECORD_END_DATE_TIME", -1L);
                endDateTime = endDateTime > -1 ? endDateTime : null;
                if (endDateTime != null) {
                    org.joda.time.DateTime endDateTimeFormatter = new org.joda.time.DateTime(endDateTime);
                    // Start and end are not compared with each other; both become Joda DateTime
                    // values in the default time zone.
                    return new Pair<>(startDateTimeFormatter, endDateTimeFormatter);
                }
            }
        }
        // Reached when the stamp is stale or missing, or when either stored time is missing.
        return null;
    }

}
