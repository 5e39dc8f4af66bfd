/*
 * Adapts a Realm.Transaction into an OsSharedRealm initialization callback that runs the
 * transaction against a Realm built from the shared Realm.
 */
package io.realm;

import io.realm.internal.OsSharedRealm;

public class b_2 implements OsSharedRealm.InitializationCallback {

    public final BaseRealm b;
    public final Realm.Transaction a;

    public b_2(BaseRealm baseRealm, Realm.Transaction callback) {
        this.b = baseRealm;
        this.a = callback;
    }

    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        // Gives the transaction the Realm API rather than the raw shared Realm.
        Realm realm = new Realm(sharedRealm);
        a.execute(realm);
    }
}
