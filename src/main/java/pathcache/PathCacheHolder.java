/*
 * A static holder for one shared LruMap that stays null until some code assigns it.
 */
package pathcache;

import lru.LruMap;

/**
 * Holds the cache of compiled queries shared by every read; made on first use.
 */
public final class PathCacheHolder {
    public static LruMap cache;

    private PathCacheHolder() {
    }
}
