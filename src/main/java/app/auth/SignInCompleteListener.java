/*
 * Handles sign-in task completion for two screens, with kind fixed by the constructor: 0 for an
 * AuthMainFlow and 1 for a SignInByIdAuthHolder. For the main flow, success stores the signed-in
 * user's uid through the flow's app service and then navigates, and failure shows a toast and the
 * activity's auth error. For sign-in by id, pending messages are cleared, a failure puts an error
 * on the id field, and success opens IntroActivity. Activities are reached through WeakReferences,
 * so UI steps are skipped when the reference is unset or cleared.
 */
package app.auth;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;
import com.briberix.www.parentingdiary.extensions.NoUserException;
import com.briberix.www.parentingdiary.intro.IntroActivity;

import app.util.AppHelper;
import app.util.AppUtils;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class SignInCompleteListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        {
            // Any kind other than 0 takes the sign-in-by-id path; only 0 and 1 are ever assigned.
            switch (this.kind) {
                case 0: {
                    AuthMainFlow flow = (AuthMainFlow) this.target;
                    Intrinsics.checkNotNullParameter(flow, "this$0");
                    Intrinsics.checkNotNullParameter(task, "it");
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        if (exception != null) {
                            AppHelper.showErrorToast(exception, null);
                        }

                        WeakReference activityRef = flow.activityRef;
                        if (activityRef != null) {
                            AuthMainActivity activity = (AuthMainActivity) activityRef.get();
                            if (activity != null) {
                                activity.showAuthError();
                            }
                        }
                    } else {
                        // The success path casts the result to AuthResult and calls getUser on it
                        // directly, so kind 0 must only be attached to tasks that yield an
                        // AuthResult.
                        FirebaseUser user = ((AuthResult) task.getResult()).getUser();
                        if (user != null) {
                            String userValue = user.getUid();
                            if (userValue != null) {
                                // The uid is stored before navigateAfterAuth is called. A null
                                // user or uid skips the store but still navigates.
                                flow.getAppService().storeValue(userValue);
                            }
                        }

                        WeakReference activityRef = flow.activityRef;
                        if (activityRef != null) {
                            AuthMainActivity activity = (AuthMainActivity) activityRef.get();
                            if (activity != null) {
                                activity.navigateAfterAuth();
                            }
                        }
                    }
                    return;
                }
                default: {
                    SignInByIdAuthHolder holder = (SignInByIdAuthHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(task, "it");
                    WeakReference activityRef;
                    if (task.getException() != null) {
                        activityRef = holder.activityRef;
                        if (activityRef != null) {
                            AuthSignInByIdActivity activity = (AuthSignInByIdActivity) activityRef.get();
                            if (activity != null) {
                                // Pending messages are cancelled on both outcomes, but only while
                                // the activity is still alive.
                                activity.cancelPendingMessages();
                            }
                        }

                        Exception exception = task.getException();
                        // NoUserException and FirebaseAuthInvalidUserException both show
                        // error_msg_invalid_id on the id field. Any other exception shows the
                        // generic error_msg_default on that same field.
                        if (!(exception instanceof NoUserException) && !(exception instanceof FirebaseAuthInvalidUserException)) {
                            activityRef = holder.activityRef;
                            if (activityRef != null) {
                                AuthSignInByIdActivity activity = (AuthSignInByIdActivity) activityRef.get();
                                if (activity != null) {
                                    AppUtils.setErrorFromResource(activity.getBinding().idLayout, R.string.error_msg_default);
                                }
                            }
                        } else {
                            activityRef = holder.activityRef;
                            if (activityRef != null) {
                                AuthSignInByIdActivity activity = (AuthSignInByIdActivity) activityRef.get();
                                if (activity != null) {
                                    AppUtils.setErrorFromResource(activity.getBinding().idLayout, R.string.error_msg_invalid_id);
                                }
                            }
                        }
                    } else {
                        activityRef = holder.activityRef;
                        if (activityRef != null) {
                            AuthSignInByIdActivity activity = (AuthSignInByIdActivity) activityRef.get();
                            if (activity != null) {
                                activity.cancelPendingMessages();
                                // Success reads nothing from the task result; it only clears
                                // messages and starts IntroActivity from the still-live activity.
                                Intent intent = new Intent(activity, IntroActivity.class);
                                // new task, clear task, no animation
                                intent.addFlags(268533760);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * The parameter type selects kind, and onComplete later casts target back to that same type.
     */
    public SignInCompleteListener(AuthMainFlow target) {
        this.kind = 0;
        this.target = target;
    }

    public SignInCompleteListener(SignInByIdAuthHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
