/*
 * Shared no-argument function object that returns AccountRepository.Companion.getInstance();
 * DiaryEntryDateObserver passes it to lazy for its dateCache field.
 */
package app.diary.ui;

import app.account.AccountRepository;

public final class EntryDateCacheHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EntryDateCacheHolder instance = new EntryDateCacheHolder();

    public EntryDateCacheHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
