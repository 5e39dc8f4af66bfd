/*
 * Focus listener shared by the e-mail registration screen (kind 0) and the share editor (kind 1);
 * the constructor used fixes both kind and the type of target. When a field loses focus, the
 * registration branch looks up the view's FieldValidator in the getEditTextWatchers map, while the
 * share branch runs the editor's lazily held e-mail validator. Gaining focus does nothing in
 * either case.
 */
package app.auth;

import android.view.View;
import app.channel.FieldValidator;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterOrShareFocusListener implements View.OnFocusChangeListener {
	
	public final int kind;
	public final Object target;
	
	public RegisterOrShareFocusListener(AuthRegisterFromEmailActivity authRegisterFromEmailActivity) {
		kind = 0;
		target = authRegisterFromEmailActivity;
	}
	
	public RegisterOrShareFocusListener(AddEditShareActivity addEditShareActivity) {
		kind = 1;
		target = addEditShareActivity;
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
					// Views without a map entry are skipped.
					if (validator != null) {
						validator.validate();
					}
				}
				break;
			}
			default: {
				AddEditShareActivity target = (AddEditShareActivity) this.target;
				int index = AddEditShareActivity.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(target, "this$0");
				if (!hasFocus) {
					((FieldValidator) target.emailInputHelper.getValue()).validate();
				}
				break;
			}
		}
	}
}
