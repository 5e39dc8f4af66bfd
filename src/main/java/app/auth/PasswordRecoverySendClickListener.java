/*
 * Handles a tap on the recovery screen's send control by hiding the keyboard and then checking the
 * input. Only if the e-mail validator passes and the network check succeeds does it show a
 * progress message and start a password reset request for the typed address. The FirebaseAuth
 * comes from the activity's PasswordRecoveryAuthHolder, and the request's completion goes to a
 * SwitchCompleteListener2 holding that same holder. Failing either check ends the click with no
 * message and no request.
 */
package app.auth;

import android.view.View;
import android.widget.EditText;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;
import app.channel.EmailValidator;
import app.ui.CommonUtilsKt;
import authtasks.PasswordResetEmailRequest;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import tasks.SwitchCompleteListener2;
import java.util.Objects;

public final class PasswordRecoverySendClickListener implements View.OnClickListener {
	
	public final AuthPasswordRecoveryActivity activity;
	
	public PasswordRecoverySendClickListener(AuthPasswordRecoveryActivity authPasswordRecoveryActivity) {
		activity = authPasswordRecoveryActivity;
	}
	
	@Override
	public final void onClick(View view) {
		CommonUtilsKt.hideKeyboard(activity);
		// Validation runs first, so an invalid address never reaches the network check.
		if (((EmailValidator) activity.inputHelper.getValue()).validate() && activity.isNetworkAvailable(true)) {
			activity.showMessage(R.string.progress_msg_send);
			PasswordRecoveryAuthHolder holder = activity.getPresenter();
			EditText editText = activity.getBinding().emailInput.getEditText();
			// Stops with a NullPointerException if the input layout has no EditText attached.
			Intrinsics.checkNotNull(editText);
			String email = editText.getText().toString();
			Objects.requireNonNull(holder);
			Intrinsics.checkNotNullParameter(email, "email");
			FirebaseAuth firebaseAuth = (FirebaseAuth) holder.auth.getValue();
			Objects.requireNonNull(firebaseAuth);
			// checkNotEmpty rejects an empty address with an exception before the request is
			// built.
			Preconditions.checkNotEmpty(email);
			Preconditions.checkNotEmpty(email);
			ActionCodeSettings settings = new ActionCodeSettings(new ActionCodeSettings.Builder());
			settings.s = 1;
			new PasswordResetEmailRequest(firebaseAuth, email, settings).execute(firebaseAuth, firebaseAuth.i, firebaseAuth.k).addOnCompleteListener(new SwitchCompleteListener2(holder));
		}
	}
}
