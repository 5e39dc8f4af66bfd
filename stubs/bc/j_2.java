// Stand-in for Firestore's LocalDocumentsView (obfuscated name j_2): the local documents with the pending writes laid over them.
package bc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class j_2 {
    public final RemoteDocumentCache a = new RemoteDocumentCache();
    private final Map<cc.k_2, Object> overlaid = new HashMap<>();

    /** Lays the documents over the remote ones again (the overlays of rejected writes are gone). */
    public synchronized void i(Map<cc.k_2, Object> documents) {
        overlaid.putAll(documents);
    }

    /** The local view of the documents; a key never seen maps to null. */
    public synchronized Map<cc.k_2, Object> d(Set<cc.k_2> keys) {
        Map<cc.k_2, Object> result = new HashMap<>();
        for (cc.k_2 key : keys) {
            Object document = overlaid.containsKey(key) ? overlaid.get(key) : a.get(key);
            result.put(key, document);
        }
        return result;
    }

    /** The local view of changed documents: the changed documents themselves, laid over what is held. */
    public synchronized Map<cc.k_2, Object> g(Map<cc.k_2, cc.o_2> changed, Set<cc.k_2> existenceChanged) {
        Map<cc.k_2, Object> result = new HashMap<>();
        for (Map.Entry<cc.k_2, cc.o_2> entry : changed.entrySet()) {
            Object local = overlaid.containsKey(entry.getKey()) ? overlaid.get(entry.getKey()) : entry.getValue();
            result.put(entry.getKey(), local);
        }
        return result;
    }

    /** The documents as the backend last sent them. */
    public static final class RemoteDocumentCache {
        private final Map<cc.k_2, Object> documents = new HashMap<>();

        public synchronized Object get(cc.k_2 key) {
            return documents.get(key);
        }

        public synchronized Map<cc.k_2, Object> f(Set<cc.k_2> keys) {
            Map<cc.k_2, Object> result = new HashMap<>();
            for (cc.k_2 key : keys) {
                result.put(key, documents.get(key));
            }
            return result;
        }
    }
}
