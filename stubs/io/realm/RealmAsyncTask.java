package io.realm;

/** Stands in for Realm's io.realm.RealmAsyncTask. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
