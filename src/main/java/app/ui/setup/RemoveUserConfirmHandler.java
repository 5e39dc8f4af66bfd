/*
 * Confirm callback from the remove-user dialog. It shows a progress message; for a signed-in uid
 * it calls the deleteUser HTTPS callable with a map holding that uid and converts the response
 * with BooleanResultContinuation. With no uid it uses a task already completed with false.
 * SwitchCompleteListener receives the result in both cases.
 */
package app.ui.setup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import app.account.AccountRepository;
import app.data.firestore2.UserRepository;
import callables.BooleanResultContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import tasks.SwitchCompleteListener;

public final class RemoveUserConfirmHandler extends Lambda implements Function1 {
    public final AuthSettingsActivity activity;

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.activity.showMessage(R.string.progress_msg_removing_user);
        final AuthServiceHolder authServiceHolder = this.activity.getPresenter();
        final UserRepository store = ((AccountRepository) authServiceHolder.repository.getValue()).getStore();
        String uid = store.getUid();
        Task task;
        if (uid == null) {
            task = Tasks.forResult(Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(task, "forResult(false)");
        } else {
            // The request payload is a one-entry map from "uid" to the current uid.
            task = store.functions.getHttpsCallable("deleteUser").call(MapsKt.mapOf(new Pair<>("uid", uid))).continueWithTask(BooleanResultContinuation.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(task, "functions.getHttpsCallab…n ?: false)\n            }");
        }
        task.addOnCompleteListener(new SwitchCompleteListener(authServiceHolder));
        return Unit.INSTANCE;
    }

    public RemoveUserConfirmHandler(AuthSettingsActivity authSettingsActivity) {
        super(1);
        this.activity = authSettingsActivity;
    }
}
