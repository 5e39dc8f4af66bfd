/*
 * Adds an ad view to a constraint layout and returns a context derived from the layout's context
 * and the given theme. The child's constraint parameters are validated before the view is added
 * with the params argument.
 */
package app.dalnenor;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class ConstraintLayoutChildKt {
    public static final Context addViewAndResolveContext(ConstraintLayout.LayoutParams childParams, ConstraintLayout layout, AdView child, ConstraintLayout.LayoutParams params, String argumentName, int theme) {
        childParams.validate();
        layout.addView(child, params);
        Context context = layout.getContext();
        return androidx.activity.p_2.C(context, theme);
    }
}
