/*
 * Opens a Realm through RealmManager.openRealm() each time it is invoked. The presenter wraps it
 * in a lazy value, so this runs once, on first use, and the listener wrapper reuses that Realm.
 */
package app.selterex;

import account.viewmodel.RealmManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealmProvider
extends Lambda
implements Function0 {
    public static final RealmProvider INSTANCE;

            static {
                INSTANCE = new RealmProvider();
            }

            public RealmProvider() {
                super(0);
            }

    @Override
    public Object invoke() {
        RealmManager realmManager = RealmManager.Instance;
        return RealmManager.openRealm();
    }
}
