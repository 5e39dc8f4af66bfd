/*
 * Keeps the single newest diary entry of an account cached in Realm in step with Firestore, and
 * notifies a delegate when it changes. register takes the Firestore query from the diary
 * repository and stores the account. getRealmQuery builds the local counterpart from that account,
 * sorted by date newest first and limited to one row. Snapshot documents become unmanaged
 * ___LatestDiary objects, stored pictures are deleted before an entry is replaced or removed, and
 * errors are shown as toasts.
 */
package com.briberix.www.parentingdiary.data.listeners.diary;

import app.sync.RealmQueryHelper;
import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___LatestDiary;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class LatestDiaryChangeListener extends BaseChangeListener<___LatestDiary, QuerySnapshot> {
    public LatestDiaryChangeListener(Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    /* Params */
    private Account account;
    /**
     * Set true on each register; this class only reads or changes it through the accessors.
     */
    private boolean first;
    /* RealmQuery Override */
    @Override
    public RealmQuery<___LatestDiary> getRealmQuery(Realm in) {
        /* prepare query params */
        Sort order = Sort.DESCENDING;
        Account account = this.account;
        // Returns null until register or setAccount provides an account.
        if (account == null) return null;
        RealmQuery<___LatestDiary> query = RealmQueryHelper.createQuery(in, in, ___LatestDiary.class);
        String uid = account.getUid();
        query.realm.checkIfValid();
        query.equalTo("uid", uid, Case.SENSITIVE);
        // Index 1000 drops the accountIndex filter, so the newest entry across the whole uid is
        // chosen; otherwise only entries with that accountIndex count. For example, with three
        // matching entries, the descending sort plus limit(1) keeps only the one with the latest
        // date.
        if (account.getIndex() != 1000) {
            Integer value = account.getIndex();
            query.realm.checkIfValid();
            query.equalTo("accountIndex", value);
            query.sort("date", order);
            query.limit(1L);
            return query;
        } else {
            query.sort("date", order);
            query.limit(1L);
            return query;
        }
    }

    /* Public API */

    public final void register(Account account) {
        if (isRegistered()) return;
        // Unlike DiaryChangeListener, the remote query comes from the repository, and
        // super.register is called without an includeCache flag.
        setFirestoreQuery(getRepository().getDiaryRepository().getLatestDiaryQuery(account));
        // The account is stored before super.register because getRealmQuery needs it in order to
        // return a query.
        this.account = account;
        this.first = true;
        super.register();
    }

    /* Callback Override */
    @Override
    public void onEvent(RealmResults<___LatestDiary> t, OrderedCollectionChangeSet changeSet) {
        // The delegate is held weakly; if it has been collected or does not implement
        // LatestDiaryChangeListenerDelegate, the event is dropped.
        WeakReference<?> ref = getDelegate();
        Object delegate = (ref != null ? ref.get() : null);
        LatestDiaryChangeListenerDelegate listenerDelegate = (delegate instanceof LatestDiaryChangeListenerDelegate ? (LatestDiaryChangeListenerDelegate)delegate : null);
        if (listenerDelegate != null) {
            listenerDelegate.latestDiaryCacheDidChange(this, t, changeSet);
        }
    }

    @Override
    public void onError(Exception e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /* Cache Override */
    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___LatestDiary newCache, ___LatestDiary oldCache) {
        RealmList<___StringValue> pictures;
        // The old pictures are deleted before the entry is overwritten, so the incoming list
        // replaces them; true is returned in every case.
        if (oldCache != null && (pictures = oldCache.getPictures()) != null) {
            pictures.deleteAllFromRealm();
        }
        return true;
    }


    @Override
    public boolean cacheWillDelete(___LatestDiary cache) {
        cache.getPictures().deleteAllFromRealm();
        return true;
    }

    @Override
    public Set<___LatestDiary> createUnmanagedCaches(QuerySnapshot from) {
        Collection<___LatestDiary> caches = new ArrayList<___LatestDiary>();
        // Each document is bound into a new unmanaged ___LatestDiary; the Set merges any entries
        // that compare equal.
        for (DocumentSnapshot document : from.getDocuments()) {
            ___LatestDiary diary = new ___LatestDiary();
            diary.bind(document);
            caches.add(diary);
        }
        return CollectionsKt.toSet(caches);
    }

    /* params getter/setter */
    public final Account getAccount() {
        return this.account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}
