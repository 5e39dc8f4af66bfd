/*
 * Keeps a vertical layout's top padding at 24dp plus the system window top inset, recomputing it
 * whenever insets are dispatched. The other sides keep their padding.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.util.DisplayMetricsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalLayoutInsetsListener implements OnApplyWindowInsetsListener {
    public final LinearLayout layout;

    public VerticalLayoutInsetsListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        View verticalLayout = this.layout;
        Intrinsics.checkNotNullParameter(verticalLayout, "$this_verticalLayout");
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        int topInset = insets.getSystemWindowInsetTop();
        Context context = verticalLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // 24dp below the top inset
        int top = (int)(24 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density) + topInset;
        verticalLayout.setPadding(verticalLayout.getPaddingLeft(), top, verticalLayout.getPaddingRight(), verticalLayout.getPaddingBottom());
        // Insets are returned unchanged, so they are not consumed here.
        return insets;
    }
}
