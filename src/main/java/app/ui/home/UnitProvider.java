/*
 * A shared Function0 whose invoke returns Unit.INSTANCE and does nothing else, usable wherever a
 * no-op callback is required.
 */
package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitProvider extends Lambda implements Function0 {

    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {

        super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;

    }

}
