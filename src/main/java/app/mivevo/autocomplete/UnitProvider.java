/*
 * Stateless shared Function0 whose invoke only returns Unit.INSTANCE, fit for a zero-argument
 * no-op callback.
 */
package app.mivevo.autocomplete;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
