/*
 * Opens the sign-in-by-id screen from main sign-in: it hides the soft keyboard, then starts
 * AuthSignInByIdActivity with an explicit intent. The current activity is left running beneath it.
 */
package app.auth;

import android.content.Intent;
import android.view.View;
import app.ui.CommonUtilsKt;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

public final class SignInMainToSignInByIdClickListener implements View.OnClickListener {
	
	public final AuthSignInMainActivity activity;
	
	public SignInMainToSignInByIdClickListener(AuthSignInMainActivity authSignInMainActivity) {
		activity = authSignInMainActivity;
	}
	
	@Override
	public final void onClick(View view) {
		CommonUtilsKt.hideKeyboard(activity);
		activity.startActivity(new Intent(activity, AuthSignInByIdActivity.class));
	}
}
