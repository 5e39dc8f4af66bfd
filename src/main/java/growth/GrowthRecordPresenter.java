/*
 * Presenter between two Realm cache listeners and the growth activity. Both listener wrappers are
 * created lazily on one shared Realm and call back into this presenter as their delegate. Account
 * cache changes are converted to Firestore objects and passed to the activity, while record cache
 * changes are left to the tabs. switchAccount moves the record listener to another account and
 * needs a non-null account.
 */
package growth;

import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___SelteRex;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListener;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListenerWrapper;
import com.briberix.www.parentingdiary.selteRex.SelteRexActivity;

import account.viewmodel.RealmManager;
import app.account.AccountRepository;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Presenter of the growth screen: relays the account cache to the activity, and keeps the growth
 * records of the selected account synced into the cache, from which each record tab reads its own.
 */
public final class GrowthRecordPresenter implements AccountChangeListenerDelegate, SelteRexChangeListenerDelegate {
    /**
     * Weak, so a finished activity is not kept alive; a cleared reference drops the updates.
     */
    public WeakReference<SelteRexActivity> activityRef;

    /**
     * One Realm, opened on first use and shared by both wrappers. Realm instances are confined to
     * one thread, so the wrappers must be used on the thread that first reads it.
     */
    public final Lazy realm$delegate = LazyKt.lazy(RealmManager::openRealm);
    public final Lazy settingsStore$delegate = LazyKt.lazy(AccountRepository.Companion::getInstance);
    /**
     * Each wrapper gets this presenter as its delegate, so the callbacks below run for that
     * wrapper's changes.
     */
    public final Lazy accountListener$delegate = LazyKt.lazy(() -> new AccountChangeListenerWrapper((Realm) realm$delegate.getValue(), this));
    public final Lazy selteRexListener$delegate = LazyKt.lazy(() -> new SelteRexChangeListenerWrapper((Realm) realm$delegate.getValue(), this));

    public final SelteRexChangeListenerWrapper getSelteRexListener() {
        return (SelteRexChangeListenerWrapper) selteRexListener$delegate.getValue();
    }

    /**
     * Listens to the records of the given account, unless its uid and index are already the ones
     * listened to.
     */
    public final void switchAccount(Account account) {
        // Throws for a null account before the listener is touched.
        Intrinsics.checkNotNullParameter(account, "account");
        // An unregistered listener is always registered again. A registered one is kept only when
        // both uid and index match, so moving between two accounts with the same uid, index 0 and
        // index 1, registers again.
        if (getSelteRexListener().isRegistered()) {
            Account registered = getSelteRexListener().getAccount();
            if (registered != null && Intrinsics.areEqual(registered.getUid(), account.getUid())
                    && registered.getIndex() == account.getIndex()) {
                return;
            }
        }
        // The old registration is removed before the new one is added. unregister is called even
        // when nothing was registered.
        getSelteRexListener().unregister();
        // Registered without a record type, so the listener also syncs the records from Firestore.
        getSelteRexListener().register(account, null);
    }

    @Override
    public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // A cleared or never-set reference drops this update, and nothing is kept for later.
        SelteRexActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) return;
        // Sized to the results, so the list does not grow while copying.
        ArrayList<Account> accounts = new ArrayList<>(results.size());
        for (___Account account : results) {
            // Each cached ___Account is turned into a Firestore Account, so the activity gets
            // those objects rather than the Realm cache objects.
            accounts.add(account.toFirestoreObject());
        }
        // The whole list is passed every time; the change set is not used to send only the
        // differences.
        activity.setAccounts(accounts);
    }

    @Override
    public void selteRexCacheDidChange(SelteRexChangeListener selteRexChangeListener, RealmResults<___SelteRex> realmResults, OrderedCollectionChangeSet orderedCollectionChangeSet) {
        // Each record tab reads the synced records through its own listener.
    }
}
