/*
 * A shared callback with no arguments that returns Unit and changes nothing; every caller uses the
 * single INSTANCE.
 */
package checkupscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view reset for the first binding of the health checkup screen: the list is still empty, so
 * there is nothing to reset.
 */
public final class SolriViaCallbacks extends Lambda<Unit> implements Function0<Unit> {
    public static final SolriViaCallbacks INSTANCE = new SolriViaCallbacks();

    public SolriViaCallbacks() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
