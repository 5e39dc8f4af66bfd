/*
 * invoke opens a Realm through RealmManager on every call. Wrapped in lazy, that happens once per
 * holder.
 */
package app.mivevo.autocomplete;

import account.viewmodel.RealmManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserProvider extends Lambda implements Function0 {

	public static final UserProvider instance = new UserProvider();

	@Override
	public Object invoke() {
		return RealmManager.openRealm();
	}

	public UserProvider() {
		super(0);
	}
}
