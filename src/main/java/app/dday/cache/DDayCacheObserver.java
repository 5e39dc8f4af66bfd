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

/**
 * Mirrors realm cache changes into the D-day screen; the activity is held weakly, so every
 * callback is dropped once it is collected.
 */
public final class DDayCacheObserver implements AccountChangeListenerDelegate, DDayChangeListenerDelegate {

    public final al.d_2<Realm> realm = al.e_2.a(RealmOpener.instance);
    public final al.d_2 cacheSettings = al.e_2.a(AppSettingsProvider.instance);

    public final al.d_2<AccountChangeListenerWrapper> accountWrapper = al.e_2.a(new AccountWrapperFactory());
    public final al.d_2<DDayChangeListenerWrapper> ddayWrapper = al.e_2.a(new DDayWrapperFactory());

    public WeakReference<DDayActivity> activityRef;

    public final DDayChangeListenerWrapper getDDayWrapper() {
        return ddayWrapper.getValue();
    }

    @Override
    public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet) {
        q6.b_2.g(listener, "listener");
        q6.b_2.g(results, "results");
        q6.b_2.g(changeSet, "changeSet");
        DDayActivity activity = null;
        if (activityRef != null)
            activity = activityRef.get();
        if (activity != null) {
            // Converts every cached account and replaces the activity's whole list on each change.
            Collection accounts = new ArrayList(bl.i_2.B(results, 10));
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                accounts.add(((___Account) iterator.next()).toFirestoreObject());
            }
            activity.setAccounts(new ArrayList<>((Collection<? extends Account>) accounts));
        }
    }

    /**
     * Does nothing when the listener is already registered for the same uid and index; otherwise
     * initView runs and the listener is moved to the new account.
     */
    public final void bindAccount(Account account, jl.a_2<al.l_2> initView) {
        q6.b_2.g(account, "account");
        q6.b_2.g(initView, "initView");
        boolean equal = false;
        if (getDDayWrapper().isRegistered()) {
            Account currentAccount = getDDayWrapper().getAccount();
            if (q6.b_2.b((currentAccount != null) ? currentAccount.getUid() : null, account.getUid())) {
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

    @Override
    public void ddayCacheDidChange(DDayChangeListener listener, RealmResults<___DDay> results, OrderedCollectionChangeSet changeSet) {
        q6.b_2.g(listener, "listener");
        q6.b_2.g(results, "results");
        q6.b_2.g(changeSet, "changeSet");
        // An empty result never reaches the UI, not even the first delivery.
        if (results.isEmpty())
            return;
        DDayActivity activity = null;
        // The first delivery builds a fresh adapter from the full results, and the change set is
        // ignored on that pass.
        if (listener.getFirst()) {
            listener.setFirst(false);
            Collection converted = new ArrayList(bl.i_2.B(results, 10));
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                converted.add(((___DDay) iterator.next()).toFirestoreObject());
            }
            List ddays = bl.m_2.p0(converted);
            if (activityRef != null)
                activity = activityRef.get();
            if (activity != null) {
                activity.adapter = new DDayAdapter(activity.adapterOwner, ddays);
                activity.adapter.activityRef = new WeakReference<>(activity);
                activity.getBinding().recyclerView.setAdapter(activity.adapter);
                activity.getBinding().loadingView.setVisibility(View.GONE);
                DateTime dayState = activity.dayState;
                // A pending date is applied once and cleared even when no D-day falls on or after
                // it.
                if (dayState != null) {
                    // scroll to the day on or after the pending date that lies closest to it
                    ArrayList candidates = new ArrayList();
                    Iterator indexedIterator = bl.m_2.t0(ddays).iterator();
                    while (indexedIterator.hasNext()) {
                        Object indexed = indexedIterator.next();
                        DDay dday = (DDay) ((bl.r_2) indexed).b;
                        if (DateConverter.toDateTime(dday.getDate()).isAfter(dayState)
                                || DateConverter.toDateTime(dday.getDate()).isSameDay(dayState)) {
                            candidates.add(indexed);
                        }
                    }
                    Iterator candidateIterator = candidates.iterator();
                    Object nearest = null;
                    if (candidateIterator.hasNext()) {
                        nearest = candidateIterator.next();
                        if (candidateIterator.hasNext()) {
                            // Strict comparison keeps the earliest-listed candidate on ties; e.g.
                            // distances 3 days, 1 day, 1 day pick the second.
                            long nearestDistance = Math.abs(((DDay) ((bl.r_2) nearest).b).getDate().getTime() - dayState.getMillis());
                            do {
                                Object candidate = candidateIterator.next();
                                long distance = Math.abs(((DDay) ((bl.r_2) candidate).b).getDate().getTime() - dayState.getMillis());
                                if (nearestDistance > distance) {
                                    nearest = candidate;
                                    nearestDistance = distance;
                                }
                            } while (candidateIterator.hasNext());
                        }
                    }
                    bl.r_2 nearestItem = (bl.r_2) nearest;
                    if (nearestItem != null) {
                        activity.getBinding().recyclerView.scrollToPosition(nearestItem.a);
                    }
                    activity.dayState = null;
                    return;
                }
            }
            return;
        }
        // Deletions come first, then insertions, then changes, the order Realm change-set indices
        // assume; indices are applied as given, so reordering corrupts positions.
        int[] deletions = changeSet.getDeletions();
        Iterator<Integer> deletionIterator = bl.g_2.z(deletions).iterator();
        while (deletionIterator.hasNext()) {
            int deleted = ((Number) deletionIterator.next()).intValue();
            DDayActivity activity1 = null;
            if (activityRef != null)
                activity1 = activityRef.get();
            if (activity1 != null) {
                DDayAdapter adapter = activity1.adapter;
                if (adapter != null) {
                    List<DDay> adapterDDays = adapter.ddays;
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
        for (int inserted : insertions) {
            DDayActivity activity2 = null;
            if (activityRef != null)
                activity2 = activityRef.get();
            if (activity2 != null) {
                // Inserted and changed indices refer to the new results, so items are read from
                // results, not from the adapter list.
                ___DDay result = results.get(inserted);
                q6.b_2.d(result);
                BaseData dday = result.toFirestoreObject();
                DDayAdapter adapter = activity2.adapter;
                if (adapter != null) {
                    List adapterDDays = adapter.ddays;
                    if (adapterDDays != null) {
                        adapterDDays.add(inserted, dday);
                    }
                }
                if (activity2.adapter != null) {
                    activity2.adapter.notifyItemInserted(inserted);
                }
                String scrollTargetId = activity2.scrollTargetId;
                if (scrollTargetId != null) {
                    com.google.firebase.firestore.DocumentReference reference = dday.getReference();
                    // The scroll target clears only once an item with a matching reference id
                    // shows up.
                    if (q6.b_2.b(scrollTargetId, reference != null ? reference.h() : null)) {
                        activity2.getBinding().recyclerView.scrollToPosition(inserted);
                        activity2.scrollTargetId = null;
                    }
                }
            }
        }
        int[] changes = changeSet.getChanges();
        for (int updated : changes) {
            DDayActivity activity3 = null;
            if (activityRef != null)
                activity3 = activityRef.get();
            if (activity3 != null) {
                ___DDay result = results.get(updated);
                q6.b_2.d(result);
                BaseData dday = result.toFirestoreObject();
                DDayAdapter adapter = activity3.adapter;
                if (adapter != null) {
                    List adapterDDays = adapter.ddays;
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
                    if (q6.b_2.b(scrollTargetId, reference != null ? reference.h() : null)) {
                        // Updates scroll smoothly while insertions jump, and both clear the target
                        // after it is reached.
                        activity3.getBinding().recyclerView.smoothScrollToPosition(updated);
                        activity3.scrollTargetId = null;
                    }
                }
            }
        }

    }

    final class AccountWrapperFactory extends kl.j_2 implements jl.a_2<AccountChangeListenerWrapper> {

        public AccountWrapperFactory() {
            super(0);
        }

        @Override
        public final AccountChangeListenerWrapper invoke() {
            // Both wrappers share the lazily opened realm and report back to this observer.
            return new AccountChangeListenerWrapper(DDayCacheObserver.this.realm.getValue(), DDayCacheObserver.this);
        }
    }


    final class DDayWrapperFactory extends kl.j_2 implements jl.a_2<DDayChangeListenerWrapper> {

        public DDayWrapperFactory() {
            super(0);
        }

        @Override
        public final DDayChangeListenerWrapper invoke() {
            return new DDayChangeListenerWrapper(DDayCacheObserver.this.realm.getValue(), DDayCacheObserver.this);
        }
    }
}
