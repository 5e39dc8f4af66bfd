// Stand-in for Firestore's FieldIndex as the index backfiller names it (CollectionIndex): the position a collection group's index has reached.
package model;

import com.google.firebase.firestore.model.DocumentKey;

public final class CollectionIndex {
    private CollectionIndex() {
    }

    /** A read time and document key, ordered by read time, then key; with the largest batch id seen. */
    public static final class CollectionPosition implements Comparable<CollectionPosition> {
        private final long readTime;
        private final DocumentKey documentKey;
        private final int largestBatchId;

        public CollectionPosition(long readTime, DocumentKey documentKey, int largestBatchId) {
            this.readTime = readTime;
            this.documentKey = documentKey;
            this.largestBatchId = largestBatchId;
        }

        public static CollectionPosition fromDocument(CacheDocumentSnapshot document) {
            return new CollectionPosition(document.getReadTime(), document.getKey(), -1);
        }

        public long readTime() {
            return readTime;
        }

        public DocumentKey documentKey() {
            return documentKey;
        }

        public int largestBatchId() {
            return largestBatchId;
        }

        @Override
        public int compareTo(CollectionPosition other) {
            int byTime = Long.compare(readTime, other.readTime);
            if (byTime != 0) return byTime;
            if (documentKey == null || other.documentKey == null) {
                return documentKey == null ? (other.documentKey == null ? 0 : -1) : 1;
            }
            int byKey = documentKey.compareTo(other.documentKey);
            return byKey != 0 ? byKey : Integer.compare(largestBatchId, other.largestBatchId);
        }
    }
}
