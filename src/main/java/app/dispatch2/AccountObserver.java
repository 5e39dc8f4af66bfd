package app.dispatch2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.account.AccountRepository;
import app.auth.SignInByIdAuthHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks on the account data; the constructor sets the kind and the target. Kind 0: after a
 * sign-in by ID, loads the user and the accounts before the app starts again.
 */
public final class AccountObserver implements Continuation {
    public final int kind;
    public final Object target;

    public AccountObserver(SignInByIdAuthHolder holder) {
        this.kind = 0;
        this.target = holder;
    }

    @Override
    public Object then(Task task) throws Exception {
        SignInByIdAuthHolder holder = (SignInByIdAuthHolder) this.target;
        Intrinsics.checkNotNullParameter(task, "it");
        // A sign-in failure is rethrown before any sync starts.
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            throw exception;
        }
        AccountRepository repository = (AccountRepository) holder.appService.getValue();
        return Tasks.whenAll(CollectionsKt.listOf(new Task<?>[]{repository.getStore().syncUser(), repository.getStore().syncAccounts()}));
    }
}
