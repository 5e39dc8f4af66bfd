/*
 * Passes Realm cache changes to the health checkup screen. One Realm, opened lazily on first use,
 * backs both listener wrappers. Each wrapper is built lazily with this object as its delegate, so
 * cache callbacks arrive in accountCacheDidChange and solriViaCacheDidChange. bindAccount starts
 * the checkup listener and restarts it only when the account's uid or index changes. Checkup
 * results refill the activity's adapter, hide the progress card and scroll to a pending target,
 * taken from a stored index pair or from the checkup nearest a stored date. Nothing reaches the
 * activity until activityRef is set.
 */
package app.ui.home;

import android.view.View;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___SolriVia;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.solriVia.SolriViaChangeListener;
import com.briberix.www.parentingdiary.data.listeners.solriVia.SolriViaChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.solriVia.SolriViaChangeListenerWrapper;
import com.briberix.www.parentingdiary.solriVia.SolriViaActivity;

import checkup.ui.SolriViaAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes account and health checkup cache changes to a SolriViaActivity. The activity is held
 * only through a WeakReference, so a closed activity is not kept alive. Any update that arrives
 * while the activity is gone is dropped.
 */
public final class SolriViaViewModel implements AccountChangeListenerDelegate, SolriViaChangeListenerDelegate {
    /**
     * The first getValue opens the Realm through AccountCacheProvider. Both listener initializers
     * read this Lazy, so the two wrappers share a single Realm instance.
     */
    public final Lazy accountRealm = LazyKt.lazy(AccountCacheProvider.INSTANCE);

    /**
     * Resolved through SolriViaRepositoryProvider only on its first getValue.
     */
    public final Lazy solriViaRepository = LazyKt.lazy(SolriViaRepositoryProvider.INSTANCE);
    /**
     * Built on first access. If the Realm has not been opened yet, that first access also opens
     * it.
     */
    public final Lazy accountListener = LazyKt.lazy(new AccountListenerInitializer());

    /**
     * Only reached through getSolriViaListener, so the first call to bindAccount is what creates
     * this wrapper.
     */
    public final Lazy solriViaListener = LazyKt.lazy(new SolriViaListenerInitializer());

    /**
     * Callers assign this. While it is null, or once its referent has been collected, both
     * callbacks deliver nothing.
     */
    public WeakReference<SolriViaActivity> activityRef;

    /**
     * Each call returns the same cached wrapper, so the check, unregister and register steps in
     * bindAccount all act on one listener.
     */
    public final SolriViaChangeListenerWrapper getSolriViaListener() {
        return (SolriViaChangeListenerWrapper) solriViaListener.getValue();
    }

    /**
     * Inner class, so invoke can read the enclosing view model's Realm and pass that view model in
     * as the wrapper's delegate.
     */
    private final class SolriViaListenerInitializer extends Lambda implements Function0 {

        SolriViaListenerInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The cast relies on AccountCacheProvider returning a Realm. If this is the first
            // access, it opens the Realm.
            return new SolriViaChangeListenerWrapper((Realm) SolriViaViewModel.this.accountRealm.getValue(), SolriViaViewModel.this);
        }

    }

    /**
     * Converts every cached account with toFirestoreObject, in result order, and hands the list to
     * setAccounts. Unlike the checkup callback, empty results still go through here, as an empty
     * list. Null arguments throw.
     */
    @Override
    public void accountCacheDidChange(AccountChangeListener listenerWrapper, RealmResults<___Account> ___accounts, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listenerWrapper, "listener");
        Intrinsics.checkNotNullParameter(___accounts, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");

        WeakReference<SolriViaActivity> weakReference = activityRef;

        // The referent is read once into a local, so the activity cannot disappear between the
        // null check and its use.
        SolriViaActivity solriViaActivity = weakReference != null ? weakReference.get() : (SolriViaActivity) null;

        if (solriViaActivity != null) {
            // collectionSizeOrDefault presizes the list to the size of the results when they are a
            // Collection, and to 10 otherwise.
            Object collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(___accounts, 10));
            Iterator iterator = ___accounts.iterator();
            while (iterator.hasNext()) {
                ___Account ___firestoreAccount = (___Account) iterator.next();
                ((Collection) collection).add(___firestoreAccount.toFirestoreObject());
            }

            // The list is copied again, so the activity gets a list separate from the one built in
            // the loop.
            solriViaActivity.setAccounts(new ArrayList((Collection) collection));
        }
    }

    /**
     * Lazy initializer for accountListener. Like the checkup initializer, it shares the view
     * model's Realm and passes the view model as delegate.
     */
    private final class AccountListenerInitializer extends Lambda implements Function0 {

        AccountListenerInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new AccountChangeListenerWrapper((Realm) SolriViaViewModel.this.accountRealm.getValue(), SolriViaViewModel.this);
        }

    }

    /**
     * Restarts the listener unless it is already registered for an account with both the same uid
     * and the same index. For example, a registered uid "a" with index 1 and a new uid "a" with
     * index 2 causes a restart. A restart calls initView first, then unregister, then register
     * with the new account.
     */
    public final void bindAccount(Account account, Function0<Unit> initView) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(initView, "initView");
        // Starts as true, so a listener that is not registered always restarts.
        boolean shouldRestart = true;

        if (getSolriViaListener().isRegistered()) {

            Account currentAccount = getSolriViaListener().getAccount();
            // A null registered account gives a null uid. It then matches only a null new uid, and
            // even then b stays false, so the restart still happens.
            String uid = currentAccount != null ? currentAccount.getUid() : null;
            if (Intrinsics.areEqual(uid, account.getUid())) {
                Account retisteredAccount = getSolriViaListener().getAccount();
                boolean b = false;
                if (retisteredAccount != null) {
                    if (retisteredAccount.getIndex() == account.getIndex()) {
                        b = true;
                    } else {
                        b = false;
                    }
                }
                if (b) {
                    shouldRestart = false;
                }
            }
        }
        if (shouldRestart) {

            // initView runs before the listener is swapped, so the view is reset before any result
            // for the new account can be delivered.
            initView.invoke();

            // Unregister comes before register so the old account's query is dropped first. On the
            // first bind this is called on a wrapper that is not registered.
            getSolriViaListener().unregister();

            getSolriViaListener().register(account);

        }

    }

    /**
     * Rebuilds the checkup list from the cache, pushes it to the adapter, hides the card, then
     * picks at most one row to scroll to. A stored pending date overrides the stored index pair.
     * Both pending values are consumed by the first non-empty update.
     */
    @Override
    public void solriViaCacheDidChange(SolriViaChangeListener listenerWrapper, RealmResults<___SolriVia> cachedHealthCheckups, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listenerWrapper, "listener");
        Intrinsics.checkNotNullParameter(cachedHealthCheckups, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // The first result of a registration comes from the cache before Firestore has filled it,
        // so an empty one keeps the progress card up until data arrives.
        if (cachedHealthCheckups.isEmpty() && changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            return;
        }

        WeakReference<SolriViaActivity> weakReference = activityRef;

        SolriViaActivity solriViaActivity = weakReference != null ? weakReference.get() : (SolriViaActivity) null;

        if (solriViaActivity != null) {
            // convert these cached objects to firestore objects.
            ArrayList<SolriVia> healthCheckups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedHealthCheckups, 10));
            Iterator<___SolriVia> iterator = cachedHealthCheckups.iterator();
            while (iterator.hasNext()) {
                ___SolriVia ___cachedSolriVia = iterator.next();
                healthCheckups.add(___cachedSolriVia.toFirestoreObject());
            }

            Intrinsics.checkNotNullParameter(healthCheckups, "healthCheckups");

            // The adapter field is uninitialized until the activity sets it, so a callback
            // arriving before that throws UninitializedPropertyAccessException.
            SolriViaAdapter solriViaAdapter = solriViaActivity.adapter;

            if (solriViaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            // The adapter receives the same list object that is searched below.
            solriViaAdapter.checkups = healthCheckups;

            RecyclerView.Adapter recyclerAdapter = solriViaActivity.adapter;

            if (recyclerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            recyclerAdapter.notifyDataSetChanged();

            // The card is hidden before the empty check, so an empty update that is not the
            // initial one still removes it.
            solriViaActivity.getBinding().getCardView().setVisibility(View.GONE);

            // Empty results leave pendingPair and pendingDate unconsumed for a later update.
            if (healthCheckups.isEmpty()) {
                return;
            }

            // scroll to the recently added or updated item
            Pair pendingPair = solriViaActivity.selectedIndexes;

            // This starts as the stored pair and is replaced completely when a pending date
            // exists.
            Integer _targetAccountIndex = null;

            _targetAccountIndex = pendingPair != null ? (Integer) pendingPair.getFirst() : (Integer) null;

            Integer _targetInformationIndex = null;

            _targetInformationIndex = pendingPair != null ? (Integer) pendingPair.getSecond() : (Integer) null;

            // clear the pendingPair
            solriViaActivity.selectedIndexes = null;

            // a pending date, if set, replaces the target with the checkup nearest to it
            Date pendingDate = solriViaActivity.lastLoaded;

            // Clear the date immediately so it's only used once
            if (pendingDate != null) {

                solriViaActivity.lastLoaded = null;

                // Filter checkups with non-null dayForSorting
                List<SolriVia> validCheckups = new ArrayList<SolriVia>();
                // Checkups with a null dayForSorting are skipped. If every checkup is skipped,
                // nearest stays null and the target is cleared, even if a pair was stored.
                for (SolriVia solriVia : healthCheckups) {
                    if (solriVia.getDayForSorting() != null) {
                        validCheckups.add(solriVia);
                    }
                }

                SolriVia nearest = null;

                if (!validCheckups.isEmpty()) {
                    SolriVia closestCheckup = validCheckups.get(0);

                    Date closestDate = closestCheckup.getDayForSorting();
                    Intrinsics.checkNotNull(closestDate);

                    // Example: pending 10:00, with checkups at 09:00, 10:30 and 09:30, gives
                    // differences of 60, 30 and 30 minutes. 10:30 takes the minimum first, and
                    // because the comparison is strict, 09:30 does not replace it.
                    long minDiff = Math.abs(closestDate.getTime() - pendingDate.getTime());

                    int i;
                    for (i = 1; i < validCheckups.size(); i++) {
                        SolriVia candidate = validCheckups.get(i);

                        Date checkupDate = candidate.getDayForSorting();
                        Intrinsics.checkNotNull(checkupDate);

                        long currentDiff = Math.abs(checkupDate.getTime() - pendingDate.getTime());

                        // the first checkup with the smallest difference wins
                        if (minDiff > currentDiff) {
                            minDiff = currentDiff;
                            closestCheckup = candidate;
                        }
                    }

                    nearest = closestCheckup;
                }

                if (nearest != null) {
                    _targetAccountIndex = nearest.getAccountIndex();
                    _targetInformationIndex = nearest.getInformationIndex();
                } else {
                    _targetAccountIndex = null;
                    _targetInformationIndex = null;
                }

            }

            // Finds the position of the first checkup whose account index and information index
            // both match the target, within the list just given to the adapter.
            if (_targetAccountIndex != null && _targetInformationIndex != null) {
                int index = -1;
                int currentIndex = 0;
                for (SolriVia solriVia : healthCheckups) {
                    boolean res;
                    if (solriVia.getAccountIndex() == _targetAccountIndex.intValue() && solriVia.getInformationIndex() == _targetInformationIndex.intValue()) {
                        res = true;
                    } else {
                        res = false;
                    }
                    if (res) {
                        index = currentIndex;
                        break;
                    }
                    currentIndex++;
                }

                // The index stays at -1 when nothing matches, and then there is no scroll.
                if (index >= 0) {

                    RecyclerView recyclerView = solriViaActivity.getBinding().getRecyclerView();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    LinearLayoutManager linearLayoutManager = null;

                    // With any other layout manager, the scroll is skipped.
                    if (layoutManager instanceof LinearLayoutManager) {
                        linearLayoutManager = (LinearLayoutManager) layoutManager;
                    }
                    if (linearLayoutManager != null) {
                        // An offset of 0 places the matched row at the top edge of the list.
                        linearLayoutManager.scrollToPositionWithOffset(index, 0);
                    }

                }

            }

        }

        return;
    }

}
