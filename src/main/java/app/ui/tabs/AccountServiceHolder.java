/*
 * No-argument function that opens a Realm through RealmManager. ImmunizationAccountBridge uses its
 * INSTANCE as a lazy initializer, so the Realm opens on first access.
 */
package app.ui.tabs;

import account.viewmodel.RealmManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountServiceHolder extends Lambda implements Function0 {
	public static final AccountServiceHolder INSTANCE = new AccountServiceHolder();

	public AccountServiceHolder() {
		super(0);
	}

	@Override
	public Object invoke() {
		RealmManager manager = RealmManager.Instance;
		return RealmManager.openRealm();
	}
}
