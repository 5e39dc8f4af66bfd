/*
 * Configuration screen for the 4x2 widget: passes 1 to WidgetConfigActivity.
 */
package com.briberix.www.parentingdiary.appWidget;

import app.widget.WidgetConfigActivity;

public final class AppWidget4x2ConfigureActivity extends WidgetConfigActivity {
    public AppWidget4x2ConfigureActivity() {
        super(1);
    }
}
