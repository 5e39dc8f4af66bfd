/*
 * Declares the schema migration callback.
 */
package io.realm;

/** Stands in for Realm's io.realm.RealmMigration. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
