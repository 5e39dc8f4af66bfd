/*
 * Click handler that starts TemperatureRecordSettingsActivity from the stored settings activity.
 * The activity reference is fixed at construction, so each listener belongs to one screen
 * instance.
 */
package app.settings.ui;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.TemperatureRecordSettingsActivity;

public final class OpenTemperatureSettingsListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public OpenTemperatureSettingsListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(this.activity, TemperatureRecordSettingsActivity.class));
    }
}
