package app.jsonpath;

/**
 * SENTINEL is compared by identity, so no parsed value can equal it.
 */
public interface CacheStore {
    /** Marker object that is distinct from every other value. */
    Object SENTINEL = new Object();
}
