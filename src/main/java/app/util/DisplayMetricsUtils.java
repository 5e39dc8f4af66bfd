/*
 * Looks up the DisplayMetrics of a Context's Resources, or of a View's Context, using Kotlin null
 * checks whose messages are supplied by the caller. Every Context overload delegates to
 * getDisplayMetrics(Context, String). The View overloads pass through of(View, ...), which checks
 * the context and then makes that same call.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayMetricsUtils {

    public static DisplayMetrics getDisplayMetrics(Context context, String str) {
        Resources resources = context.getResources();
        // Throws a NullPointerException that uses str as its message when getResources returns
        // null, instead of failing later on getDisplayMetrics.
        Intrinsics.checkNotNull(resources, str);
        return resources.getDisplayMetrics();
    }

    public static DisplayMetrics displayMetrics(Context context, String str) {
        return getDisplayMetrics(context, str);
    }

    public static DisplayMetrics displayMetricsOf(Context context, String str) {
        return getDisplayMetrics(context, str);
    }

    public static DisplayMetrics of(Context context, String str) {
        return getDisplayMetrics(context, str);
    }

    /** The display metrics of the view's context; the strings name the values for the null checks. */
    public static DisplayMetrics of(View view, String contextName, String resourcesName) {
        Context context = view.getContext();
        // The context is checked before getDisplayMetrics is called, so a null context reports
        // contextName and not resourcesName.
        Intrinsics.checkNotNull(context, contextName);
        return getDisplayMetrics(context, resourcesName);
    }

    public static DisplayMetrics getDisplayMetrics(View view, String contextName, String resourcesName) {
        return of(view, contextName, resourcesName);
    }

    public static DisplayMetrics displayMetricsOf(View view, String contextName, String resourcesName) {
        return of(view, contextName, resourcesName);
    }
}
