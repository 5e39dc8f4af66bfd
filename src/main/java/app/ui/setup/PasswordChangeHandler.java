/*
 * Runs when the password screen's save control is pressed. It proceeds only if the save button is
 * selected, all three field validators pass and the network is available. It then re-authenticates
 * the current user with their email and old password and passes the result to
 * ReauthenticateCompleteListener together with the new password and the presenter. The final
 * outcome arrives through a TaskCompletionSource whose task TaskCompleteHandler observes.
 */
package app.ui.setup;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.AuthExceptionMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.PasswordActivity;

import app.channel.ConfirmPasswordValidator;
import app.channel.PasswordValidator;
import app.diary.async.TaskCompleteHandler;
import app.firestore.callbacks.ReauthenticateCompleteListener;
import app.glide.ParcelHelper;
import com.google.firebase.auth.EmailAuthProvider;
import app.ui.MiscUtils;
import authtasks.ReauthenticateCall;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.Unit;

import java.util.Objects;

public final class PasswordChangeHandler extends Lambda implements Function1 {
    public final PasswordActivity activity;
    public final PasswordScreen page;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Task task;
        // The checks run left to right and stop at the first false one, so later validators and
        // the network check are skipped. PasswordTextWatcher sets saveButton's selected state only
        // when all three fields hold non-blank text.
        if (this.page.saveButton.isSelected() && ((PasswordValidator) this.activity.firstFieldValidator.getValue()).validate() && ((PasswordValidator) this.activity.secondFieldValidator.getValue()).validate() && ((ConfirmPasswordValidator) this.activity.confirmValidator.getValue()).validate() && this.activity.isNetworkAvailable(true)) {
            this.activity.showMessage(R.string.progress_msg_change_user_information);
            CharSequence oldPasswordText = ParcelHelper.getEditTextText(this.activity.getBinding().currentPasswordLayout);
            // Throws NullPointerException if the layout yields no text object.
            Intrinsics.checkNotNull(oldPasswordText);
            String oldPassword = oldPasswordText.toString();
            CharSequence newPasswordText = ParcelHelper.getEditTextText(this.activity.getBinding().newPasswordLayout);
            Intrinsics.checkNotNull(newPasswordText);
            String newPassword = newPasswordText.toString();
            PasswordAuthHelper presenter = this.activity.getPresenter();
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
            Intrinsics.checkNotNullParameter(newPassword, "newPassword");
            // The current user comes from the presenter's lazily created FirebaseAuth. If no user
            // is signed in, or the user has no email, the checkNotNull calls below throw.
            FirebaseUser firebaseUser = ((FirebaseAuth) presenter.auth.getValue()).currentUser;
            Intrinsics.checkNotNull(firebaseUser);
            String userEmail = MiscUtils.getUserEmail(firebaseUser);
            Intrinsics.checkNotNull(userEmail);
            // This source is handed to ReauthenticateCompleteListener. Code after this point
            // observes only the source's task, not the re-authentication task itself.
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            // Re-authenticate with the old password before changing it
            AuthCredential credential = EmailAuthProvider.getCredential(userEmail, oldPassword);
            // The re-authentication runs through the FirebaseAuth belonging to the user's own
            // FirebaseApp.
            FirebaseAuth auth = FirebaseAuth.getInstance(firebaseUser.getFirebaseApp());
            Objects.requireNonNull(auth);
            EmailAuthCredential emailAuthCredential = (EmailAuthCredential) credential.copy();
            // The ternary yields "password" when the copied credential has a non-empty password
            // and "emailLink" otherwise. A credential built from an email and the old password
            // therefore takes the first branch unless the old password is empty.
            if ("password".equals(!TextUtils.isEmpty(emailAuthCredential.password) ? "password" : "emailLink")) {
                task = new ReauthenticateCall(auth, false, firebaseUser, emailAuthCredential).run(auth, auth.requestContext, auth.passwordContext);
            } else {
                String signInLink = emailAuthCredential.signInLink;
                // In the email-link branch, checkNotEmpty throws IllegalArgumentException when the
                // credential has no link. A link that isActionCodeRejected reports produces an
                // already-failed task instead of a call.
                Preconditions.checkNotEmpty(signInLink);
                task = auth.isActionCodeRejected(signInLink) ? Tasks.forException(AuthExceptionMapper.fromStatus(new Status(17072, null))) : new ReauthenticateCall(auth, true, firebaseUser, emailAuthCredential).run(auth, auth.requestContext, auth.emailLinkContext);
            }
            task.addOnCompleteListener(new ReauthenticateCompleteListener(taskCompletionSource, presenter, newPassword));
            Task task2 = taskCompletionSource.getTask();
            Intrinsics.checkNotNullExpressionValue(task2, "{\n            val source…  source.task\n        }()");
            // TaskCompleteHandler fires when the source's task completes, not directly on the
            // re-authentication result.
            task2.addOnCompleteListener(new TaskCompleteHandler(presenter));
        }
        return Unit.INSTANCE;
    }

    public PasswordChangeHandler(PasswordScreen passwordScreen, PasswordActivity passwordActivity) {
        super(1);
        this.page = passwordScreen;
        this.activity = passwordActivity;
    }
}
