/*
 * One focus listener serves two screens, chosen by the constructor: kind 0 for the main sign-in
 * activity and kind 1 for the share editor. When the watched field loses focus, it runs the
 * matching lazily held validator: the password one on sign-in, the owner-name one on the share
 * screen. Gaining focus does nothing.
 */
package app.auth;

import android.view.View;
import app.channel.FieldValidator;
import app.channel.PasswordValidator;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;
import com.briberix.www.parentingdiary.menu.share.AddEditShareActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AuthMainOrShareEditFocusListener implements View.OnFocusChangeListener {
	
	public final int kind;
	public final Object target;
	
	public AuthMainOrShareEditFocusListener(AuthSignInMainActivity authSignInMainActivity) {
		kind = 0;
		target = authSignInMainActivity;
	}
	
	public AuthMainOrShareEditFocusListener(AddEditShareActivity addEditShareActivity) {
		kind = 1;
		target = addEditShareActivity;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// kind is final and set together with target by whichever constructor ran, so the cast in
		// each branch always matches the object stored.
		switch (kind) {
			case 0: {
				AuthSignInMainActivity target = (AuthSignInMainActivity) this.target;
				int index = AuthSignInMainActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(target, "this$0");
				if (!hasFocus) {
					((PasswordValidator) target.passwordInputHelper.getValue()).validate();
				}
				break;
			}
			default: {
				AddEditShareActivity target = (AddEditShareActivity) this.target;
				int index = AddEditShareActivity.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(target, "this$0");
				if (!hasFocus) {
					((FieldValidator) target.ownerNameInputHelper.getValue()).validate();
				}
				break;
			}
		}
	}
}
