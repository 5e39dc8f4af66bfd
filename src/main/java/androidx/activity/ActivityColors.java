/*
 * Static wrappers that forward to p_2, except the error colour, which is read from MaterialColors
 * directly. Several names map to one p_2 method. viewFactory, getViewFactory and viewInflater all
 * return p_2.y, the primary and body text names all return p_2.m, and both accent names return
 * p_2.r, so a change in p_2 changes every alias at once. Colours are read from the theme of the
 * view passed in, so views in differently themed contexts can get different values.
 */
package androidx.activity;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import ui3.ViewInflater;

/**
 * Readable names of the view helpers of p_2: themed contexts, the view factory, theme attributes
 * and colours.
 */
public final class ActivityColors {
    private ActivityColors() {
    }

    public static Context wrapContext(Context context, int theme) {
        return p_2.C(context, theme);
    }

    public static ViewInflater viewFactory(Context context) {
        return p_2.y(context);
    }

    public static ViewInflater getViewFactory(Context context) {
        return p_2.y(context);
    }

    public static ViewInflater viewInflater(Context context) {
        return p_2.y(context);
    }

    public static ViewInflater generateViewId(Context context) {
        return p_2.y(context);
    }

    public static TypedValue resolveAttribute(Resources.Theme theme, int attr) {
        return p_2.c(theme, attr);
    }

    /**
     * Accepts an attribute that holds either a colour literal or a colour resource; p_2.d tells
     * the two apart.
     */
    public static int resolveColor(Context context, int attr) {
        return p_2.d(context, attr);
    }

    public static int accentColor(View view) {
        return p_2.r(view);
    }

    public static int getAccentColor(View view) {
        return p_2.r(view);
    }

    public static int backgroundColor(View view) {
        return p_2.i(view);
    }

    public static int getBackgroundColor(View view) {
        return p_2.i(view);
    }

    public static int surfaceColor(View view) {
        return p_2.u(view);
    }

    public static int primaryTextColor(View view) {
        return p_2.m(view);
    }

    public static int getPrimaryTextColor(View view) {
        return p_2.m(view);
    }

    public static int textColorPrimary(View view) {
        return p_2.m(view);
    }

    public static int getBodyTextColor(View view) {
        return p_2.m(view);
    }

    public static int textColorSecondary(View view) {
        return p_2.l(view);
    }

    public static int tintColor(View view) {
        return p_2.p(view);
    }

    public static int getErrorTextColor(View view) {
        // MaterialColors.getColor throws when the view's theme does not define colorError.
        return MaterialColors.getColor(view, com.briberix.www.parentingdiary.R.attr.colorError);
    }
}
