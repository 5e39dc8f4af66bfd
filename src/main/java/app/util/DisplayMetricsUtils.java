package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayMetricsUtils {

    public static DisplayMetrics getDisplayMetrics(Context context, String str) {
        Resources resources = context.getResources();
        // str is the message used if getResources() returns null.
        Intrinsics.checkNotNull(resources, str);
        return resources.getDisplayMetrics();
    }
}
