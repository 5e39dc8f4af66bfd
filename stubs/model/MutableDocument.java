// Stand-in for Firestore's model.MutableDocument: a document of the local store with its key, read time and data.
package model;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;

public final class MutableDocument {
    public final DocumentKey key;
    public long readTime;
    public Map<String, Object> data;

    public MutableDocument(DocumentKey key, long readTime, Map<String, Object> data) {
        this.key = key;
        this.readTime = readTime;
        this.data = data;
    }
}
