package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.viewmodel.RealmManager;

/**
 * Initializer for SolriViaViewModel.accountRealm. Its result serves as the realm for both
 * listener wrappers.
 */
public final class AccountCacheProvider extends Lambda implements Function0 {

    public static final AccountCacheProvider INSTANCE = new AccountCacheProvider();

    public AccountCacheProvider() {

        super(0);
    }

    @Override
    public final Object invoke() {

        final RealmManager realmManager = RealmManager.Instance;

        return RealmManager.openRealm();

    }

}
