/*
 * Function0 that returns the AccountRepository companion instance. AccountShareDelegate's
 * repository lazy calls it once, on the first getValue.
 */
package app.prilarex;

import app.account.AccountRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {
    public static final RepositoryProvider instance = new RepositoryProvider();

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }

    public RepositoryProvider() {
        super(0);
    }
}
