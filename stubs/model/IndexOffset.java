// Stand-in for Firestore's FieldIndex.IndexOffset: how far an index has been filled (read time, last document key, batch id).
package model;

import com.google.firebase.firestore.model.DocumentKey;

public final class IndexOffset {
    public final long readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public IndexOffset(long readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    @Override
    public String toString() {
        return "IndexOffset{readTime=" + readTime + ", documentKey=" + documentKey + ", largestBatchId=" + largestBatchId + "}";
    }
}
