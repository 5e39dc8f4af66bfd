/*
 * Builds in code the view tree for one growth record page: a LinearLayout holding the header view
 * above the chart view, placed inside a NestedScrollView that serves as the root. Both views get
 * the same record type. The presenter later fills them through the public header and chart fields.
 */
package app.selterex;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.p_2;
import androidx.core.widget.NestedScrollView;

import app.chart.GrowthChartView;
import app.chart.GrowthChartView2;
import app.firestore.callbacks.LinearLayoutFactory;
import app.util.DisplayMetricsUtils;
import app.widget.ScrollViewFactory;

import ui3.Screen;

public final class SelteRexLayout
implements Screen {

    public final Context context;

        public final GrowthChartView2 header;

        public final GrowthChartView chart;

        public final NestedScrollView scrollView;

        @Override
        public Context getContext() {
                return this.context;
            }

    /**
     * type is the record type code, passed unchanged to both chart views.
     */
    public SelteRexLayout(Context context, int type) {
        super();
        this.context = context;
        this.header = new GrowthChartView2(context, type);
        this.chart = new GrowthChartView(context, type);
        LinearLayout linearLayout = LinearLayoutFactory.create(p_2.C(context, 0), -1, 1);
        linearLayout.setBackgroundColor(p_2.j(linearLayout));
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the header spans the full
        // width and takes its own height.
        linearLayout.addView(header, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        Context context2 = linearLayout.getContext();
        // A 4dp gap converted to pixels by screen density, e.g. 4 × 2.0 gives 8px on a density-2.0
        // screen; the int cast truncates fractions.
        layoutParams.topMargin = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(context2, "resources").density);
        linearLayout.addView(chart, layoutParams);
        NestedScrollView nestedScrollView = ScrollViewFactory.createNestedScrollView(
            p_2.C(linearLayout.getContext(), 0), null, -1);
        nestedScrollView.addView(linearLayout, new FrameLayout.LayoutParams(-1, -1, -1));
        // Fill viewport stretches the content to at least the scroll view's height when the charts
        // are shorter than the screen.
        nestedScrollView.setFillViewport(true);
        nestedScrollView.setVerticalFadingEdgeEnabled(true);
        this.scrollView =  nestedScrollView;
        return;
    }

        @Override
        public View getRoot() {
                return this.scrollView;
            }
}
