/*
 * Opens the Realm for DDayCacheObserver's lazy realm field through RealmManager.openRealm, which
 * retries once after a reset.
 */
package app.dday.cache;

import account.viewmodel.RealmManager;

import io.realm.Realm;

public final class RealmOpener extends kotlin.jvm.internal.Lambda<Realm> implements kotlin.jvm.functions.Function0<Realm> {

    public static final RealmOpener instance = new RealmOpener();

    public RealmOpener() {
        super(0);
    }

    @Override
    public final Realm invoke() {
        return RealmManager.Instance.openRealm();
    }
}
