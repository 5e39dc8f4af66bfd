// Stand-in for Firestore's cached document entry as the tree names it (CacheEntry): a cached document under its key.
package cache;

public class CacheEntry {
    /** The entries by file name, as Remote Config's cache client keeps them. */
    public static final java.util.Map<String, CacheEntry> cache = new java.util.HashMap<>();
    /** The read or write of this entry under way. */
    public com.google.android.gms.tasks.Task task;
    public final Object key;
    public final Object value;

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
