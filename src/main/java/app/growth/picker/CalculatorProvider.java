/*
 * Kotlin lazy initializer that returns the shared UnitHolder.INSTANCE when invoked;
 * GrowthChartAdapter hands its singleton instance to kotlin.LazyKt.lazy.
 */
package app.growth.picker;

import app.locale.UnitHolder;

public final class CalculatorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CalculatorProvider instance = new CalculatorProvider();

    public CalculatorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitHolder.INSTANCE;
    }
}
