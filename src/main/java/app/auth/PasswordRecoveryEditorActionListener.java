/*
 * Lets the keyboard's action key on the recovery screen stand in for the send button. For editor
 * action id 6 it calls performClick on sendButton, so the button's own click handling runs just as
 * for a tap.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecoveryEditorActionListener implements TextView.OnEditorActionListener {
	
	public final AuthPasswordRecoveryActivity activity;
	
	public PasswordRecoveryEditorActionListener(AuthPasswordRecoveryActivity authPasswordRecoveryActivity) {
		activity = authPasswordRecoveryActivity;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
		AuthPasswordRecoveryActivity activity = this.activity;
		int flags = AuthPasswordRecoveryActivity.NO_FLAGS;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (i == 6) {
			activity.getBinding().sendButton.performClick();
		}
		// Returns false for every action, leaving the event unconsumed so default editor handling
		// still runs.
		return false;
	}
}
