/*
 * Shared no-argument function object whose invoke returns
 * AccountRepository.Companion.getInstance(), making the same call as EntryDateCacheHolder.
 */
package app.diary.ui;

import app.account.AccountRepository;

public final class SettingsInstanceHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SettingsInstanceHolder instance = new SettingsInstanceHolder();

    public SettingsInstanceHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
