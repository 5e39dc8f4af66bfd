/*
 * Click handler that passes the settings activity and its current miveVoSettings list to
 * MiveVoSettingsActivity.launch, so that screen starts from the list MiveVoSettingCacheListener
 * keeps updated.
 */
package app.settings.ui;

import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.MiveVoSettingsActivity;

public final class OpenMiveVoSettingsListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public OpenMiveVoSettingsListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        MiveVoSettingsActivity.launch(activity, activity.miveVoSettings);
    }

}
