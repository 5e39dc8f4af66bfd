package app.ui.setup;

import android.view.View;

import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;

/**
 * Opens the profile screen, passing no extras.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final AuthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnkoInternals.internalStartActivity(this.activity, ProfileActivity.class, new Pair[0]);
    }

    public ProfileClickListener(AuthSettingsActivity activity) {
        this.activity = activity;
    }
}
