package app.dday.cache;

import app.account.AccountRepository;

/**
 * Lazily supplies the AccountRepository singleton as an untyped value.
 */
public final class AppSettingsProvider extends kl.j_2 implements jl.a_2 {

    public static final AppSettingsProvider instance = new AppSettingsProvider();

    public AppSettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
