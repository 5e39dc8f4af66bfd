/*
 * Completion listener whose behaviour is picked by mode: modes 0 and 1 bridge a finished task into
 * a TaskCompletionSource, and mode 2 reports the outcome of a sign-in step to the sign-in screen.
 * Mode 0 turns a failure into a null result, mode 1 passes a failure on and gives success a null
 * result, and mode 2 shows an error on failure and moves to the intro screen on success.
 */
package app.prilarex;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;
import com.briberix.www.parentingdiary.intro.IntroActivity;

import java.lang.ref.WeakReference;

import app.auth.SignInHelper;
import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class TaskDispatchListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete; the helper constructor fixes it at 2, which reaches the
     * default branch.
     */
    public final /* synthetic */ int mode;
    /**
     * Holds either the completion source or the sign-in helper, cast back in onComplete according
     * to mode.
     */
    public final /* synthetic */ Object target;

    /**
     * Meant for modes 0 and 1: the default branch casts target to SignInHelper, so any other mode
     * passed here would fail that cast.
     */
    public /* synthetic */ TaskDispatchListener(TaskCompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.target = taskCompletionSource;
    }

    public /* synthetic */ TaskDispatchListener(SignInHelper signInHelper) {
        this.mode = 2;
        this.target = signInHelper;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // a failure completes the source with null instead of failing it
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // Example: a failed setting read in the reply flow completes the source with null,
                // so whenAllComplete still gets a successful second task.
                if (task.getException() != null) {
                    taskCompletionSource.setResult(null);
                    return;
                } else {
                    taskCompletionSource.setResult(task.getResult());
                    return;
                }
            case 1:
                // forwards a failure, otherwise completes the source with null
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    taskCompletionSource2.setException(exception);
                    return;
                }
                // A successful task's result is dropped; only completion matters in this mode.
                taskCompletionSource2.setResult(null);
                return;
            default:
                SignInHelper signInHelper = (SignInHelper) this.target;
                if (task.getException() != null) {
                    Exception exception2 = task.getException();
                    if (exception2 != null) {
                        AppHelper.showErrorToast((Throwable) exception2, null);
                    }
                    // The activity is held weakly, so if the reference is unset or the activity
                    // has been collected, the failure only shows as a toast.
                    WeakReference<AuthSignInMainActivity> weakReference = signInHelper.activityRef;
                    if (weakReference != null) {
                        AuthSignInMainActivity authSignInMainActivity = weakReference.get();
                        if (authSignInMainActivity != null) {
                            authSignInMainActivity.showSignInError();
                            return;
                        }
                        return;
                    }
                    return;
                }
                WeakReference<AuthSignInMainActivity> weakReference2 = signInHelper.activityRef;
                if (weakReference2 != null) {
                    AuthSignInMainActivity authSignInMainActivity2 = weakReference2.get();
                    if (authSignInMainActivity2 != null) {
                        AuthSignInMainActivity authSignInMainActivity3 = authSignInMainActivity2;
                        // Pending messages are cancelled before the intro screen starts, and only
                        // on a still-live activity.
                        authSignInMainActivity3.cancelPendingMessages();
                        Intent intent = new Intent(authSignInMainActivity3, IntroActivity.class);
                        intent.addFlags(268533760);
                        authSignInMainActivity3.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
