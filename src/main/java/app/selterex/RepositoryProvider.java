/*
 * Returns the AccountRepository companion's getInstance() result. The presenter's lazy repository
 * field calls this once, on first access, and keeps the value.
 */
package app.selterex;

import app.account.AccountRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider
extends Lambda
implements Function0 {
    public static final RepositoryProvider INSTANCE;

            static {
                INSTANCE = new RepositoryProvider();
            }

            public RepositoryProvider() {
                super(0);
            }

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
