/*
 * One scope is created when the class loads and every call returns it, so cancelling it stops
 * every coroutine launched in it.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The scope of the coroutines that update the screens: a supervisor on the main thread, so one
 * failing update leaves the others running.
 */
public final class ScopeProvider {
    private static final CoroutineScope MAIN = CoroutineScopeKt.MainScope();

    private ScopeProvider() {
    }

    public static CoroutineScope mainScope() {
        return MAIN;
    }

    public static CoroutineScope getScope() {
        return mainScope();
    }
}
