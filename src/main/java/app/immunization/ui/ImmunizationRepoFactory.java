/*
 * Function0 singleton that calls RealmManager.openRealm on each invoke. The lazy realm field runs
 * it once, and the fragment's onDestroy closes the resulting Realm.
 */
package app.immunization.ui;

import account.viewmodel.RealmManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImmunizationRepoFactory extends Lambda implements Function0 {
    public static final ImmunizationRepoFactory instance = new ImmunizationRepoFactory();

    @Override
    public Object invoke() {
        RealmManager realmManager = RealmManager.Instance;
        return RealmManager.openRealm();
    }

    public ImmunizationRepoFactory() {
        super(0);
    }
}
