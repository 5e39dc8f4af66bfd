/*
 * A singleton lazy initializer that opens a Realm through RealmManager each time it is invoked.
 * Each DiaryCacheObserver's lazy invokes it once.
 */
package app.diary.ui2;

import account.viewmodel.RealmManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RealmProvider extends Lambda implements Function0 {
    public static final RealmProvider INSTANCE = new RealmProvider();

    public RealmProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        RealmManager manager = RealmManager.Instance;
        return RealmManager.openRealm();
    }
}
