/*
 * Opens a Realm through RealmManager on demand. PrilaRexRoomListener hands the single INSTANCE to
 * LazyKt.lazy, so the Realm opens on first use.
 */
package app.prilarex;

import account.viewmodel.RealmManager;
import io.realm.Realm;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceInstanceFactory extends Lambda implements Function0 {
    public static final ServiceInstanceFactory INSTANCE;

    public ServiceInstanceFactory() {
        super(0);
    }

    @Override
    public final Realm invoke() {
        // Each call opens a Realm; the lazy delegate makes sure it is called at most once per
        // listener.
        return RealmManager.Instance.openRealm();
    }

    static {
        ServiceInstanceFactory factory = new ServiceInstanceFactory();
        INSTANCE = factory;
    }
}
