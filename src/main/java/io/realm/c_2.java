/*
 * Adapts a RealmMigration into an OsSharedRealm migration callback that wraps the shared Realm in
 * a DynamicRealm and forwards both schema versions.
 */
package io.realm;

import io.realm.internal.OsSharedRealm;

public class c_2 implements OsSharedRealm.MigrationCallback {

    public final RealmMigration a;

    public c_2(RealmMigration migration) {
        this.a = migration;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        DynamicRealm realm = new DynamicRealm(sharedRealm);
        a.migrate(realm, oldVersion, newVersion);
    }
}
