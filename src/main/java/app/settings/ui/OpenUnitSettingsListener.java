/*
 * Click handler that starts UnitSettingsActivity with no extras. The choices made on that screen
 * are written to preferences by SaveUnitSettingsListener.
 */
package app.settings.ui;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.UnitSettingsActivity;

public final class OpenUnitSettingsListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public OpenUnitSettingsListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(this.activity, UnitSettingsActivity.class));
    }
}
