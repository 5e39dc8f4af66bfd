package app.settings.ui;

import app.account.AccountRepository;

/**
 * Holds the account repository behind a lazy delegate, so getInstance is first called when the
 * store is read.
 */
public final class SettingsStoreHolder {
    public final al.d_2 store$delegate = al.e_2.a(AccountStoreProvider.INSTANCE);

    public static final class AccountStoreProvider extends kl.j_2 implements jl.a_2 {
        public static final AccountStoreProvider INSTANCE = new AccountStoreProvider();

        public AccountStoreProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return AccountRepository.Companion.getInstance();
        }
    }
}
