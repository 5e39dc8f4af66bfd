/*
 * Shared lazy supplier used by the data observer. invoke returns the AccountRepository singleton
 * when its holder first calls getValue.
 */
package app.mivevo.autocomplete;

import app.account.AccountRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedRepositoryProvider extends Lambda implements Function0 {

	public static final SharedRepositoryProvider instance = new SharedRepositoryProvider();

	@Override
	public Object invoke() {
		return AccountRepository.Companion.getInstance();
	}

	public SharedRepositoryProvider() {
		super(0);
	}
}
