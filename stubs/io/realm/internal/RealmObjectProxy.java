package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Stands in for Realm's io.realm.internal.RealmObjectProxy, implemented by the generated proxies.
 * A proxy implements each member under one of its two names; the other name forwards to it.
 */
public interface RealmObjectProxy extends RealmModel {

    /**
     * Abstract in Realm; here each name only calls the other, so a proxy overriding neither
     * recurses without end.
     */
    default void realm$injectObjectContext() {
        a();
    }

    default void a() {
        realm$injectObjectContext();
    }

    default ProxyState<?> realmGet$proxyState() {
        return b();
    }

    default ProxyState<?> b() {
        return realmGet$proxyState();
    }

    /** An unmanaged copy and the depth it was made at. */
    class CacheData<E extends RealmModel> {
        public int a;
        public int minDepth;
        public final E b;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.a = this.minDepth = minDepth;
            this.b = this.object = object;
        }
    }
}
