package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.locale.BoundaryHolder;
import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Reference time (start or end time) for each activity.
 * Feeding defaults to the start time, the other activities to the end time.
 */
public final class MiveVoPrefs {

    @NotNull
    public static final SharedPreferences getPreferences() {
        Context appCtx = MiscUtilsKt.getCurrentApplication();
        SharedPreferences pref = appCtx.getSharedPreferences("com.briberix.www.parentingdiary.MiveVoReferenceTimePref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "appCtx.getSharedPreferen\u2026f\", Context.MODE_PRIVATE)");
        return pref;
    }

    /**
     * Stored 0 means start time and any other value means end time; with nothing stored this
     * yields Start.
     */
    @NotNull
    public final static BoundaryHolder.Boundary getFeeding(@NotNull BoundaryHolder boundaryHolder) {
        Intrinsics.checkNotNullParameter(boundaryHolder, "<this>");
        int index = getPreferences().getInt("FEEDING", 0);
        //The time of feeding : default = start time, 0: start time, >0: end time
        return index == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }

    /**
     * Same 0/other mapping as feeding, but the default of 1 yields End.
     */
    @NotNull
    public final static BoundaryHolder.Boundary getSleep(@NotNull BoundaryHolder boundaryHolder) {
        Intrinsics.checkNotNullParameter(boundaryHolder, "<this>");
        int index = getPreferences().getInt("SLEEP", 1);
        //The time of sleep : default = end time, 0: start time, 1: end time
        return index == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }

    /**
     * With nothing stored, the default of 1 yields End.
     */
    @NotNull
    public final static BoundaryHolder.Boundary getDefecation(@NotNull BoundaryHolder boundaryHolder) {
        Intrinsics.checkNotNullParameter(boundaryHolder, "<this>");
        int index = getPreferences().getInt("DEFECATION", 1);
        //The time of defecation : default = end time, 0: start time, 1: end time
        return index == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }

    /**
     * With nothing stored, the default of 1 yields End.
     */
    @NotNull
    public final static BoundaryHolder.Boundary getUrine(@NotNull BoundaryHolder boundaryHolder) {
        Intrinsics.checkNotNullParameter(boundaryHolder, "<this>");
        int index = getPreferences().getInt("URINE", 1);
        //The time of urine : default = end time, 0: start time, 1: end time
        return index == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }

    /**
     *
     * @param index zero-based; the key is "CUSTOMIZE" followed by index + 1
     */
    @NotNull
    public final static BoundaryHolder.Boundary getCustomize(@NotNull BoundaryHolder boundaryHolder, int index) {
        Intrinsics.checkNotNullParameter(boundaryHolder, "<this>");
        // For example, index 0 reads "CUSTOMIZE1" and index 2 reads "CUSTOMIZE3". With nothing
        // stored the default of 1 yields End, and any value other than 0 also yields End.
        int timeRef = getPreferences().getInt("CUSTOMIZE" + (index + 1), 1);
        //The time of Customize diary : default = end time, 0: start time, 1: end time
        return timeRef == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }

    /**
     * With nothing stored, the default of 1 yields End; only 0 gives Start.
     */
    @NotNull
    public final static BoundaryHolder.Boundary getBreastPumping(@NotNull BoundaryHolder boundaryHolder) {
        Intrinsics.checkNotNullParameter(boundaryHolder, "<this>");
        int timeRef = getPreferences().getInt("BREAST_PUMPING", 1);
        //The time of breast pumping : default = end time, 0: start time, 1: end time
        return timeRef == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }

}
