// Stand-in for Firestore's IndexManager as the index backfiller names it (local.OffsetStore): which collection group to index next and how far each got.
package local;

import java.util.Collection;
import java.util.Map;

import model.CacheDocumentSnapshot;
import model.CollectionIndex;
import com.google.firebase.firestore.model.DocumentKey;
import model.IndexOffset;

public interface OffsetStore {
    String nextCollectionGroupToUpdate();

    CollectionIndex.CollectionPosition minOffset(String collectionGroup);

    void updateIndexEntries(Collection<Map.Entry<DocumentKey, CacheDocumentSnapshot>> documents);

    void updateCollectionGroup(String collectionGroup, IndexOffset offset);
}
