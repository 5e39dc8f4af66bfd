/*
 * map and order are separate structures. Callers use map, a ConcurrentHashMap, directly, while the
 * three order operations hold this object's lock, because LinkedList has no synchronization of its
 * own.
 */
package lru;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map of compiled queries with the keys kept in order of use, most recent first; the caller drops
 * the eldest key once the map holds more than capacity entries.
 */
public final class LruMap {
    public final Map<Object, Object> map = new ConcurrentHashMap<>();
    public final Deque<Object> order = new LinkedList<>();
    public final int capacity;

    public LruMap(int capacity) {
        this.capacity = capacity;
    }

    /** Moves a key that is already in the map to the front. */
    public synchronized void markUsed(Object key) {
        // Removing the old occurrence first keeps each key in order only once; a key not yet
        // present is simply added at the front.
        order.removeFirstOccurrence(key);
        order.addFirst(key);
    }

    /** Puts a new key at the front. */
    public synchronized void addKey(Object key) {
        order.addFirst(key);
    }

    /** Takes the least recently used key out of the order and returns it. */
    public synchronized Object eldestKey() {
        // On an empty order, removeLast throws NoSuchElementException.
        return order.removeLast();
    }
}
