/*
 * Holder of one shared dispatcher, with a private constructor so it cannot be instantiated.
 * Dispatchers.IO is a shared pool, so every caller draws on the same threads.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine context the app's background work runs in. */
public final class SortOrder {
    /** Work off the main thread. */
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private SortOrder() {
    }
}
