package app.ui.setup;

import android.view.View;

import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;
import com.briberix.www.parentingdiary.menu.authSettings.PasswordActivity;

import launch.ActivityLauncher;
import kotlin.Pair;

/**
 * Opens the password change screen, passing no extras.
 */
public final class PasswordClickListener implements View.OnClickListener {
    public final AuthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityLauncher.startActivity(this.activity, PasswordActivity.class, new Pair[0]);
    }

    public PasswordClickListener(AuthSettingsActivity activity) {
        this.activity = activity;
    }
}
