/*
 * Validates a registration field when it loses focus. The activity's getEditTextWatchers map is
 * looked up by the view whose focus changed, and the FieldValidator found there, if any, runs
 * validate. One instance can therefore serve every field registered in that map.
 */
package app.auth;

import android.view.View;
import app.channel.FieldValidator;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterEmailFocusCheckListener implements View.OnFocusChangeListener {
	
	public final AuthRegisterFromEmailActivity activity;
	
	public RegisterEmailFocusCheckListener(AuthRegisterFromEmailActivity authRegisterFromEmailActivity) {
		activity = authRegisterFromEmailActivity;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		AuthRegisterFromEmailActivity activity = this.activity;
		int index = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (!hasFocus) {
			FieldValidator validator = (FieldValidator) activity.getEditTextWatchers().get(view);
			// A view with no entry in the map is skipped without error.
			if (validator != null) {
				validator.validate();
			}
		}
	}
}
