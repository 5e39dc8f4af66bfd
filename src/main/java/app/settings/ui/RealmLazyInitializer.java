/*
 * Zero-argument initializer for kotlin.Lazy that opens a Realm through RealmManager.openRealm when
 * it is first evaluated. The static block creates the single INSTANCE, which
 * MiveVoSettingCacheListener reuses.
 */
package app.settings.ui;

import account.viewmodel.RealmManager;

public final class RealmLazyInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealmLazyInitializer INSTANCE;

    @Override
    public Object invoke() {
        RealmManager manager = RealmManager.Instance;
        return RealmManager.openRealm();
    }

    public RealmLazyInitializer() {
        super(0);
    }

    static {
        RealmLazyInitializer initializer = new RealmLazyInitializer();
        INSTANCE = initializer;
    }
}
