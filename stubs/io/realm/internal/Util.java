package io.realm.internal;

import io.realm.ImportFlag;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.internal.Util: import flags, and the handles ("native pointers")
 * that the in-memory store hands out in place of pointers into Realm's native core.
 */
public class Util {
    /**
     * Handles are keys into this map, not core pointers; weakly held entries whose object is gone
     * are swept only when next reaches a multiple of 4096.
     */
    private static final Map<Long, Object> HANDLES = new HashMap<>();
    private static long next = 1;

    /** Handle of an object that lives as long as its Java owner (weakly held). */
    public static synchronized long register(Object o) {
        return put(new WeakReference<>(o));
    }

    /** Handle of an object that is only reachable through the handle until take() consumes it. */
    public static synchronized long hold(Object o) {
        return put(o);
    }

    private static long put(Object ref) {
        if (next % 4096 == 0) {
            for (Iterator<Object> it = HANDLES.values().iterator(); it.hasNext(); ) {
                Object v = it.next();
                if (v instanceof WeakReference && ((WeakReference<?>) v).get() == null) it.remove();
            }
        }
        long h = next++;
        HANDLES.put(h, ref);
        return h;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T lookup(long handle) {
        Object v = HANDLES.get(handle);
        if (v instanceof WeakReference) v = ((WeakReference<?>) v).get();
        if (v == null) throw new IllegalStateException("Invalid handle " + handle);
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T take(long handle) {
        T v = lookup(handle);
        HANDLES.remove(handle);
        return v;
    }

    /** The model class of an object's class: a generated proxy's superclass, else the class itself. */
    @SuppressWarnings("unchecked")
    public static Class<? extends io.realm.RealmModel> getOriginalModelClass(Class<? extends io.realm.RealmModel> clazz) {
        // Realm's version does not check RealmObjectProxy; it takes the superclass of any class
        // whose superclass is not Object or RealmObject.
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null && superclass != Object.class && superclass != io.realm.RealmObject.class
                && RealmObjectProxy.class.isAssignableFrom(clazz)) {
            return (Class<? extends io.realm.RealmModel>) superclass;
        }
        return clazz;
    }

    public static Set<ImportFlag> toSet(ImportFlag... flags) {
        if (flags == null || flags.length == 0) return Collections.emptySet();
        Set<ImportFlag> set = EnumSet.noneOf(ImportFlag.class);
        Collections.addAll(set, flags);
        return set;
    }
}
