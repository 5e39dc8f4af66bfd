/*
 * Supplies the AccountRepository singleton; DDayCacheObserver uses it to initialize its lazy
 * cacheSettings field.
 */
package app.dday.cache;

import app.account.AccountRepository;

public final class AppSettingsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final AppSettingsProvider instance = new AppSettingsProvider();

    public AppSettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
