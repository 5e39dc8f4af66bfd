/*
 * Shared Function0 given to LazyKt.lazy, so the AccountRepository singleton is fetched on the
 * first getValue instead of at construction.
 */
package app.mivevo.autocomplete;

import app.account.AccountRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MiveVoRepositoryProvider extends Lambda implements Function0 {

	public static final MiveVoRepositoryProvider instance = new MiveVoRepositoryProvider();

	@Override
	public Object invoke() {
		return AccountRepository.Companion.getInstance();
	}

	public MiveVoRepositoryProvider() {
		super(0);
	}
}
