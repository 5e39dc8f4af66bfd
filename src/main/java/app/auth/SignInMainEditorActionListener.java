/*
 * Maps editor action id 6 from the main sign-in form to performClick on the login view's
 * loginButton, so the keyboard key runs the button's own click handling. Other action ids do
 * nothing, and returning false leaves the event to default handling.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignInMainEditorActionListener implements TextView.OnEditorActionListener {
	
	public final AuthSignInMainActivity activity;
	
	public SignInMainEditorActionListener(AuthSignInMainActivity authSignInMainActivity) {
		activity = authSignInMainActivity;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
		AuthSignInMainActivity activity = this.activity;
		int index = AuthSignInMainActivity.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (i == 6) {
			activity.getLoginView().loginButton.performClick();
		}
		return false;
	}
}
