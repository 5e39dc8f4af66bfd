/*
 * Acts as one callback object for several listener roles, choosing its behaviour by the kind each
 * constructor fixes, along with the target it later casts to. As a task continuation, kind 5 saves
 * d-days for the account the previous task produced, and kind 3 clears the fetched configs and
 * reports success. Kind 0 rethrows a failed sign-in, then waits for the user and the accounts to
 * sync together. As a live data observer it passes each non-null account to the fragment its kind
 * selects, and as a token listener it only logs token errors.
 */
package app.dispatch2;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briberix.www.parentingdiary.data.firestore.Account;

import android.util.Log;

import app.account.AccountRepository;
import app.auth2.AppCheckTokenProvider;
import appcheck.TokenListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import config.ConfigController;
import app.auth.SignInByIdAuthHolder;
import app.diary.ui.ExportFragment;
import app.selterex.SelteRexFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks on the account data; the constructor sets the kind and the target. Kind 0: after a
 * sign-in by ID, loads the user and the accounts before the app starts again. Kinds 1 and 2: a
 * feature screen's fragment shows the account selected on the screen.
 */
public final class AccountObserver implements Continuation, Observer, TokenListener {
    /**
     * Set by the constructor and final; then and onChanged branch on it and cast target to the
     * matching type.
     */
    public final int kind;
    public final Object target;

    public AccountObserver(SignInByIdAuthHolder holder) {
        this.kind = 0;
        this.target = holder;
    }

    public AccountObserver(SelteRexFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public AccountObserver(ExportFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public AccountObserver(ConfigController controller) {
        this.kind = 3;
        this.target = controller;
    }

    /** A step of a new account's chain: saves the account's default d-days. */
    public AccountObserver(AccountRepository repository) {
        this.kind = 5;
        this.target = repository;
    }

    public AccountObserver(AppCheckTokenProvider provider) {
        this.kind = 4;
        this.target = provider;
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult result) {
        // The provider keeps no change listener, so a new token is only checked for an error.
        if (result.getError() != null) {
            Log.w("FirebaseAppCheckTokenProvider", "Error getting App Check token; using placeholder token instead. Error: " + result.getError());
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        if (this.kind == 5) {
            if (task.getException() != null) {
                // Rethrowing makes this continuation fail with the same error, so d-days are saved
                // only when the previous step produced an account.
                throw task.getException();
            }
            return ((AccountRepository) this.target).getTagStore().saveDDays((Account) task.getResult());
        }
        if (this.kind == 3) {
            // The stored content becomes the active one: the fetched copy is cleared and the
            // task's success is the answer.
            if (!task.isSuccessful()) {
                return Boolean.FALSE;
            }
            ((ConfigController) this.target).fetchedConfigs.clear();
            return Boolean.TRUE;
        }
        SignInByIdAuthHolder holder = (SignInByIdAuthHolder) this.target;
        Intrinsics.checkNotNullParameter(task, "it");
        // A sign-in failure is rethrown before any sync starts.
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            throw exception;
        }
        AccountRepository repository = (AccountRepository) holder.appService.getValue();
        // Tasks.whenAll completes when both syncs finish and fails if either one fails, so the
        // next step sees a single outcome for the user and the accounts.
        return Tasks.whenAll(CollectionsKt.listOf(new Task<?>[]{repository.getStore().syncUser(), repository.getStore().syncAccounts()}));
    }

    @Override
    public void onChanged(Object value) {
        Account account = (Account) value;
        // A cleared selection leaves the fragment as it is.
        if (account == null) {
            return;
        }
        // Kind 1 goes to the SelteRexFragment; otherwise the target is cast to ExportFragment.
        if (this.kind == 1) {
            ((SelteRexFragment) this.target).updateAccount(account);
        } else {
            ((ExportFragment) this.target).updateAccount(account);
        }
    }
}
