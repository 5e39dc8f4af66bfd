/*
 * Dialog callback that logs the user out once the Done result arrives. It shows a progress
 * message, reads the signed-in uid from the account repository's store, and chains a
 * messaging-token fetch into TaskContinuation for that uid. When there is no uid it uses an
 * already-failed task instead, so LogoutCompleteListener is attached and receives a completion
 * either way. Any other dialog result only returns Unit.
 */
package app.ui.setup;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.listeners.account.FailedTaskFactory;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import app.account.AccountRepository;
import app.data.firestore2.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import tasks2.TaskContinuation;
import tasks.LogoutCompleteListener;
import ui.datetime.BaseDialog;

public final class LogoutConfirmHandler extends Lambda implements Function2 {
    public final AuthSettingsActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Task continueWithTask;
        BaseDialog.Result result = (BaseDialog.Result) obj;
        // Throws if the dialog delivers a null result.
        Intrinsics.checkNotNullParameter(result, "buttonType");
        if (result == BaseDialog.Result.Done) {
            this.activity.showMessage(R.string.progress_msg_log_out);
            final AuthServiceHolder authServiceHolder = this.activity.getPresenter();
            final UserRepository store = ((AccountRepository) authServiceHolder.repository.getValue()).getStore();
            final String uid = store.getUid();
            // With a uid, the token fetch chain runs. With a null uid, the task carries the
            // failure message in its exception instead.
            if (uid != null) {
                continueWithTask = FirebaseMessaging.getInstance().getToken().continueWithTask(new TaskContinuation(store, uid));
                Intrinsics.checkNotNullExpressionValue(continueWithTask, "getInstance().token\n    …          }\n            }");
            } else {
                continueWithTask = FailedTaskFactory.failedTask("Unable to retrieve UID from Auth instance.", "forException(Exception(\"…ID from Auth instance.\"))");
            }
            continueWithTask.addOnCompleteListener(new LogoutCompleteListener(authServiceHolder));
        }
        return Unit.INSTANCE;
    }

    public LogoutConfirmHandler(AuthSettingsActivity authSettingsActivity) {
        super(2);
        this.activity = authSettingsActivity;
    }
}
