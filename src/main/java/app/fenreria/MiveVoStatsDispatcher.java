/*
 * Turns change notifications for cached ___MiveVo records into adapter updates on a weakly held
 * MiveVoStatisticsFragment. A Realm is opened lazily, and a MiveVoStatisticsChangeListenerWrapper
 * is built lazily around that Realm with this dispatcher as its delegate. register points the
 * wrapper at an account, a status list and a date range. Each later miveVoStatisticsCacheDidChange
 * call diffs the listener's stored records against the new results and keeps the changed statuses
 * that fall inside the range. It then stores the new results on the listener and sends the
 * fragment fresh record lists, converted with toFirestoreObject, for every status group those
 * changes touch.
 */
package app.fenreria;

import account.viewmodel.RealmManager;
import app.ui.MediaUtilsKt;
import com.briberix.www.parentingdiary.data.cache.___MiveVo;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoStatisticsChangeListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoStatisticsChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoStatisticsChangeListenerWrapper;
import org.joda.time.DateTime;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MiveVoStatsDispatcher implements MiveVoStatisticsChangeListenerDelegate {
    /**
     * Held weakly so the dispatcher does not keep the fragment alive; while it is null or cleared,
     * each update below is skipped without error.
     */
    public WeakReference<MiveVoStatisticsFragment> listenerRef;
    /**
     * Calls RealmManager.openRealm only on the first getValue, which happens when WrapperCreator
     * builds the wrapper.
     */
    public final kotlin.Lazy realmLazy = kotlin.LazyKt.lazy(WrapperFactory.INSTANCE);
    /**
     * Filled on the first getWrapper call; building it reads realmLazy, so the Realm is opened at
     * that same moment.
     */
    public final kotlin.Lazy wrapperLazy = kotlin.LazyKt.lazy(new WrapperCreator());

    /**
     * Stateless Function0 given to lazy for realmLazy, so a single shared instance is enough.
     */
    private static final class WrapperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final WrapperFactory INSTANCE = new WrapperFactory();

        private WrapperFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return RealmManager.openRealm();
        }
    }

    /**
     * Inner rather than static so it can read the enclosing realmLazy and pass the dispatcher
     * itself as the wrapper's delegate, which is what routes cache changes to
     * miveVoStatisticsCacheDidChange.
     */
    final class WrapperCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public final Object invoke() {
            MiveVoStatisticsChangeListenerWrapper miveVoStatisticsChangeListenerWrapper = new MiveVoStatisticsChangeListenerWrapper((Realm) MiveVoStatsDispatcher.this.realmLazy.getValue(), MiveVoStatsDispatcher.this);
            return miveVoStatisticsChangeListenerWrapper;
        }

        WrapperCreator() {
            super(0);
        }
    }

    public MiveVoStatsDispatcher() {
    }

    /**
     * Kotlin lazy caches its first value, so every call returns the same wrapper and opens at most
     * one Realm.
     */
    public final MiveVoStatisticsChangeListenerWrapper getWrapper() {
        return (MiveVoStatisticsChangeListenerWrapper) this.wrapperLazy.getValue();
    }

    /**
     * Unregisters first so a repeated call replaces the previous subscription instead of stacking
     * a second one. The dates are converted to java.util.Date and passed after the status list, in
     * the order the wrapper's register expects. Only account is null-checked; a null from or to
     * throws when toDate is called.
     */
    public final void register(Account account, DateTime from, DateTime to, List<Integer> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        getWrapper().unregister();
        getWrapper().register(account, list, from.toDate(), to.toDate());
    }

    /**
     * The changed set is the symmetric difference of the stored records and the new results. For
     * example, stored {A,B} and results {B,C} give {A,C}, so both removals and additions count.
     * Only changed records whose status is in the used list, whose end time is set, and that lie
     * between the listener's from and to are kept.
     */
    @Override
    public void miveVoStatisticsCacheDidChange(MiveVoStatisticsChangeListener listener, RealmResults<___MiveVo> results, OrderedCollectionChangeSet changeSet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        List<Integer> usedStatusList = listener.getUsedStatusList();
        ArrayList<___MiveVo> previousRecords = listener.getRecords();
        // records that were added or removed since the last change
        Iterable changedRecords = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.minus(previousRecords, results), kotlin.collections.CollectionsKt.minus(results, previousRecords));
        List<___MiveVo> relevantRecords = new ArrayList<>();
        for (Object item : changedRecords) {
            ___MiveVo miveVo = (___MiveVo) item;
            if (usedStatusList.contains(Integer.valueOf(miveVo.getStatus())) && miveVo.getEndTime() != null && miveVo.isIn(listener.getFrom(), listener.getTo())) {
                relevantRecords.add(miveVo);
            }
        }
        // Collects the statuses of the relevant records, and toSet then drops duplicates. For
        // example, changed records with statuses 3, 3 and 5 give {3,5}.
        Collection<Integer> changedStatusList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(relevantRecords, 10));
        for (___MiveVo miveVo : relevantRecords) {
            changedStatusList.add(Integer.valueOf(miveVo.getStatus()));
        }
        Set changedStatuses = kotlin.collections.CollectionsKt.toSet(changedStatusList);
        // The new results are stored before any early return, so the next diff compares against
        // this snapshot even when nothing relevant changed or the range is unset.
        listener.setRecords(results);
        if (changedStatuses.isEmpty()) {
            return;
        }
        // With either bound missing, no update is sent, because every updateAdapterItem call below
        // needs both dates.
        Date from = listener.getFrom();
        if (from == null) {
            return;
        }
        Date to = listener.getTo();
        if (to == null) {
            return;
        }
        boolean hasFeedingTermStatus = false;
        boolean matched;
        // Breast-milk group: runs only if at least one changed status is in
        // getBreastMilkStatusList. The three blocks that follow repeat this pattern for the other
        // grouped lists.
        if (changedStatuses.isEmpty()) {
            matched = false;
        } else {
            matched = false;
            Iterator it = changedStatuses.iterator();
            while (it.hasNext()) {
                if (listener.getBreastMilkStatusList().contains(Integer.valueOf(((Number) it.next()).intValue()))) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            // The status list sent is the intersection of usedStatusList and the group, sorted
            // ascending. For example, used [5,2,9] and group [2,5,7] give [2,5].
            Collection selectedStatuses = new ArrayList();
            for (Object next : usedStatusList) {
                if (listener.getBreastMilkStatusList().contains(Integer.valueOf(((Number) next).intValue()))) {
                    selectedStatuses.add(next);
                }
            }
            List statusList = kotlin.collections.CollectionsKt.sorted(selectedStatuses);
            // Reads the records stored above, so all current records with a selected status are
            // sent, not only the ones that changed.
            Iterable currentRecords = listener.getRecords();
            List<___MiveVo> matchingRecords = new ArrayList<>();
            for (Object next : currentRecords) {
                if (statusList.contains(Integer.valueOf(((___MiveVo) next).getStatus()))) {
                    matchingRecords.add((___MiveVo) next);
                }
            }
            ArrayList<MiveVo> firestoreRecords = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingRecords, 10));
            for (___MiveVo miveVo : matchingRecords) {
                firestoreRecords.add(miveVo.toFirestoreObject());
            }
            // Copied to a local before the two null checks; a fragment that is already gone simply
            // gets no update.
            WeakReference<MiveVoStatisticsFragment> fragmentRef = this.listenerRef;
            if (fragmentRef != null) {
                MiveVoStatisticsFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.updateAdapterItem(firestoreRecords, statusList, from, to);
                }
            }
        }
        // Same steps for the feeding-bottle list; a changed status that is also in the breast-milk
        // list triggers both updates.
        if (changedStatuses.isEmpty()) {
            matched = false;
        } else {
            matched = false;
            Iterator it = changedStatuses.iterator();
            while (it.hasNext()) {
                if (listener.getFeedingBottleStatusList().contains(Integer.valueOf(((Number) it.next()).intValue()))) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            Collection selectedStatuses = new ArrayList();
            for (Object next : usedStatusList) {
                if (listener.getFeedingBottleStatusList().contains(Integer.valueOf(((Number) next).intValue()))) {
                    selectedStatuses.add(next);
                }
            }
            List statusList = kotlin.collections.CollectionsKt.sorted(selectedStatuses);
            Iterable currentRecords = listener.getRecords();
            List<___MiveVo> matchingRecords = new ArrayList<>();
            for (Object next : currentRecords) {
                if (statusList.contains(Integer.valueOf(((___MiveVo) next).getStatus()))) {
                    matchingRecords.add((___MiveVo) next);
                }
            }
            ArrayList<MiveVo> firestoreRecords = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingRecords, 10));
            for (___MiveVo miveVo : matchingRecords) {
                firestoreRecords.add(miveVo.toFirestoreObject());
            }
            WeakReference<MiveVoStatisticsFragment> fragmentRef = this.listenerRef;
            if (fragmentRef != null) {
                MiveVoStatisticsFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.updateAdapterItem(firestoreRecords, statusList, from, to);
                }
            }
        }
        // Same steps for the breast-pumping list.
        if (changedStatuses.isEmpty()) {
            matched = false;
        } else {
            matched = false;
            Iterator it = changedStatuses.iterator();
            while (it.hasNext()) {
                if (listener.getBreastPumpingStatusList().contains(Integer.valueOf(((Number) it.next()).intValue()))) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            Collection selectedStatuses = new ArrayList();
            for (Object next : usedStatusList) {
                if (listener.getBreastPumpingStatusList().contains(Integer.valueOf(((Number) next).intValue()))) {
                    selectedStatuses.add(next);
                }
            }
            List statusList = kotlin.collections.CollectionsKt.sorted(selectedStatuses);
            Iterable currentRecords = listener.getRecords();
            List<___MiveVo> matchingRecords = new ArrayList<>();
            for (Object next : currentRecords) {
                if (statusList.contains(Integer.valueOf(((___MiveVo) next).getStatus()))) {
                    matchingRecords.add((___MiveVo) next);
                }
            }
            ArrayList<MiveVo> firestoreRecords = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingRecords, 10));
            for (___MiveVo miveVo : matchingRecords) {
                firestoreRecords.add(miveVo.toFirestoreObject());
            }
            WeakReference<MiveVoStatisticsFragment> fragmentRef = this.listenerRef;
            if (fragmentRef != null) {
                MiveVoStatisticsFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.updateAdapterItem(firestoreRecords, statusList, from, to);
                }
            }
        }
        // Same steps for the defecation/urine list.
        if (changedStatuses.isEmpty()) {
            matched = false;
        } else {
            matched = false;
            Iterator it = changedStatuses.iterator();
            while (it.hasNext()) {
                if (listener.getDefecationUrineStatusList().contains(Integer.valueOf(((Number) it.next()).intValue()))) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            Collection selectedStatuses = new ArrayList();
            for (Object next : usedStatusList) {
                if (listener.getDefecationUrineStatusList().contains(Integer.valueOf(((Number) next).intValue()))) {
                    selectedStatuses.add(next);
                }
            }
            List statusList = kotlin.collections.CollectionsKt.sorted(selectedStatuses);
            Iterable currentRecords = listener.getRecords();
            List<___MiveVo> matchingRecords = new ArrayList<>();
            for (Object next : currentRecords) {
                if (statusList.contains(Integer.valueOf(((___MiveVo) next).getStatus()))) {
                    matchingRecords.add((___MiveVo) next);
                }
            }
            ArrayList<MiveVo> firestoreRecords = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingRecords, 10));
            for (___MiveVo miveVo : matchingRecords) {
                firestoreRecords.add(miveVo.toFirestoreObject());
            }
            WeakReference<MiveVoStatisticsFragment> fragmentRef = this.listenerRef;
            if (fragmentRef != null) {
                MiveVoStatisticsFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.updateAdapterItem(firestoreRecords, statusList, from, to);
                }
            }
        }
        // Independent of the four groups: any changed status for which hasFeedingTerm is true
        // triggers this update. A single change can therefore refresh a group and this view as
        // well.
        if (!changedStatuses.isEmpty()) {
            Iterator it = changedStatuses.iterator();
            while (it.hasNext()) {
                if (MiveVo.Companion.hasFeedingTerm(((Number) it.next()).intValue())) {
                    hasFeedingTermStatus = true;
                    break;
                }
            }
        }
        if (hasFeedingTermStatus) {
            // Unlike the group blocks, records are chosen by hasFeedingTerm alone and not limited
            // to usedStatusList. They are sent under a one-element status list holding 1000 rather
            // than their own statuses.
            Iterable currentRecords = listener.getRecords();
            List<___MiveVo> matchingRecords = new ArrayList<>();
            for (Object next : currentRecords) {
                if (MiveVo.Companion.hasFeedingTerm(((___MiveVo) next).getStatus())) {
                    matchingRecords.add((___MiveVo) next);
                }
            }
            ArrayList<MiveVo> firestoreRecords = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingRecords, 10));
            for (___MiveVo miveVo : matchingRecords) {
                firestoreRecords.add(miveVo.toFirestoreObject());
            }
            WeakReference<MiveVoStatisticsFragment> fragmentRef = this.listenerRef;
            if (fragmentRef != null) {
                MiveVoStatisticsFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.updateAdapterItem(firestoreRecords, MediaUtilsKt.singletonListOf(1000), from, to);
                }
            }
        }
        // statuses outside every grouped list are reported one by one
        List otherStatuses = new ArrayList();
        // Only membership in the four grouped lists is tested here. A status that passes
        // hasFeedingTerm but belongs to no group is also reported on its own below.
        for (Object next : changedStatuses) {
            int status = ((Number) next).intValue();
            if (!listener.getBreastMilkStatusList().contains(Integer.valueOf(status)) && !listener.getFeedingBottleStatusList().contains(Integer.valueOf(status)) && !listener.getBreastPumpingStatusList().contains(Integer.valueOf(status)) && !listener.getDefecationUrineStatusList().contains(Integer.valueOf(status))) {
                otherStatuses.add(next);
            }
        }
        // Each leftover status gets a separate update carrying the current records of exactly that
        // status. For example, changed {4,11} with 4 in no group and 11 in one yields one extra
        // update, for status 4, with status list [4].
        Iterator it = otherStatuses.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            Iterable currentRecords = listener.getRecords();
            List<___MiveVo> matchingRecords = new ArrayList<>();
            for (Object next : currentRecords) {
                if (((___MiveVo) next).getStatus() == intValue) {
                    matchingRecords.add((___MiveVo) next);
                }
            }
            ArrayList<MiveVo> firestoreRecords = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingRecords, 10));
            for (___MiveVo miveVo : matchingRecords) {
                firestoreRecords.add(miveVo.toFirestoreObject());
            }
            WeakReference<MiveVoStatisticsFragment> fragmentRef = this.listenerRef;
            if (fragmentRef != null) {
                MiveVoStatisticsFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.updateAdapterItem(firestoreRecords, MediaUtilsKt.singletonListOf(intValue), from, to);
                }
            }
        }
    }
}
