package io.realm;

/** Stands in for Realm's io.realm.RealmChangeListener. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
