/*
 * Configuration screen for the 4x1 widget: passes 0 to WidgetConfigActivity and runs
 * migrateLegacyWidgets on the shared WidgetSettingsHolder when constructed.
 */
package com.briberix.www.parentingdiary.appWidget;

import app.widget.WidgetConfigActivity;
import app.prefs.AppWidgetStoreKt;
import app.locale.WidgetSettingsHolder;

public final class AppWidget4x1ConfigureActivity extends WidgetConfigActivity {
    public AppWidget4x1ConfigureActivity() {
        super(0);
        AppWidgetStoreKt.migrateLegacyWidgets(WidgetSettingsHolder.INSTANCE);
    }
}
