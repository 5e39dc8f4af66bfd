/*
 * Adds an app bar to a coordinator layout with the given params, then returns a context derived
 * from the layout's context and the given theme. The add happens first, so the app bar is already
 * attached when the context is built.
 */
package app.dalnenor;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorAppBarKt {
    public static final Context addAppBarAndResolveContext(CoordinatorLayout layout, AppBarLayout appBar, CoordinatorLayout.LayoutParams params, String argumentName, int theme) {
        layout.addView(appBar, params);
        Context context = layout.getContext();
        return androidx.activity.p_2.C(context, theme);
    }
}
