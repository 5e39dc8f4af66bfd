// Stand-in for Firestore's model.Document as the index backfiller names it (CacheDocumentSnapshot): a local document view with its key and read time.
package model;

import com.google.firebase.firestore.model.DocumentKey;

public interface CacheDocumentSnapshot {
    DocumentKey getKey();

    long getReadTime();
}
