/*
 * Reacts to a finished Facebook login for one AuthMainActivity. If the user declined any
 * permission, a snackbar about the email permission appears, worded by whether the activity's
 * signInType is None. Otherwise a progress message is shown, and a FacebookAuthCredential built
 * from the access token is passed to the activity's view model. Cancellation and errors are
 * received here, but they trigger no action.
 */
package app.auth;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FacebookAuthCredential;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;

import callbacks.LoginCallback;
import app.channel.AccountType;
import login.FacebookLoginResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the Facebook login result: shows a message when permissions were declined,
 * otherwise signs in with the Facebook credential.
 */
public final class FacebookLoginCallback implements LoginCallback {
	public final AuthMainActivity activity;

	@Override
	public void onSuccess(Object value) {
		// The value is cast without a check, so the login machinery must deliver a
		// FacebookLoginResult here.
		FacebookLoginResult result = (FacebookLoginResult) value;
		AccountType signInType = AccountType.None;
		Snackbar snackbar;
		// Any declined permission stops the sign-in, because the test is only whether the declined
		// set is non-empty.
		if (!result.declinedPermissions.isEmpty()) {
			int defaultIndex = AuthMainActivity.DEFAULT_INDEX;
			if (this.activity.signInType == signInType) {
				snackbar = Snackbar.make(this.activity.getBinding().getRoot(),
						R.string.error_msg_facebook_email_permission_for_first_user, 0);
			} else {
				snackbar = Snackbar.make(this.activity.getBinding().getRoot(),
						R.string.error_msg_facebook_email_permission_for_anonymous_user, 0);
			}
			snackbar.show();
		} else {
			if (this.activity.signInType == signInType) {
				this.activity.showMessage(R.string.progress_msg_registering);
			} else {
				this.activity.showMessage(R.string.progress_msg_converting_account);
			}
			int defaultIndex = AuthMainActivity.DEFAULT_INDEX;
			AuthMainFlow viewModel = this.activity.getAuthViewModel();
			AccountType currentType = this.activity.signInType;
			AccessToken accessToken = result.accessToken;
			Objects.requireNonNull(viewModel);
			Intrinsics.checkNotNullParameter(currentType, "signInType");
			Intrinsics.checkNotNullParameter(accessToken, "accessToken");
			String token = accessToken.getToken();
			FacebookAuthCredential credential = new FacebookAuthCredential(token);
			// As in AuthResultListener, None leads to reauthenticateWithCredential and any other
			// type to signInWithCredential, here with the Facebook credential.
			if (currentType != signInType) {
				viewModel.signInWithCredential(currentType, credential);
			} else {
				viewModel.reauthenticateWithCredential(currentType, credential);
			}
		}

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(FacebookException error) {

	}

	public FacebookLoginCallback(AuthMainActivity activity) {
		this.activity = activity;
	}
}
