package io.realm;

/**
 * Stands in for Realm's io.realm.OrderedCollectionChangeSet. Callers also read the state as a code
 * (the ordinal plus one) and the index arrays under short names.
 */
public interface OrderedCollectionChangeSet {

    enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    State getState();

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    default int a() {
        return getState().ordinal() + 1;
    }

    default int[] b() {
        return getDeletions();
    }

    default int[] c() {
        return getChanges();
    }

    default int[] d() {
        return getInsertions();
    }
}
