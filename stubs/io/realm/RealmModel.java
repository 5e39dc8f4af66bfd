package io.realm;

/** Stands in for Realm's io.realm.RealmModel, the marker of model classes. */
public interface RealmModel {
}
