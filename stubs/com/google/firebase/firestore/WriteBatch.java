// Stand-in for com.google.firebase.firestore.WriteBatch (Firestore): writes gathered and then applied together.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes queue in order and go to firestore.write together on commit(). committed is set before
 * that call, so a second commit() and any later write throw IllegalStateException, even if the
 * write fails.
 */
public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<PendingWrite> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private WriteBatch add(DocumentReference reference, PendingWrite write) {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        if (reference.getFirestore() != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        writes.add(write);
        return this;
    }

    public WriteBatch set(DocumentReference reference, Object data) {
        return set(reference, data, SetOptions.OVERWRITE);
    }

    public WriteBatch set(DocumentReference reference, Object data, SetOptions options) {
        return add(reference, PendingWrite.set(reference, data, options));
    }

    public WriteBatch update(DocumentReference reference, Map<String, Object> data) {
        return add(reference, PendingWrite.update(reference, data, true));
    }

    public WriteBatch update(DocumentReference reference, String field, Object value, Object... moreFieldsAndValues) {
        return add(reference, PendingWrite.update(reference, PendingWrite.pairs(field, value, moreFieldsAndValues)));
    }

    public WriteBatch update(DocumentReference reference, FieldPath field, Object value, Object... moreFieldsAndValues) {
        return add(reference, PendingWrite.update(reference, PendingWrite.pairs(field, value, moreFieldsAndValues)));
    }

    public WriteBatch delete(DocumentReference reference) {
        return add(reference, PendingWrite.delete(reference));
    }

    public Task<Void> commit() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        return firestore.write(writes);
    }

    /** The body of FirebaseFirestore.runBatch(). */
    public interface Function {
        void apply(WriteBatch batch);
    }
}
