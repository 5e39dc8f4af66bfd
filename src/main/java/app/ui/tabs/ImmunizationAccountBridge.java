/*
 * Connects Realm-backed account and immunization listeners to an ImmunizationActivity held through
 * a weak reference. Account cache changes arrive at accountCacheDidChange, which converts each
 * cached account to its Firestore form and passes the list to the activity if it still exists.
 * refreshAccount points the immunization listener at a given account and re-registers only when
 * the account differs. The Realm and both listener wrappers are created lazily, and getting either
 * wrapper opens the Realm first.
 */
package app.ui.tabs;

import kotlin.collections.CollectionsKt;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationChangeListenerWrapper;
import com.briberix.www.parentingdiary.immunization.ImmunizationActivity;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImmunizationAccountBridge implements AccountChangeListenerDelegate {

	public final Lazy realm = LazyKt.lazy(AccountServiceHolder.INSTANCE);

	/**
	 * The bridge passes itself to the account wrapper as its delegate.
	 */
	public final Lazy accountListener =
			LazyKt.lazy(() -> new AccountChangeListenerWrapper((Realm) realm.getValue(), this));

	public final Lazy immunizationListener =
			LazyKt.lazy(() -> new ImmunizationChangeListenerWrapper((Realm) realm.getValue(), null));

	/**
	 * Held weakly, so the bridge does not keep the activity reachable. While the reference is
	 * unset or cleared, account updates are dropped.
	 */
	public WeakReference<ImmunizationActivity> activityRef;

	public final ImmunizationChangeListenerWrapper getImmunizationListener() {
		return (ImmunizationChangeListenerWrapper) immunizationListener.getValue();
	}

	@Override
	public void accountCacheDidChange(
			AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet
	) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		Intrinsics.checkNotNullParameter(results, "results");
		Intrinsics.checkNotNullParameter(changeSet, "changeSet");
		// The ImmunizationActivity is used through its AccountActivity type, which supplies
		// setAccounts.
		AccountActivity activity = null;
		WeakReference<ImmunizationActivity> ref = activityRef;
		if(ref != null) {
			activity = ref.get();
		}
		if (activity != null) {
			// Capacity starts at the result count. The filled list is then copied into a fresh
			// ArrayList, which is what the activity receives.
			Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
			for(___Account account: results) {
				collection.add(account.toFirestoreObject());
			}
			activity.setAccounts(new ArrayList<>(collection));
		}
	}

	public final void refreshAccount(Account account) {
		Intrinsics.checkNotNullParameter(account, "account");
		if (getImmunizationListener().isRegistered()) {
			Account current = getImmunizationListener().getAccount();
			// A match needs both the same uid and the same index. For example, registered uid "a"
			// with index 0 against an account with uid "a" and index 1 falls through and
			// re-registers.
			if (Intrinsics.areEqual(current != null ? current.getUid() : null, account.getUid())) {
				Account registered = getImmunizationListener().getAccount();
				// Already listening to this account.
				if (registered != null && registered.getIndex() == account.getIndex()) {
					return;
				}
			}
		}
		// The old registration is dropped before the new one is made. This also runs when nothing
		// was registered yet.
		getImmunizationListener().unregister();
		getImmunizationListener().register(account);
	}
}
