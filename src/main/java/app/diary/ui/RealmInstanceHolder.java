/*
 * Shared function object that opens a Realm through RealmManager.openRealm on each invoke;
 * DiaryEntryDateObserver wraps it in lazy, so each observer opens its Realm only once.
 */
package app.diary.ui;

import account.viewmodel.RealmManager;

public final class RealmInstanceHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealmInstanceHolder instance = new RealmInstanceHolder();

    public RealmInstanceHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        RealmManager realmManager = RealmManager.Instance;
        return RealmManager.openRealm();
    }
}
