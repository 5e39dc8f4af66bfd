/*
 * A continuation chained on a Firestore query task. If the query failed, it rethrows the exception
 * so the returned task fails with it. Otherwise it puts the account and the snapshot together in
 * an already completed task.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.data.firestore2.DDayRepository;
import kotlin.Pair;

/**
 * Pairs the result of the closest d-day query with the account it was run for, so the listener
 * can drop results that arrive for an account it no longer shows; a failed read fails the task.
 */
public final class DDayQueryContinuation implements Continuation<QuerySnapshot, Task<Pair<Account, QuerySnapshot>>> {
    public final Account account;
    public final Query query;
    public final DDayRepository repository;

    public DDayQueryContinuation(Account account, Query query, DDayRepository repository) {
        this.account = account;
        this.query = query;
        this.repository = repository;
    }

    @Override
    public Task<Pair<Account, QuerySnapshot>> then(Task<QuerySnapshot> task) throws Exception {
        Exception exception = task.getException();
        // Rethrowing inside continueWithTask makes the chained task fail with this same exception.
        if (exception != null) throw exception;
        // Tasks.forResult gives a task that has already finished, so this step adds no further
        // waiting to the chain.
        return Tasks.forResult(new Pair<>(account, task.getResult()));
    }
}
