/*
 * Routes one Firebase task completion to one of four separate handlers, chosen by the constructor
 * that built the listener. Each constructor fixes kind at 0 to 3 and stores its argument in
 * target, and onComplete casts target back to the matching type. Kinds 0 and 1 reach their
 * activity through a WeakReference, so nothing is shown once that activity is gone. Kinds 1 and 2
 * show toasts through the current application context. Kind 3 turns a Firestore query into a list
 * of Account objects and completes a TaskCompletionSource with it.
 */
package app.auth;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.prilarex.PrilaRexHolder;
import app.extensions.FirestoreObjectMapper;
import app.util.AppHelper;
import app.util2.MiscUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCaseTaskListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        {
            // The constructors only ever set kind to 0, 1, 2 or 3, and kind 3 is handled by the
            // default branch.
            switch (this.kind) {
                case 0: {
                    AuthMainFlow flow = (AuthMainFlow) this.target;
                    Intrinsics.checkNotNullParameter(flow, "this$0");
                    Intrinsics.checkNotNullParameter(task, "it");
                    // On failure the toast comes first and showAuthError follows. The activity is
                    // reached only if the flow holds a reference and that activity has not been
                    // collected.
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
                case 1: {
                    PrilaRexHolder holder = (PrilaRexHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(task, "it");
                    WeakReference activityRef = holder.activityRef;
                    if (activityRef != null) {
                        PrilaRexMainActivity activity = (PrilaRexMainActivity) activityRef.get();
                        if (activity != null) {
                            // Pending messages are cancelled before the outcome is checked, so
                            // they close on both success and failure.
                            activity.cancelPendingMessages();
                        }
                    }

                    Context context;
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        if (exception != null) {
                            AppHelper.showErrorToast(exception, null);
                        }

                        // After showErrorToast, a second toast is built from
                        // error_msg_default_format, with the exception's localized message as its
                        // only format argument.
                        context = MiscUtilsKt.getCurrentApplication();
                        Object[] formatArgs = new Object[1];
                        Exception error = task.getException();
                        Intrinsics.checkNotNull(error);
                        formatArgs[0] = error.getLocalizedMessage();
                        Context appContext = MiscUtilsKt.getCurrentApplication();
                        String message = appContext.getResources().getString(R.string.error_msg_default_format, Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(stringResId, *formatArgs)");
                        Toast.makeText(context, (CharSequence) message, Toast.LENGTH_SHORT).show();
                    } else {
                        context = MiscUtilsKt.getCurrentApplication();
                        // Success shows msg_leave_story without reading the task result.
                        Toast.makeText(context, R.string.msg_leave_story, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 2: {
                    // This branch never null-checks target; a null entry code only suppresses the
                    // success toast.
                    String entryCode = (String) this.target;
                    Intrinsics.checkNotNullParameter(task, "it");
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        if (exception != null) {
                            AppHelper.showErrorToast(exception, null);
                        }
                    } else if (Intrinsics.areEqual(task.getResult(), Boolean.TRUE)
                            && entryCode != null) {
                        Context context = MiscUtilsKt.getCurrentApplication();
                        Object[] formatArgs = new Object[]{entryCode};
                        String message = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.msg_entered_record, Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(stringResId, *formatArgs)");
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                default: {
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    Intrinsics.checkNotNullParameter(source, "$source");
                    Intrinsics.checkNotNullParameter(task, "it");
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        Intrinsics.checkNotNull(exception);
                        // The failure is forwarded unchanged, so whoever waits on source.getTask()
                        // sees the same exception.
                        source.setException(exception);
                    } else {
                        QuerySnapshot querySnapshot = (QuerySnapshot) task.getResult();
                        if (querySnapshot != null) {
                            List<DocumentSnapshot> documents = querySnapshot.getDocuments();
                            ArrayList<Account> accounts = new ArrayList<>();

                            // Documents are mapped in query order, and any whose mapping returns
                            // null are dropped. For example, three documents with one unmappable
                            // give a list of two.
                            for (DocumentSnapshot document : documents) {
                                Intrinsics.checkNotNullExpressionValue(document, "it");
                                Account account = (Account) FirestoreObjectMapper.readDocument(document, Account.class);
                                if (account != null) {
                                    accounts.add(account);
                                }
                            }

                            source.setResult(accounts);
                        } else {
                            // A null snapshot still completes the source, with Kotlin's shared
                            // empty list, so the waiting task does not stay pending.
                            source.setResult(EmptyList.INSTANCE);
                        }
                    }

                    return;
                }
            }
        }
    }

    /**
     * The parameter type alone selects the handler: overload resolution, not a caller-supplied
     * flag, fixes kind.
     */
    public MultiCaseTaskListener(TaskCompletionSource target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiCaseTaskListener(String target) {
        this.kind = 2;
        this.target = target;
    }

    public MultiCaseTaskListener(AuthMainFlow target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiCaseTaskListener(PrilaRexHolder target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Both fields are final and set together in each constructor, so kind and the runtime type of
     * target stay matched.
     */
    public final int kind;
    public final Object target;
}
