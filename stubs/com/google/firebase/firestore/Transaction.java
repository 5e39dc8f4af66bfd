// Stand-in for com.google.firebase.firestore.Transaction (Firestore): reads and writes that FirebaseFirestore.runTransaction applies together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes only queue, in call order, in the package-visible writes list. Each write needs a
 * reference from the same FirebaseFirestore, checked by identity, and get() throws once any write
 * is queued.
 */
public class Transaction {

    private final FirebaseFirestore firestore;
    final List<PendingWrite> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private Transaction add(DocumentReference reference, PendingWrite write) {
        if (reference.getFirestore() != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        writes.add(write);
        return this;
    }

    public Transaction set(DocumentReference reference, Object data) {
        return set(reference, data, SetOptions.OVERWRITE);
    }

    public Transaction set(DocumentReference reference, Object data, SetOptions options) {
        return add(reference, PendingWrite.set(reference, data, options));
    }

    public Transaction update(DocumentReference reference, Map<String, Object> data) {
        return add(reference, PendingWrite.update(reference, data, true));
    }

    public Transaction update(DocumentReference reference, String field, Object value, Object... moreFieldsAndValues) {
        return add(reference, PendingWrite.update(reference, PendingWrite.pairs(field, value, moreFieldsAndValues)));
    }

    public Transaction update(DocumentReference reference, FieldPath field, Object value, Object... moreFieldsAndValues) {
        return add(reference, PendingWrite.update(reference, PendingWrite.pairs(field, value, moreFieldsAndValues)));
    }

    public Transaction delete(DocumentReference reference) {
        return add(reference, PendingWrite.delete(reference));
    }

    /** Reads the document as it is before this transaction's writes, as Firestore does. */
    public DocumentSnapshot get(DocumentReference reference) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return reference.snapshot(false);
    }

    /**
     * The body of a transaction. Unlike Firestore's, it may throw any exception (the app's code, compiled from Kotlin,
     * does); the task of runTransaction() then fails with it.
     */
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws Exception;
    }
}
