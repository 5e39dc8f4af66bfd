package app.ui.setup;

import android.view.View;

import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import launch.ActivityLauncher;
import kotlin.Pair;

/**
 * Opens the profile screen, passing no extras.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final AuthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityLauncher.startActivity(this.activity, ProfileActivity.class, new Pair[0]);
    }

    public ProfileClickListener(AuthSettingsActivity activity) {
        this.activity = activity;
    }
}
