// Stand-in for com.google.firebase.firestore.Transaction (Firestore): reads and writes that FirebaseFirestore.runTransaction applies together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {

    private final FirebaseFirestore firestore;
    final List<PendingWrite> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private Transaction add(DocumentReference reference, PendingWrite write) {
        if (reference.b != firestore) {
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
     * The body of a transaction. The app's code implements it as apply() or, in the name it calls it by, as a(), which
     * may throw any exception; each calls the other, so an implementation overrides one of them.
     */
    public interface Function<TResult> {
        default TResult apply(Transaction transaction) throws FirebaseFirestoreException {
            try {
                return a(transaction);
            } catch (FirebaseFirestoreException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new FirebaseFirestoreException(String.valueOf(e.getMessage()), FirebaseFirestoreException.Code.UNKNOWN, e);
            }
        }

        default TResult a(Transaction transaction) throws Exception {
            return apply(transaction);
        }
    }

    // The names the app's code calls these by.

    public DocumentSnapshot a(DocumentReference reference) throws FirebaseFirestoreException {
        return get(reference);
    }

    public Transaction d(DocumentReference reference, String field, Object value, Object... moreFieldsAndValues) {
        return update(reference, field, value, moreFieldsAndValues);
    }
}
