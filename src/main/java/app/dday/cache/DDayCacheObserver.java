/*
 * Mirrors cached accounts and d-days from Realm into a DDayActivity held through a weak reference.
 * Two listener wrappers share one lazily opened Realm and call back into accountCacheDidChange and
 * ddayCacheDidChange, with this object as their delegate. D-day deliveries begin once bindAccount
 * registers the d-day wrapper. The first delivery builds the activity's adapter from the full
 * results; later deliveries apply the change set to the adapter's list one index at a time.
 */
package app.dday.cache;

import android.view.View;

import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___DDay;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.DDay;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.dday.DDayChangeListener;
import com.briberix.www.parentingdiary.data.listeners.dday.DDayChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.dday.DDayChangeListenerWrapper;
import com.briberix.www.parentingdiary.dday.DDayActivity;

import app.zalrara.DDayAdapter;
import app.ui.DateConverter;
import org.joda.time.DateTime;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DDayCacheObserver implements AccountChangeListenerDelegate, DDayChangeListenerDelegate {

    /**
     * Opened on first access through RealmOpener; creating either wrapper opens it.
     */
    public final kotlin.Lazy<Realm> realm = kotlin.LazyKt.lazy(RealmOpener.instance);
    /**
     * Resolves to the AccountRepository singleton on first getValue.
     */
    public final kotlin.Lazy cacheSettings = kotlin.LazyKt.lazy(AppSettingsProvider.instance);

    /**
     * Each wrapper is built on first getValue by an inner factory that passes the shared Realm and
     * this observer.
     */
    public final kotlin.Lazy<AccountChangeListenerWrapper> accountWrapper = kotlin.LazyKt.lazy(new AccountWrapperFactory());
    public final kotlin.Lazy<DDayChangeListenerWrapper> ddayWrapper = kotlin.LazyKt.lazy(new DDayWrapperFactory());

    /**
     * When null or cleared, each callback skips its UI work, but the d-day first flag is still
     * cleared.
     */
    public WeakReference<DDayActivity> activityRef;

    /**
     * Forces creation of the d-day wrapper, and with it the Realm, on the first call.
     */
    public final DDayChangeListenerWrapper getDDayWrapper() {
        return ddayWrapper.getValue();
    }

    /**
     * Ignores the change set and sends the whole list each time: every ___Account is converted in
     * result order, and a fresh ArrayList goes to setAccounts.
     */
    @Override
    public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        DDayActivity activity = null;
        if (activityRef != null)
            activity = activityRef.get();
        if (activity != null) {
            Collection accounts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                accounts.add(((___Account) iterator.next()).toFirestoreObject());
            }
            activity.setAccounts(new ArrayList<>((Collection<? extends Account>) accounts));
        }
    }

    /**
     * Re-registers only when uid or index differ from the wrapper's account. Example: the wrapper
     * is registered for uid u at index 0. A call for u at index 1 runs initView, then unregister,
     * then register. A call for u at index 0 returns at once.
     */
    public final void bindAccount(Account account, kotlin.jvm.functions.Function0<kotlin.Unit> initView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initView, "initView");
        boolean equal = false;
        if (getDDayWrapper().isRegistered()) {
            Account currentAccount = getDDayWrapper().getAccount();
            if (kotlin.jvm.internal.Intrinsics.areEqual((currentAccount != null) ? currentAccount.getUid() : null, account.getUid())) {
                Account account2 = getDDayWrapper().getAccount();
                if ((account2 != null && account2.getIndex() == account.getIndex())) {
                    equal = true;
                }
            }
        }
        if (equal) {
            return;
        }
        initView.invoke();
        getDDayWrapper().unregister();
        getDDayWrapper().register(account);
    }

    /**
     * The listener's first flag splits the work: the first non-empty delivery rebuilds the list
     * wholesale, and each later delivery patches the adapter from the change set.
     */
    @Override
    public void ddayCacheDidChange(DDayChangeListener listener, RealmResults<___DDay> results, OrderedCollectionChangeSet changeSet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // An empty first delivery never reaches the UI.
        if (results.isEmpty() && listener.getFirst())
            return;
        DDayActivity activity = null;
        // The flag is cleared before the activity is looked up, so the next delivery takes the
        // incremental path even if no activity got this one.
        if (listener.getFirst()) {
            listener.setFirst(false);
            Collection converted = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                converted.add(((___DDay) iterator.next()).toFirestoreObject());
            }
            List ddays = kotlin.collections.CollectionsKt.toMutableList(converted);
            if (activityRef != null)
                activity = activityRef.get();
            if (activity != null) {
                // The adapter is built from the activity's selected account and gets a weak
                // reference back to the activity as its listener.
                activity.adapter = new DDayAdapter(activity.selectedAccount, ddays);
                activity.adapter.listener = new WeakReference<>(activity);
                activity.getBinding().recyclerView.setAdapter(activity.adapter);
                activity.getBinding().card.setVisibility(View.GONE);
                // A pending dayState is used once: the view scrolls to the matching d-day, and
                // dayState is cleared even when nothing matches.
                DateTime dayState = activity.dayState;
                if (dayState != null) {
                    // scroll to the day on or after the pending date that lies closest to it
                    ArrayList candidates = new ArrayList();
                    Iterator indexedIterator = kotlin.collections.CollectionsKt.withIndex(ddays).iterator();
                    while (indexedIterator.hasNext()) {
                        Object indexed = indexedIterator.next();
                        DDay dday = (DDay) ((kotlin.collections.IndexedValue) indexed).getValue();
                        // A d-day qualifies when its time is after dayState or it falls on the
                        // same local calendar day. So a d-day at 09:00 counts for a dayState at
                        // 14:00 on that day, even though it is earlier.
                        if (DateConverter.toDateTime(dday.getDate()).isAfter(dayState)
                                || DateConverter.toDateTime(dday.getDate()).toLocalDate().equals(dayState.toLocalDate())) {
                            candidates.add(indexed);
                        }
                    }
                    Iterator candidateIterator = candidates.iterator();
                    Object nearest = null;
                    if (candidateIterator.hasNext()) {
                        nearest = candidateIterator.next();
                        if (candidateIterator.hasNext()) {
                            // Keeps the candidate with the smallest absolute millisecond distance,
                            // and only a strictly smaller distance replaces it, so ties keep the
                            // earlier position. Example: distances 5000, 3000 and 3000 select the
                            // second candidate.
                            long nearestDistance = Math.abs(((DDay) ((kotlin.collections.IndexedValue) nearest).getValue()).getDate().getTime() - dayState.getMillis());
                            do {
                                Object candidate = candidateIterator.next();
                                long distance = Math.abs(((DDay) ((kotlin.collections.IndexedValue) candidate).getValue()).getDate().getTime() - dayState.getMillis());
                                if (nearestDistance > distance) {
                                    nearest = candidate;
                                    nearestDistance = distance;
                                }
                            } while (candidateIterator.hasNext());
                        }
                    }
                    kotlin.collections.IndexedValue nearestItem = (kotlin.collections.IndexedValue) nearest;
                    if (nearestItem != null) {
                        // The index is the position in ddays, the list the adapter was just built
                        // from.
                        activity.getBinding().recyclerView.scrollToPosition(nearestItem.getIndex());
                    }
                    activity.dayState = null;
                    return;
                }
            }
            return;
        }
        // Deletions run from the highest index to the lowest, so each removal leaves the lower
        // indices valid. Example: deleting [1, 3] from five items removes index 3 and then index
        // 1. In forward order, the second removal would take the item that was at index 4.
        int[] deletions = changeSet.getDeletions();
        Iterator<Integer> deletionIterator = kotlin.collections.ArraysKt.reversed(deletions).iterator();
        while (deletionIterator.hasNext()) {
            int deleted = ((Number) deletionIterator.next()).intValue();
            DDayActivity activity1 = null;
            if (activityRef != null)
                activity1 = activityRef.get();
            if (activity1 != null) {
                DDayAdapter adapter = activity1.adapter;
                if (adapter != null) {
                    List<DDay> adapterDDays = adapter.dataSet;
                    if (adapterDDays != null) {
                        adapterDDays.remove(deleted);
                    }
                }
                if (activity1.adapter != null) {
                    activity1.adapter.notifyItemRemoved(deleted);
                }
            }
        }
        int[] insertions = changeSet.getInsertions();
        // Insertions run after all deletions, at positions in the new results, so
        // results.get(inserted) reads the row that belongs at that adapter index.
        for (int inserted : insertions) {
            DDayActivity activity2 = null;
            if (activityRef != null)
                activity2 = activityRef.get();
            if (activity2 != null) {
                ___DDay result = results.get(inserted);
                kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                BaseData dday = result.toFirestoreObject();
                DDayAdapter adapter = activity2.adapter;
                if (adapter != null) {
                    List adapterDDays = adapter.dataSet;
                    if (adapterDDays != null) {
                        adapterDDays.add(inserted, dday);
                    }
                }
                if (activity2.adapter != null) {
                    activity2.adapter.notifyItemInserted(inserted);
                }
                // When a pending scrollTargetId matches the inserted document's id, the view jumps
                // there and the target is cleared, so it fires only once.
                String scrollTargetId = activity2.scrollTargetId;
                if (scrollTargetId != null) {
                    com.google.firebase.firestore.DocumentReference reference = dday.getReference();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(scrollTargetId, reference != null ? reference.getId() : null)) {
                        activity2.getBinding().recyclerView.scrollToPosition(inserted);
                        activity2.scrollTargetId = null;
                    }
                }
            }
        }
        int[] changes = changeSet.getChanges();
        // Changed indices also refer to the new results; each entry is replaced in place and
        // redrawn, and a matching target gets an animated scroll instead of a jump.
        for (int updated : changes) {
            DDayActivity activity3 = null;
            if (activityRef != null)
                activity3 = activityRef.get();
            if (activity3 != null) {
                ___DDay result = results.get(updated);
                kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                BaseData dday = result.toFirestoreObject();
                DDayAdapter adapter = activity3.adapter;
                if (adapter != null) {
                    List adapterDDays = adapter.dataSet;
                    if (adapterDDays != null) {
                        adapterDDays.set(updated, dday);
                    }
                }
                if (activity3.adapter != null) {
                    activity3.adapter.notifyItemChanged(updated);
                }
                String scrollTargetId = activity3.scrollTargetId;
                if (scrollTargetId != null) {
                    com.google.firebase.firestore.DocumentReference reference = dday.getReference();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(scrollTargetId, reference != null ? reference.getId() : null)) {
                        activity3.getBinding().recyclerView.smoothScrollToPosition(updated);
                        activity3.scrollTargetId = null;
                    }
                }
            }
        }

    }

    /**
     * An inner class, so the lazy can read the outer Realm and pass the observer itself as
     * delegate.
     */
    final class AccountWrapperFactory extends kotlin.jvm.internal.Lambda<AccountChangeListenerWrapper> implements kotlin.jvm.functions.Function0<AccountChangeListenerWrapper> {

        public AccountWrapperFactory() {
            super(0);
        }

        @Override
        public final AccountChangeListenerWrapper invoke() {
            return new AccountChangeListenerWrapper(DDayCacheObserver.this.realm.getValue(), DDayCacheObserver.this);
        }
    }


    /**
     * Same pattern for the d-day wrapper used by bindAccount.
     */
    final class DDayWrapperFactory extends kotlin.jvm.internal.Lambda<DDayChangeListenerWrapper> implements kotlin.jvm.functions.Function0<DDayChangeListenerWrapper> {

        public DDayWrapperFactory() {
            super(0);
        }

        @Override
        public final DDayChangeListenerWrapper invoke() {
            return new DDayChangeListenerWrapper(DDayCacheObserver.this.realm.getValue(), DDayCacheObserver.this);
        }
    }
}
