/*
 * Click listener that opens the e-mail registration screen from the main auth screen. The
 * activity's cached sign-in type decides whether the screen is launched plainly or for a result.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;

import app.channel.AccountType;

/** Opens the e-mail registration screen, for a result when a sign-in type is set. */
public final class AuthMainToRegisterListener implements View.OnClickListener {

    public final AuthMainActivity activity;

    public AuthMainToRegisterListener(AuthMainActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AuthRegisterFromEmailActivity.class);
        // When a sign-in type is already known, the result comes back to the activity under
        // REQUEST_SIGN_UP. With None the launch is plain and no result is delivered.
        if (activity.signInType != AccountType.None) {
            activity.startActivityForResult(intent, activity.REQUEST_SIGN_UP);
        } else {
            activity.startActivity(intent);
        }
    }
}
