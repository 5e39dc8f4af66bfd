/*
 * Click listener that turns any click on its view into a call to the stored activity's
 * onBackPressed, as if Back had been pressed.
 */
package app.widget;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {
    public final WidgetConfigActivity activity;

    public BackPressClickListener(WidgetConfigActivity widgetConfigActivity) {
        this.activity = widgetConfigActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
