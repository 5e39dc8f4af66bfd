/*
 * Kotlin Function0 singleton that builds a new ImmunizationChangeDispatcher on each invoke; the
 * fragment's lazy controller field is created from it.
 */
package app.immunization.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControllerFactory extends Lambda implements Function0 {
    public static final ControllerFactory instance = new ControllerFactory();

    @Override
    public Object invoke() {
        return new ImmunizationChangeDispatcher();
    }

    public ControllerFactory() {
        super(0);
    }
}
