/*
 * One-shot layout listener that gives the config activity's content view a minimum height. After
 * the first layout pass it detaches itself, measures the view, and raises the height to 120dp in
 * mode 0 or 194dp in any other mode when the measured height is smaller.
 */
package app.widget;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.locale.WidgetSettingsHolder;
import app.prefs.AppWidgetStoreKt;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetConfigActivity activity;

    public LayoutHeightListener(WidgetConfigActivity widgetConfigActivity) {
        this.activity = widgetConfigActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs once; the setLayoutParams below requests a new layout, which
        // would otherwise call this listener again.
        this.activity.getBinding().contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int measuredHeight = this.activity.getBinding().contentView.getMeasuredHeight();
        AppWidgetStoreKt.getCacheVersion(WidgetSettingsHolder.INSTANCE);
        // dp converted to pixels by density, e.g. mode 0 at density 2.0 gives 240 px.
        int pixels = (int) ((this.activity.mode == 0 ? 120 : 194) * this.activity.getResources().getDisplayMetrics().density);
        if (pixels > measuredHeight) {
            // -1 is MATCH_PARENT, so the width fills the parent while the height becomes the
            // minimum.
            this.activity.getBinding().contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, pixels));
        }
    }
}
