// Stand-in for Firestore's LocalDocumentsResult as the index backfiller names it: the views read and the largest batch id of their overlays.
package local;

import java.util.Collection;
import java.util.Map;

import model.CacheDocumentSnapshot;
import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentsResult {
    public final int batchId;
    public final Collection<Map.Entry<DocumentKey, CacheDocumentSnapshot>> documents;

    private DocumentsResult(int batchId, Collection<Map.Entry<DocumentKey, CacheDocumentSnapshot>> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static DocumentsResult of(int batchId, Map<DocumentKey, CacheDocumentSnapshot> views) {
        return new DocumentsResult(batchId, views.entrySet());
    }
}
