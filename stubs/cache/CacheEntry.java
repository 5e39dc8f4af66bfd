// Stand-in for Firestore's cached document entry as the tree names it (CacheEntry): a cached document under its key.
package cache;

public class CacheEntry {
    public final Object key;
    public final Object value;

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
