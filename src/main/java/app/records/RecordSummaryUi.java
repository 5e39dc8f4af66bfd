/*
 * Builds in code the view tree for a record summary card: a vertical layout with a background
 * color, an all-caps title and an empty row container below it. The row container and the
 * summaryViews map start empty. RecordSummaryView.setSettings fills both, registering each value
 * label under its setting status, and updateSummary later looks labels up there. As a Screen it
 * exposes the supplied context and uses the outer layout as the root.
 */
package app.records;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import app.dalnenor.ViewBuilderKt;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.LayoutUtils;
import app.widget.LinearDisplayMetrics;

import com.karumi.dexter.R;

import java.util.HashMap;

import ui3.Screen;

public final class RecordSummaryUi implements Screen {
    public final Context context;
    public final LinearLayout rootLayout;
    public final LinearLayout rowContainer;
    /**
     * Value labels keyed by setting status. A status with no entry means updateSummary writes
     * nothing for it.
     */
    public HashMap<Integer, TextView> summaryViews;

    public RecordSummaryUi(Context ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.context = ctx;

        // Created before the outer layout so it can be added below the title once its margins are
        // set.
        this.rowContainer = LinearLayoutFactory.withOrientation(p_2.C(this.getContext(), 0), -1, 1);

        LinearLayout linearLayout = LinearLayoutFactory.withOrientation(p_2.C(this.getContext(), 0), -1, 1);
        linearLayout.setBackgroundColor(p_2.i(linearLayout));

        Context context = linearLayout.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        TextView titleView = (TextView) ViewBuilderKt.createIdentifiedView(context, 0, p_2.y(context), TextView.class, -1);
        androidx.core.widget.TextViewCompat.setTextAppearance(titleView, R.style.TextAppearance_MaterialComponents_Body1);
        titleView.setTextColor(p_2.p(titleView));
        titleView.setAllCaps(true);
        titleView.setText(com.briberix.www.parentingdiary.R.string.record_summary);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Margins are dp times screen density,
        // truncated, so 24dp at density 2.75 gives 66px.
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        Context context1 = linearLayout.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "context");
        titleLayoutParams.topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(context1, "resources").density * 24);
        Context context2 = linearLayout.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
        int titleMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(context2, "resources").density * 12);
        titleLayoutParams.leftMargin = titleMargin;
        titleLayoutParams.rightMargin = titleMargin;

        // Adds the title and returns the layout params for the rows below it
        LinearLayout.LayoutParams topLayoutParams = LayoutUtils.addViewWithParams(linearLayout, titleView, titleLayoutParams, -1, -2);
        // The row container gets 16dp above, 24dp below and 12dp on each side, which is 32, 48 and
        // 24px at density 2.
        Context context4 = linearLayout.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
        topLayoutParams.topMargin = (int) (DisplayMetricsUtils.getDisplayMetrics(context4, "resources").density * 16);
        topLayoutParams.bottomMargin = (int) (LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density * 24);
        int density = (int) (LinearDisplayMetrics.getDisplayMetrics(linearLayout, "context", "resources").density * 12);
        topLayoutParams.leftMargin = density;
        topLayoutParams.rightMargin = density;
        linearLayout.addView(this.rowContainer, topLayoutParams);

        this.rootLayout = linearLayout;
        // Starts empty, so until setSettings runs there are no rows and no labels to update.
        this.summaryViews = new HashMap<>();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
