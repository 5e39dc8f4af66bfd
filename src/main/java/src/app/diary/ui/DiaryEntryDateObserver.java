package app.diary.ui;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListener;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper;

import app.data.firestore2.RecordType;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.SortedSet;

public final class DiaryEntryDateObserver implements EntryDateChangeListenerDelegate {
    public WeakReference<DiaryListFragment> targetRef;
    public Account account;
    public Date lastDate;
    public final al.d_2 realm = al.e_2.a(RealmInstanceHolder.instance);
    public final al.d_2 dateCache = al.e_2.a(EntryDateCacheHolder.instance);
    public final al.d_2 listenerWrapper;

    public final class WrapperFactory extends kl.j_2 implements jl.a_2 {
        public WrapperFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EntryDateChangeListenerWrapper((io.realm.Realm) DiaryEntryDateObserver.this.realm.getValue(), DiaryEntryDateObserver.this, RecordType.DIARY, false);
        }
    }

    public DiaryEntryDateObserver() {
        this.listenerWrapper = al.e_2.a(new WrapperFactory());
    }

    public final EntryDateChangeListenerWrapper getListenerWrapper() {
        return (EntryDateChangeListenerWrapper) this.listenerWrapper.getValue();
    }

    public final void setAccount(Account account) {
        q6.b_2.g(account, "account");
        Account account2 = this.account;
        // nothing to do when the same account and index are already registered
        if (q6.b_2.b(account2 != null ? account2.getUid() : null, account.getUid())) {
            Account account3 = this.account;
            if (account3 != null && account3.getIndex() == account.getIndex()) {
                return;
            }
        }
        this.account = account;
        this.lastDate = null;
        getListenerWrapper().unregister();
        getListenerWrapper().register(account);
    }

    @Override // com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate
    public void entryDateCacheDidChange(EntryDateChangeListener entryDateChangeListener, RealmResults<___EntryDate> entryDates, io.realm.OrderedCollectionChangeSet changeSet) {
        q6.b_2.g(entryDateChangeListener, "listener");
        q6.b_2.g(entryDates, "results");
        q6.b_2.g(changeSet, "changeSet");
        WeakReference<DiaryListFragment> weakReference = this.targetRef;
        DiaryListFragment diaryListFragment = weakReference != null ? weakReference.get() : null;
        if (diaryListFragment != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<___EntryDate> it = entryDates.iterator();
            while (it.hasNext()) {
                bl.k_2.D(arrayList, it.next().getDates());
            }
            SortedSet sortedSet = bl.l_2.H(arrayList);
            q6.b_2.g(sortedSet, "dates");
            StoryPageView storyPageView = diaryListFragment.ui;
            if (storyPageView != null) {
                storyPageView.calendar.setMarkedDates(sortedSet, true);
            } else {
                q6.b_2.o("");
                throw null;
            }
        }
    }
}
