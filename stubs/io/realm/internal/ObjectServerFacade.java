package io.realm.internal;

/**
 * Stands in for Realm's io.realm.internal.ObjectServerFacade: the sync facade (a), which a local
 * realm gets as the plain no-sync facade.
 */
public class ObjectServerFacade {
    private static final ObjectServerFacade NON_SYNC = new ObjectServerFacade();

    /**
     * The argument is ignored and the no-sync facade always comes back, where Realm can give the
     * sync one.
     */
    public static ObjectServerFacade a(boolean syncAvailable) {
        return NON_SYNC;
    }
}
