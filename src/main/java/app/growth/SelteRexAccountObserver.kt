/*
 * Forwards Realm account-cache changes to a SelteRexActivity held weakly, and keeps one
 * SelteRexChangeListenerWrapper subscribed to the current account. The Realm is opened lazily on
 * first use, and both listener wrappers share it. Set activityRef before changes arrive, or
 * account updates are dropped. The record wrapper starts with a null account and gets its first
 * registration from switchAccount.
 */
package app.growth

import app.account.AccountRepository
import account.viewmodel.RealmManager
import com.briberix.www.parentingdiary.data.cache.___Account
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListenerWrapper
import com.briberix.www.parentingdiary.selteRex.SelteRexActivity
import io.realm.Realm
import io.realm.RealmResults
import io.realm.OrderedCollectionChangeSet
import java.lang.ref.WeakReference

class SelteRexAccountObserver: AccountChangeListenerDelegate {

    /**
     * The reference is weak so the observer does not keep the activity alive. A null or cleared
     * reference makes accountCacheDidChange do nothing.
     */
    var activityRef: WeakReference<SelteRexActivity>? = null

    private val realm by lazy(RealmInstanceProvider)
    private val settingsStore by lazy(PreferenceStoreProvider)

    /**
     * Passes this object as the delegate, so the wrapper's account changes arrive in
     * accountCacheDidChange.
     */
    val accountListener by lazy { AccountChangeListenerWrapper(realm, this) }
    private val recordListener by lazy { SelteRexChangeListenerWrapper(realm, null) }

    fun getSelteRexListener(): SelteRexChangeListenerWrapper { return this.recordListener }

    override fun accountCacheDidChange(listener: AccountChangeListener, results: RealmResults<___Account>, changeSet: OrderedCollectionChangeSet) {
		val activity = activityRef?.get()
		if (activity != null) {
			// Each cached row is converted to a Firestore Account in result order, and the result
			// is copied into a new ArrayList for the activity.
			val accounts = results.map { it.toFirestoreObject() }
			activity.setAccounts(ArrayList(accounts))
		}
    }

    fun switchAccount(account: Account) {
		// Returns early only if the wrapper is registered and both uid and index match. The same
		// uid with a different index still re-registers.
		if (recordListener.isRegistered) {
			if (recordListener.getAccount()?.uid == account.uid &&
                    recordListener.getAccount()?.index == account.index) {
				return
			}
		}
        // Unregistering before registering keeps a single record subscription, even when the
        // account changes.
        recordListener.unregister()
        recordListener.register(account)
    }

    /**
     * Used as a lazy initializer, so RealmManager.openRealm runs on the first access to realm.
     */
    private object RealmInstanceProvider : () -> Realm {
        override fun invoke(): Realm { return RealmManager.openRealm() }
    }

    private object PreferenceStoreProvider : () -> AccountRepository {
        override fun invoke(): AccountRepository { return AccountRepository.instance }
    }
}
