// Stand-in for Firestore's model.mutation.Overlay: a pending local change to one document and the batch it came from.
package mutation;

import com.google.firebase.firestore.model.DocumentKey;

public final class Overlay {
    private final int largestBatchId;
    private final DocumentKey key;

    public Overlay(int largestBatchId, DocumentKey key) {
        this.largestBatchId = largestBatchId;
        this.key = key;
    }

    public DocumentKey key() {
        return key;
    }

    public int largestBatchId() {
        return largestBatchId;
    }
}
