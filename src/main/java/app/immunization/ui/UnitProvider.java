/*
 * No-op Function0 singleton returning Unit. The fragment passes it to bindAccount as an initView
 * that resets nothing.
 */
package app.immunization.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider instance = new UnitProvider();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitProvider() {
        super(0);
    }
}
