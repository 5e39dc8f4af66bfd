/*
 * Turns editor action id 6 on the id field into a tap on loginButton through performClick, so the
 * keyboard key follows the same path as a tap. Other action ids are ignored, and false is always
 * returned so the event is not consumed.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignInByIdEditorActionListener implements TextView.OnEditorActionListener {
	
	public final AuthSignInByIdActivity activity;
	
	public SignInByIdEditorActionListener(AuthSignInByIdActivity authSignInByIdActivity) {
		activity = authSignInByIdActivity;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
		AuthSignInByIdActivity activity = this.activity;
		int index = AuthSignInByIdActivity.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (i == 6) {
			activity.getBinding().loginButton.performClick();
		}
		return false;
	}
}
