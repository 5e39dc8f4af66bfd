package app.diary.ui;

import app.account.AccountRepository;
import functions.Function0;
import runtime.Lambda;

/**
 * Single shared supplier used for the lazy settings lookup.
 */
public final class DefaultSettingsSupplier extends Lambda implements Function0 {

    public static final DefaultSettingsSupplier instance = new DefaultSettingsSupplier();

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }

    public DefaultSettingsSupplier() {
        super(0);
    }
}
