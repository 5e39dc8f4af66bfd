package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.account.AccountRepository;

/**
 * Initializer for SolriViaViewModel.solriViaRepository. It keeps no state, so INSTANCE
 * can be reused.
 */
public final class SolriViaRepositoryProvider extends Lambda implements Function0 {

    public static final SolriViaRepositoryProvider INSTANCE = new SolriViaRepositoryProvider();

    public SolriViaRepositoryProvider() {

        super(0);
    }

    @Override
    public final Object invoke() {

        return AccountRepository.Companion.getInstance();

    }

}
