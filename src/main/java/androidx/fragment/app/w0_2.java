package androidx.fragment.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.Pair;

/**
 * Pairs the result of an owner's settings read with the owner's uid, so that the settings of
 * several owners read together can be told apart.
 */
public final class w0_2 implements Continuation {
    public final String owner;
    public final app.account.AccountRepository repository;

    public w0_2(String owner) {
        this.owner = owner;
        this.repository = null;
    }

    /** A step of a new account's chain: downloads the account's health checkups. */
    public w0_2(app.account.AccountRepository repository) {
        this.owner = null;
        this.repository = repository;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (repository != null) {
            if (task.getException() != null) {
                throw task.getException();
            }
            return repository.getEntryRepo().downloadHealthCheckups((com.briberix.www.parentingdiary.data.firestore.Account) task.getResult());
        }
        return new Pair<>(owner, task.getResult());
    }
}
