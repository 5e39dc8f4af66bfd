/*
 * Connects a Realm-backed, date-sorted immunization listener to the list screen. bindAccount
 * registers the listener wrapper for an account, and each change callback converts the Realm
 * results to SolriVia objects, pushes them into the fragment's adapter and restores a scroll
 * position. The Realm, the repository and the wrapper are all created lazily, and the wrapper is
 * built over that same Realm with this object as its delegate. The fragment is held weakly in
 * fragmentRef, and updates are dropped while it is unset or collected. Selection hints are read
 * from the fragment and cleared once a non-empty update uses them.
 */
package app.immunization.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.data.cache.___Immunization;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationSortedByDateChangeListener;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationSortedByDateChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.immunization.ImmunizationSortedByDateChangeListenerWrapper;

import app.immunization2.ImmunizationAdapter;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class ImmunizationChangeDelegate implements ImmunizationSortedByDateChangeListenerDelegate {
    /**
     * Realm opened on first access through ImmunizationRepoFactory. The wrapper is created on this
     * Realm, so the first wrapper access also opens it.
     */
    public final Lazy realm = LazyKt.lazy(ImmunizationRepoFactory.instance);
    /**
     * Weak link to the screen. While it is null or cleared, change callbacks return without
     * touching any view.
     */
    public WeakReference<ImmunizationListFragment> fragmentRef;
    public final Lazy repository = LazyKt.lazy(ImmunizationCacheFactory.instance);
    /**
     * Built once, over the lazy Realm, with this delegate receiving its change callbacks.
     */
    public final Lazy wrapper = LazyKt.lazy(() -> new ImmunizationSortedByDateChangeListenerWrapper((Realm) realm.getValue(), this));

    public final ImmunizationSortedByDateChangeListenerWrapper getWrapper() {
        return (ImmunizationSortedByDateChangeListenerWrapper) wrapper.getValue();
    }

    /**
     * Leaves everything alone, and does not run initView, when the wrapper is already registered
     * for an account with the same uid and index. Otherwise initView runs first, then the wrapper
     * is unregistered and registered again for the new account. Example: registered for uid A
     * index 1, a call with A/1 returns early, while a call with A/2 resets the view and
     * re-registers.
     */
    public final void bindAccount(Account account, Function0<Unit> initView) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(initView, "initView");
        if (getWrapper().isRegistered()) {
            Account account1 = getWrapper().getAccount();
            // The comparison is null-tolerant. A wrapper with no account gives null, which does
            // not match a non-null uid, so the method goes on to re-register.
            if (Intrinsics.areEqual(account1 != null ? account1.getUid() : null, account.getUid())) {
                Account account2 = getWrapper().getAccount();
                if ((account2 != null && account2.getIndex() == account.getIndex())) {
                    return;
                }
            }
        }
        initView.invoke();
        getWrapper().unregister();
        getWrapper().register(account);
    }


    @Override
    public void immunizationSortedByDateCacheDidChange(ImmunizationSortedByDateChangeListener listener, RealmResults<___Immunization> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");

        // The first result of a registration comes from the cache before Firestore has filled it,
        // so an empty one keeps the progress card up until data arrives.
        if (results.isEmpty() && changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) return;

        WeakReference<ImmunizationListFragment> weakReference = fragmentRef;
        if (weakReference == null) return;

        ImmunizationListFragment fragment = weakReference.get();
        if (fragment == null) return;

        // Capacity comes from the result size, falling back to 10. Each Realm object is converted
        // to its Firestore form before it reaches the adapter.
        ArrayList<SolriVia> immunizations = new ArrayList<SolriVia>(
                CollectionsKt.collectionSizeOrDefault(results, 10)
        );
        for (___Immunization realmObject : results) {
            immunizations.add(realmObject.toFirestoreObject());
        }
        Intrinsics.checkNotNullParameter(immunizations, "immunizations");
        ImmunizationAdapter adapter = fragment.adapter;
        // adapter is a late-initialised field on the fragment, so reading it before it is set
        // throws UninitializedPropertyAccessException.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(immunizations, "<set-?>");
        adapter.setCheckups(immunizations);
        RecyclerView.Adapter currentAdapter = fragment.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Full refresh: the change set is used only for the INITIAL check above, not for
        // item-level notifications.
        currentAdapter.notifyDataSetChanged();
        // Any result but an initial empty one hides the progress card.
        fragment.getUi().progressCard.setVisibility(View.GONE);

        // Empty results leave selectedIndices and lastUpdated unconsumed for a later update.
        if (immunizations.isEmpty()) return;

        // Starts from the indices the fragment asked to reselect. Both stay null when there is no
        // such pair.
        Integer accountIndex = null,
                informationIndex = null;
        Pair<Integer, Integer> selectedIndices = fragment.selectedIndices;
        if (selectedIndices != null) {
            accountIndex = (Integer) selectedIndices.getFirst();
        }
        if (selectedIndices != null) {
            informationIndex = (Integer) selectedIndices.getSecond();
        }
        // Cleared here so that a selection hint applies to one non-empty update only.
        fragment.selectedIndices = null;
        Date lastUpdated = fragment.lastUpdated;
        // A pending lastUpdated date overrides selectedIndices: the dated item nearest that date
        // is picked instead, and the date is cleared.
        if (lastUpdated != null) {
            fragment.lastUpdated = null;
            // Items without a sorting day are skipped because they have no distance to measure.
            ArrayList<SolriVia> datedImmunizations = new ArrayList<>();
            Iterator<SolriVia> iterator = immunizations.iterator();
            while (iterator.hasNext()) {
                SolriVia checkup = iterator.next();
                if (checkup.getDayForSorting() != null) {
                    datedImmunizations.add(checkup);
                }
            }

            // Select the immunization whose date is closest to the last updated date
            Iterator<SolriVia> datedIterator = datedImmunizations.iterator();
            SolriVia closest;
            if (!datedIterator.hasNext()) {
                closest = null;
            } else {
                // Linear minimum search on absolute millisecond distance. Only a strictly smaller
                // distance replaces the current pick, so ties keep the earlier item. Example: with
                // lastUpdated on day 10 and items on days 8 and 12 in that order, both are 2 days
                // away and the day-8 item is kept.
                closest = datedIterator.next();
                if (datedIterator.hasNext()) {
                    Date closestDay = closest.getDayForSorting();
                    Intrinsics.checkNotNull(closestDay);
                    long minDistance = Math.abs(closestDay.getTime() - lastUpdated.getTime());
                    do {
                        SolriVia candidate = datedIterator.next();
                        Date candidateDay = candidate.getDayForSorting();
                        Intrinsics.checkNotNull(candidateDay);
                        long distance = Math.abs(candidateDay.getTime() - lastUpdated.getTime());
                        if (minDistance > distance) {
                            closest = candidate;
                            minDistance = distance;
                        }
                    } while (datedIterator.hasNext());
                }
            }

            // When no item is dated, both indices become null and no scroll happens, even if
            // selectedIndices held values.
            accountIndex = closest != null ? closest.getAccountIndex() : null;
            informationIndex = closest != null ? closest.getInformationIndex() : null;
        }

        if (accountIndex != null && informationIndex != null) {
            // Scroll back to the selected item
            Iterator<SolriVia> iterator = immunizations.iterator();
            // Counts list slots up to the first item matching both indices. Running off the end
            // marks the item as not found with -1.
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                SolriVia checkup = iterator.next();
                if (checkup.getAccountIndex() == accountIndex.intValue()
                        && checkup.getInformationIndex() == informationIndex.intValue()) {
                    break;
                }
                position++;
            }
            // Scrolls only when the item was found and the layout manager is a
            // LinearLayoutManager. Offset 0 aligns the item with the start edge.
            if (position >= 0) {
                RecyclerView.LayoutManager manager = fragment.getUi().recyclerView.getLayoutManager();
                LinearLayoutManager layoutManager = manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

        }
    }
}
