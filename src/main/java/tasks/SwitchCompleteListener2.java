/*
 * Combines five more Task completion handlers behind one OnCompleteListener. The handler is chosen
 * by kind at construction and applied by casting target back in onComplete. The handlers cancel a
 * scheduled future, report password recovery, finish email registration, report a diary upload, or
 * settle a TaskCompletionSource without a value. Screen updates go through WeakReference
 * activities and are skipped when the activity is gone. Failure messages go through AppHelper with
 * no activity, or through the application context.
 */
package tasks;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import app.auth.PasswordRecoveryAuthHolder;
import app.auth.EmailRegisterAuthHolder;
import app.channel.AccountType;
import app.diary.async.DiaryUploadHolder;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util2.MiscUtilsKt;
import android.widget.Toast;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import ui.datetime.BaseDialog;
import logging.Logger2;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;

public final class SwitchCompleteListener2 implements OnCompleteListener {
    // Selects which of the merged completion handlers runs for this instance.
    public final int kind;
    /**
     * Object given to the constructor; onComplete casts it to the type that kind implies, with no
     * check.
     */
    public final Object target;

    public SwitchCompleteListener2(TaskCompletionSource taskCompletionSource) {
        this.kind = 4;
        this.target = taskCompletionSource;
    }

    /**
     * Kind 0: this future is cancelled as soon as the task completes, whatever the outcome.
     */
    public SwitchCompleteListener2(ScheduledFuture scheduledFuture) {
        this.kind = 0;
        this.target = scheduledFuture;
    }

    /**
     * Kind 2: finishes email registration for the holder's screen.
     */
    public SwitchCompleteListener2(EmailRegisterAuthHolder emailRegisterAuthHolder) {
        this.kind = 2;
        this.target = emailRegisterAuthHolder;
    }

    public SwitchCompleteListener2(PasswordRecoveryAuthHolder passwordRecoveryAuthHolder) {
        this.kind = 1;
        this.target = passwordRecoveryAuthHolder;
    }

