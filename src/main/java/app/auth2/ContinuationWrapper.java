package app.auth2;

import android.database.Cursor;

import bc.j_2;
import bc.m_2;
import bc.v0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import gc.k_2;
import gc.o_2;

import java.util.Set;

/** Binds a source object and an int id to a task continuation, a function or a supplier. */
public final class ContinuationWrapper implements Continuation, o_2, k_2 {
    public final Object source;
    public final int generation;

    // Continuation.
    @Override
    public Object then(Task task) {
        FirebaseAuthCredentialsProvider provider = (FirebaseAuthCredentialsProvider) source;
        synchronized (provider) {
            // The id was taken when the request started. If the token changed while the request
            // was in flight, its result is stale, so a new request starts and takes the current
            // version.
            if (generation != provider.tokenVersion) {
                // The token changed in the meantime; ask for a new one.
                gc.m_2.a(1,
                        "FirebaseAuthCredentialsProvider",
                        "getToken aborted due to token change");
                return provider.a();
            }
            if (task.isSuccessful()) {
                // Only the result's field a is passed on. A failure is passed on with its own
                // exception.
                return Tasks.forResult(((com.google.firebase.auth.GetTokenResult) task.getResult()).getToken());
            } else {
                return Tasks.forException(task.getException());
            }
        }
    }

    // Function: reads the blob in the cursor's first column.
    @Override
    public Object apply(Object argument) {
        // The cursor must have at least one column; the blob from column 0 is passed with the id.
        return ((v0_2) source).k(generation, ((Cursor) argument).getBlob(0));
    }

    // Rejects the batch with this id.
    @Override
    public Object get() {
        m_2 store = (m_2) source;
        dc.g_2 batch = store.c.h(generation);
        // Fails when no batch has this id.
        f.a_2.I(batch != null, "Attempt to reject nonexistent batch!");
        store.c.b(batch);
        store.c.a();
        store.d.d(generation);
        j_2 documents = store.f_4;
        Set<cc.k_2> keys = batch.b();
        documents.i(documents.a.f(keys));
        // The keys are read from the batch after it was removed from c.
        return store.f_4.d(batch.b());
    }

    /**
     * The constructor used fixes which method works, because each method casts source to a
     * different type.
     */
    public ContinuationWrapper(m_2 source, int generation) {
        this.source = source;
        this.generation = generation;
    }

    public ContinuationWrapper(FirebaseAuthCredentialsProvider source, int generation) {
        this.source = source;
        this.generation = generation;
    }
}
