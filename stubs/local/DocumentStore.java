// Stand-in for Firestore's LocalDocumentsView as the index backfiller names it (local.DocumentStore): remote documents, overlays and the views built from both.
package local;

import java.util.Map;
import java.util.Set;

import model.CacheDocumentSnapshot;
import model.CollectionIndex;
import com.google.firebase.firestore.model.DocumentKey;
import model.MutableDocument;
import mutation.Overlay;

public abstract class DocumentStore {
    public final RemoteDocuments remoteDocuments;
    public final OverlayCache overlayCache;

    protected DocumentStore(RemoteDocuments remoteDocuments, OverlayCache overlayCache) {
        this.remoteDocuments = remoteDocuments;
        this.overlayCache = overlayCache;
    }

    public abstract MutableDocument baseDocument(DocumentKey key, Overlay overlay);

    public abstract void populateOverlays(Map<DocumentKey, Overlay> overlays, Set<DocumentKey> keys);

    public abstract Map<DocumentKey, CacheDocumentSnapshot> computeViews(Map<DocumentKey, MutableDocument> documents, Map<DocumentKey, Overlay> overlays, Set<DocumentKey> existenceStateChanged);

    /** The documents of a collection group read after an offset. */
    public interface RemoteDocuments {
        Map<DocumentKey, MutableDocument> getAll(String collectionGroup, CollectionIndex.CollectionPosition offset, int limit);
    }

    /** The overlays of a collection group after a batch id. */
    public interface OverlayCache {
        Map<DocumentKey, Overlay> getOverlays(String collectionGroup, int sinceBatchId, int count);
    }
}
