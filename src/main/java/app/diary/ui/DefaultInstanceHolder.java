/*
 * Shared no-argument function object whose invoke returns a Realm from RealmManager.openRealm;
 * each invoke call makes a new openRealm call.
 */
package app.diary.ui;

import account.viewmodel.RealmManager;

public final class DefaultInstanceHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();

    public DefaultInstanceHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        RealmManager realmManager = RealmManager.Instance;
        return RealmManager.openRealm();
    }
}
