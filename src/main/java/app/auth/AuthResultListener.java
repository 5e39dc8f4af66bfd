/*
 * Handles the completion of a Firebase authentication task for one AuthMainActivity. A failure
 * shows an error toast and then takes one of three activity error paths, chosen by exception type.
 * A success that carries a credential shows a progress message and hands the credential to the
 * activity's AuthMainFlow view model. The activity's signInType decides both which message appears
 * and which view model method runs.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWebException;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;

import app.channel.AccountType;
import app.util.AppHelper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a failed authentication task, or continues signing in with the credential
 * of a successful one.
 */
public final class AuthResultListener implements OnCompleteListener<AuthResult> {
    @Override
    public void onComplete(Task<AuthResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Exception exception = task.getException();
        if (exception != null) {
            Exception error = task.getException();
            Intrinsics.checkNotNull(error);
            AppHelper.showErrorToast(error, null);
            // The instanceof test alone is not enough: only a collision whose error code is
            // ERROR_CREDENTIAL_ALREADY_IN_USE goes to showAppleError, and any other collision
            // falls through to showAuthError.
            if (error instanceof FirebaseAuthUserCollisionException
                    && Intrinsics.areEqual(((FirebaseAuthUserCollisionException) error).getErrorCode(), "ERROR_CREDENTIAL_ALREADY_IN_USE")) {
                this.activity.showAppleError();
            } else if (error instanceof FirebaseAuthWebException) {
                // Web flow errors only clear pending messages; this listener shows no error dialog
                // for them.
                this.activity.cancelPendingMessages();
            } else {
                this.activity.showAuthError();
            }
        } else {
            AuthResult result = task.getResult();
            // A successful result without a credential ends here, so neither the progress message
            // nor any view model call happens.
            AuthCredential credential = result != null ? result.getCredential() : null;
            if (credential != null) {
                if (this.activity.signInType == AccountType.None) {
                    this.activity.showMessage(R.string.progress_msg_registering);
                } else {
                    this.activity.showMessage(R.string.progress_msg_converting_account);
                }

                int defaultIndex = AuthMainActivity.DEFAULT_INDEX;
                AuthMainFlow viewModel = (AuthMainFlow) this.activity.getAuthViewModel();
                AccountType signInType = this.activity.signInType;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(signInType, "signInType");
                // signInType None leads to reauthenticateWithCredential and any other type to
                // signInWithCredential. The message above uses the same None test to choose
                // between registering and converting.
                if (signInType != AccountType.None) {
                    viewModel.signInWithCredential(signInType, credential);
                } else {
                    viewModel.reauthenticateWithCredential(signInType, credential);
                }
            }

        }
    }

    public AuthResultListener(AuthMainActivity activity) {
        this.activity = activity;
    }

    public final AuthMainActivity activity;
}
