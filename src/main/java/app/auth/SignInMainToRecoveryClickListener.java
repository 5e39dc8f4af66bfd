/*
 * Opens the password recovery screen from main sign-in: it hides the soft keyboard, then starts
 * AuthPasswordRecoveryActivity with an explicit intent. The current activity is not finished here,
 * so it stays on the back stack.
 */
package app.auth;

import android.content.Intent;
import android.view.View;
import app.ui.CommonUtilsKt;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

public final class SignInMainToRecoveryClickListener implements View.OnClickListener {
	
	public final AuthSignInMainActivity activity;
	
	public SignInMainToRecoveryClickListener(AuthSignInMainActivity authSignInMainActivity) {
		activity = authSignInMainActivity;
	}
	
	@Override
	public final void onClick(View view) {
		CommonUtilsKt.hideKeyboard(activity);
		activity.startActivity(new Intent(activity, AuthPasswordRecoveryActivity.class));
	}
}
