/*
 * A no-argument function that builds the GrowthChartCard for a GrowthChartView2, using that view's
 * measureType.
 */
package app.chart;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GrowthChartUiLoader extends Lambda implements Function0 {
    public final Context context;
    public final GrowthChartView2 chartView;
    public GrowthChartUiLoader(Context context, GrowthChartView2 chartView2) {
        super(0);
        this.context = context;
        this.chartView = chartView2;
    }
    @Override
    public Object invoke() {
        // measureType is read when invoke runs, after the view's constructor has assigned it.
        return new GrowthChartCard(this.context, this.chartView.measureType);
    }
}
