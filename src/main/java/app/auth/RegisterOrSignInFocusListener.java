/*
 * Focus listener reused by two screens. Kind 0 validates the registration field that lost focus
 * through the activity's getEditTextWatchers map, and kind 1 runs the sign-in-by-id screen's
 * lazily created IdValidator. kind and target are set together by the constructor, so each
 * branch's cast matches what was stored.
 */
package app.auth;

import android.view.View;
import app.channel.FieldValidator;
import app.channel.IdValidator;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterOrSignInFocusListener implements View.OnFocusChangeListener {
	
	public final int kind;
	public final Object target;
	
	public RegisterOrSignInFocusListener(AuthRegisterFromEmailActivity authRegisterFromEmailActivity) {
		kind = 0;
		target = authRegisterFromEmailActivity;
	}
	
	public RegisterOrSignInFocusListener(AuthSignInByIdActivity authSignInByIdActivity) {
		kind = 1;
		target = authSignInByIdActivity;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		switch (kind) {
			case 0: {
				AuthRegisterFromEmailActivity target = (AuthRegisterFromEmailActivity) this.target;
				int index = AuthRegisterFromEmailActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(target, "this$0");
				if (!hasFocus) {
					FieldValidator validator = (FieldValidator) target.getEditTextWatchers().get(v);
					// No entry for the view means there is nothing to validate.
					if (validator != null) {
						validator.validate();
					}
				}
				break;
			}
			default: {
				AuthSignInByIdActivity target = (AuthSignInByIdActivity) this.target;
				int index = AuthSignInByIdActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(target, "this$0");
				// The first getValue builds the validator; later focus losses reuse the same
				// instance.
				if (!hasFocus) {
					((IdValidator) target.inputValidator.getValue()).validate();
				}
				break;
			}
		}
	}
}
