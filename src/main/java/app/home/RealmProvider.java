/*
 * Lazy initializer that opens a Realm through RealmManager.openRealm. MainSyncController's realm
 * delegate invokes it on first access and reuses the result afterwards.
 */
package app.home;

import account.viewmodel.RealmManager;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;

import kotlin.jvm.internal.Lambda;

public final class RealmProvider extends Lambda<Realm> implements Function0<Realm> {
    public static final RealmProvider INSTANCE = new RealmProvider();

    public RealmProvider() {
        super(0);
    }

    @Override
    public final Realm invoke() {
        return RealmManager.openRealm();
    }
}
