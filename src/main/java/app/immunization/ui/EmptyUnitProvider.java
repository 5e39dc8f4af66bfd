/*
 * No-op Kotlin Function0 singleton: invoke does nothing and returns Unit, for places that expect a
 * zero-argument callback.
 */
package app.immunization.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitProvider extends Lambda implements Function0 {
    public static final EmptyUnitProvider instance = new EmptyUnitProvider();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitProvider() {
        super(0);
    }
}
