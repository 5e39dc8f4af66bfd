// Stand-in for Firestore's model.Document as the index backfiller names it (CacheDocumentSnapshot): a local document view with its key and read time.
package model;

public interface CacheDocumentSnapshot {
    DocumentKey getKey();

    long getReadTime();
}