    /**
     * Kind 3: reports the result of a diary upload for the holder's screen.
     */
    public SwitchCompleteListener2(DiaryUploadHolder diaryUploadHolder) {
        this.kind = 3;
        this.target = diaryUploadHolder;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        AuthPasswordRecoveryActivity sentActivity;
        AuthPasswordRecoveryActivity failedActivity;
        AuthRegisterFromEmailActivity authRegisterFromEmailActivity;
        AuthRegisterFromEmailActivity creationErrorActivity;
        AuthRegisterFromEmailActivity emailInUseActivity;
        AddEditDiaryActivity addEditDiaryActivity;
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            // Password recovery. On failure, the exception is toasted and, if the screen is alive,
            // the recovery-failure message is set under the email field. On success, a dialog is
            // shown with its negative and cancel buttons hidden.
            case 1:
                PasswordRecoveryAuthHolder recoveryHolder = (PasswordRecoveryAuthHolder) this.target;
                Intrinsics.checkNotNullParameter(recoveryHolder, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception recoveryException = task.getException();
                    if (recoveryException != null) {
                        AppHelper.showErrorToast(recoveryException, null);
                    }
                    WeakReference<AuthPasswordRecoveryActivity> failedRef = recoveryHolder.activityRef;
                    if (failedRef != null && (failedActivity = failedRef.get()) != null) {
                        String failedMessage = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.error_msg_sending_recovery_password_email_failed);
                        Intrinsics.checkNotNullExpressionValue(failedMessage, "resources.getString(stringResId)");
                        // Pending messages are cancelled before the error text is placed on the
                        // email input.
                        failedActivity.cancelPendingMessages();
                        AppUtils.setErrorText(failedActivity.getBinding().emailInput, failedMessage);
                        return;
                    }
                    return;
                }
                WeakReference<AuthPasswordRecoveryActivity> sentRef = recoveryHolder.activityRef;
                if (sentRef != null && (sentActivity = sentRef.get()) != null) {
                    sentActivity.cancelPendingMessages();
                    BaseDialog baseDialog = new BaseDialog(sentActivity, null, 0, 6);
                    String string = sentActivity.getResources().getString(R.string.msg_sent_recovery_password_email);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(stringResId)");
                    baseDialog.setMessage(string);
                    baseDialog.setNegativeVisible(false);
                    baseDialog.setCancelVisible(false);
                    baseDialog.show();
                    return;
                }
                return;
            // Email registration: every failure is logged first. A collision with code
            // ERROR_EMAIL_ALREADY_IN_USE gets its own message; any other failure gets the generic
            // account-creation error. Both messages appear under the email field.
            case 2:
                EmailRegisterAuthHolder registerHolder = (EmailRegisterAuthHolder) this.target;
                Intrinsics.checkNotNullParameter(registerHolder, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                Exception registerException = task.getException();
                if (registerException != null) {
                    Logger2.logException(registerException);
                    // The exception type and its error code must both match; a collision with any
                    // other code falls through to the generic message.
                    if ((registerException instanceof FirebaseAuthUserCollisionException) && Intrinsics.areEqual(((FirebaseAuthUserCollisionException) registerException).getErrorCode(), "ERROR_EMAIL_ALREADY_IN_USE")) {
                        WeakReference<AuthRegisterFromEmailActivity> emailInUseRef = registerHolder.activityRef;
                        if (emailInUseRef != null && (emailInUseActivity = emailInUseRef.get()) != null) {
                            String emailInUseMessage = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.error_msg_email_user_when_convert);
                            Intrinsics.checkNotNullExpressionValue(emailInUseMessage, "resources.getString(stringResId)");
                            emailInUseActivity.cancelPendingMessages();
                            AppUtils.setErrorText(emailInUseActivity.getBinding().emailInput, emailInUseMessage);
                            return;
                        }
                        return;
                    }
                    WeakReference<AuthRegisterFromEmailActivity> creationErrorRef = registerHolder.activityRef;
                    if (creationErrorRef != null && (creationErrorActivity = creationErrorRef.get()) != null) {
                        creationErrorActivity.cancelPendingMessages();
                        AppUtils.setErrorFromResource(creationErrorActivity.getBinding().emailInput, R.string.error_msg_email_account_creation_error);
                        return;
                    }
                    return;
                }
                // On success, if a user id is available, the broadcastAuthChanges callable is
                // called with a one-entry map holding that uid. Its returned task is not observed,
                // so the screen continues without waiting for it or checking it.
                String uid = FirebaseAuth.getInstance().getUid();
                if (uid != null) {
                    com.google.firebase.functions.FirebaseFunctions.getInstance().getHttpsCallable("broadcastAuthChanges").call(MapsKt.mapOf(new Pair("uid", uid)));
                }
                WeakReference<AuthRegisterFromEmailActivity> registeredRef = registerHolder.activityRef;
                if (registeredRef != null && (authRegisterFromEmailActivity = registeredRef.get()) != null) {
                    authRegisterFromEmailActivity.cancelPendingMessages();
                    // A screen whose signInType is AccountType.None starts IntroActivity with the
                    // combined flag value shown. Any other type returns -1, the platform's
                    // RESULT_OK, to the caller and finishes.
                    if (authRegisterFromEmailActivity.signInType == AccountType.None) {
                        Intent intent = new Intent(authRegisterFromEmailActivity, IntroActivity.class);
                        intent.addFlags(268533760);
                        authRegisterFromEmailActivity.startActivity(intent);
                        return;
                    }
                    authRegisterFromEmailActivity.setResult(-1);
                    authRegisterFromEmailActivity.finish();
                    return;
                }
                return;
            // Diary upload: a failure shows the exception toast and then a generic upload-failure
            // toast, so two messages appear in sequence.
            case 3:
                DiaryUploadHolder uploadHolder = (DiaryUploadHolder) this.target;
                Intrinsics.checkNotNullParameter(uploadHolder, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception uploadException = task.getException();
                    if (uploadException != null) {
                        AppHelper.showErrorToast(uploadException, null);
                    }
                    Toast.makeText(MiscUtilsKt.getCurrentApplication(), R.string.error_msg_upload_fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                WeakReference<AddEditDiaryActivity> diaryRef = uploadHolder.activity;
                if (diaryRef != null && (addEditDiaryActivity = diaryRef.get()) != null) {
                    addEditDiaryActivity.cancelPendingMessages();
                    Toast.makeText(addEditDiaryActivity, R.string.msg_update_diary, Toast.LENGTH_SHORT).show();
                    // The interstitial is shown only when the photo adapter holds at least one
                    // item and the activity's interstitialAd field is non-null.
                    if (!addEditDiaryActivity.getPhotoAdapter().items.isEmpty()) {
                        InterstitialAd diaryPromptDialog = addEditDiaryActivity.interstitialAd;
                        if (diaryPromptDialog != null) {
                            diaryPromptDialog.show(addEditDiaryActivity);
                        }
                    }
                    // Every success with a reachable activity ends by leaving the screen through
                    // the back dispatcher, after the toast and the optional ad.
                    addEditDiaryActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            // Kind 4: passes on only the outcome; a successful task resolves source with null,
            // dropping whatever result it carried.
            default:
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.getException() != null) {
                    Exception sourceException = task.getException();
                    Intrinsics.checkNotNull(sourceException);
                    source.setException(sourceException);
                    return;
                }
                source.setResult(null);
                return;
        }
    }
}
