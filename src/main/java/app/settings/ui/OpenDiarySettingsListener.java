/*
 * Click handler that opens the diary settings screen with an explicit intent and no extras. The
 * stored settings activity is both the launching context and the caller.
 */
package app.settings.ui;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.DiarySettingsActivity;

public final class OpenDiarySettingsListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public OpenDiarySettingsListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(this.activity, DiarySettingsActivity.class));
    }
}
