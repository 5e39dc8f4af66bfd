/*
 * A no-argument Kotlin function that does nothing but return Unit, shared through INSTANCE
 * wherever a Function0 returning Unit is wanted.
 */
package app.timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedValueProvider extends Lambda implements Function0 {
    public static final SharedValueProvider INSTANCE = new SharedValueProvider();

    public SharedValueProvider() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
