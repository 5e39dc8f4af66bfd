/*
 * Click listener that starts the sign-in screen from the main auth screen with an explicit intent,
 * without asking for a result.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

/** Opens the sign-in screen. */
public final class AuthMainToSignInListener implements View.OnClickListener {

    /**
     * The held activity serves both as the Context for the intent and as the launcher.
     */
    public final AuthMainActivity activity;

    public AuthMainToSignInListener(AuthMainActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, AuthSignInMainActivity.class));
    }
}
