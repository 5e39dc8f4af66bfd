/*
 * Connects a diary list screen to its account's stored entry dates and diary queries. setAccount
 * registers a change listener for the DIARY record type, which is built lazily over a lazily
 * opened Realm. Realm notifications then arrive in entryDateCacheDidChange, which pushes the
 * merged dates into the fragment's calendar. loadDiaries separately queries one day's diaries and
 * hands the result to DiaryQueryCompleteListener. The fragment is held weakly, so updates stop
 * once it is gone.
 */
package app.diary.ui;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListener;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper;

import app.data.firestore2.DiaryRepository;
import app.data.firestore2.RecordType;
import app.firestore.callbacks.DiaryQueryCompleteListener;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.SortedSet;

public final class DiaryEntryDateObserver implements EntryDateChangeListenerDelegate {
    /**
     * The reference is weak so that this observer does not keep the fragment alive, and date
     * updates are dropped while it is null or cleared.
     */
    public WeakReference<DiaryListFragment> targetRef;
    public Account account;
    /**
     * Holds the day last passed to loadDiaries; it is reset to null whenever the account changes.
     */
    public Date lastDate;
    public final kotlin.Lazy realm = kotlin.LazyKt.lazy(RealmInstanceHolder.instance);
    public final kotlin.Lazy dateCache = kotlin.LazyKt.lazy(EntryDateCacheHolder.instance);
    /**
     * WrapperFactory builds this on first use, and creating it reads realm, which opens the Realm
     * at that point.
     */
    public final kotlin.Lazy listenerWrapper;

    public final class WrapperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public WrapperFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EntryDateChangeListenerWrapper((io.realm.Realm) DiaryEntryDateObserver.this.realm.getValue(), DiaryEntryDateObserver.this, RecordType.DIARY, false);
        }
    }

    public DiaryEntryDateObserver() {
        this.listenerWrapper = kotlin.LazyKt.lazy(new WrapperFactory());
    }

    public final EntryDateChangeListenerWrapper getListenerWrapper() {
        return (EntryDateChangeListenerWrapper) this.listenerWrapper.getValue();
    }

    public final void setAccount(Account account) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        Account account2 = this.account;
        // nothing to do when the same account and index are already registered
        if (kotlin.jvm.internal.Intrinsics.areEqual(account2 != null ? account2.getUid() : null, account.getUid())) {
            Account account3 = this.account;
            if (account3 != null && account3.getIndex() == account.getIndex()) {
                return;
            }
        }
        this.account = account;
        this.lastDate = null;
        // The old listener is unregistered before the new one is registered, so notifications for
        // the previous account stop before the new account is registered.
        getListenerWrapper().unregister();
        getListenerWrapper().register(account);
    }

    /**
     * Runs onStart, then reads the account's diaries of the day; DiaryQueryCompleteListener hands
     * them to the fragment.
     */
    public final void loadDiaries(Date date, kotlin.jvm.functions.Function0<kotlin.Unit> onStart) {
        this.lastDate = date;
        onStart.invoke();
        // The same date is passed as both the start and the end of the query, and the account used
        // is the one setAccount last stored.
        DiaryRepository.getInstance().getDiariesQuery(account, date, date).get()
                .addOnCompleteListener(new DiaryQueryCompleteListener(this, account, date));
    }

    @Override // com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate
    public void entryDateCacheDidChange(EntryDateChangeListener entryDateChangeListener, RealmResults<___EntryDate> entryDates, io.realm.OrderedCollectionChangeSet changeSet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryDateChangeListener, "listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entryDates, "results");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        WeakReference<DiaryListFragment> weakReference = this.targetRef;
        DiaryListFragment diaryListFragment = weakReference != null ? weakReference.get() : null;
        if (diaryListFragment != null) {
            // Flattens every row's dates into one list, and toSortedSet then sorts them and drops
            // duplicates; for example, rows [d1, d2] and [d2, d3] give {d1, d2, d3}.
            ArrayList arrayList = new ArrayList();
            Iterator<___EntryDate> it = entryDates.iterator();
            while (it.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(arrayList, it.next().getDates());
            }
            SortedSet sortedSet = kotlin.collections.CollectionsKt.toSortedSet(arrayList);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortedSet, "dates");
            StoryPageView storyPageView = diaryListFragment.ui;
            if (storyPageView != null) {
                storyPageView.calendar.setEntryDates(sortedSet, true);
            } else {
                // This branch runs when the fragment exists but its ui has not been set yet, and
                // it raises UninitializedPropertyAccessException.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        }
    }
}
