// Stand-in for MPAndroidChart's ObjectPool (com.github.PhilJay:MPAndroidChart), not served here: reuses objects of one kind.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {
    /** An object the pool can make more of. */
    public abstract static class Poolable {
        protected abstract Poolable instantiate();
    }

    private final int capacity;
    private final T modelObject;
    private final List<T> objects = new ArrayList<>();

    private ObjectPool(int capacity, T modelObject) {
        this.capacity = Math.max(1, capacity);
        this.modelObject = modelObject;
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T modelObject) {
        return new ObjectPool<>(capacity, modelObject);
    }

    /** A pooled object, or a new one when the pool is empty. */
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (objects.isEmpty()) {
            return (T) modelObject.instantiate();
        }
        return objects.remove(objects.size() - 1);
    }

    /**
     * Drops objects past capacity and accepts duplicates; MPAndroidChart grows the pool instead
     * and rejects an object already pooled.
     */
    public synchronized void recycle(T object) {
        if (objects.size() < capacity) {
            objects.add(object);
        }
    }
}
