/*
 * Supplies AccountRepository.Companion.getInstance() to a Kotlin lazy, so the repository is
 * fetched on first use. The one shared INSTANCE serves every caller.
 */
package app.notifications;

import app.account.AccountRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyServiceInitializer extends Lambda implements Function0 {
    public static final LazyServiceInitializer INSTANCE = new LazyServiceInitializer();

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }

    public LazyServiceInitializer() {
        super(0);
    }
}
