/*
 * No-argument function returning the shared AccountRepository instance. AuthServiceHolder passes
 * its singleton INSTANCE to a lazy, so the repository is looked up on first use.
 */
package app.ui.setup;

import app.account.AccountRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthRepositoryProvider extends Lambda implements Function0 {
    public static final AuthRepositoryProvider INSTANCE = new AuthRepositoryProvider();

    public AuthRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
