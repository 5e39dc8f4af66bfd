package app.settings.ui;

import app.account.AccountRepository;

/**
 * Holds the account repository behind a lazy delegate, so getInstance is first called when the
 * store is read.
 */
public final class SettingsStoreHolder {
    public final kotlin.Lazy store$delegate = kotlin.LazyKt.lazy(AccountStoreProvider.INSTANCE);

    public static final class AccountStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
