/*
 * Focus listener for the recovery screen's e-mail field. When the field loses focus, it reads the
 * activity's Lazy EmailValidator, which creates the validator on first access; gaining focus does
 * nothing.
 */
package app.auth;

import android.view.View;
import app.channel.EmailValidator;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecoveryFocusListener implements View.OnFocusChangeListener {
	
	public final AuthPasswordRecoveryActivity activity;
	
	public PasswordRecoveryFocusListener(AuthPasswordRecoveryActivity authPasswordRecoveryActivity) {
		activity = authPasswordRecoveryActivity;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		AuthPasswordRecoveryActivity activity = this.activity;
		int flags = AuthPasswordRecoveryActivity.NO_FLAGS;
		// Throws a NullPointerException on each focus change if the listener was built with a null
		// activity.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (!hasFocus) {
			EmailValidator value = (EmailValidator) activity.inputHelper.getValue();
		}
	}
}
