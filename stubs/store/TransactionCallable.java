// Stand-in for Firestore's transaction callable as the tree names it: runs the update function as one transaction and returns its result.
package store;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;

import java.util.concurrent.Callable;

import core.TaskExecutorHolder;

public final class TransactionCallable implements Callable<Object> {
    private final FirebaseFirestore firestore;
    private final Transaction.Function<?> function;
    private final TaskExecutorHolder attempt;

    public TransactionCallable(FirebaseFirestore firestore, Transaction.Function<?> function, TaskExecutorHolder attempt) {
        this.firestore = firestore;
        this.function = function;
        this.attempt = attempt;
    }

    @Override
    public Object call() throws Exception {
        Task<?> task = firestore.runTransaction(function);
        if (!task.isSuccessful()) throw task.getException();
        return task.getResult();
    }
}
