/*
 * Keeps a local Realm cache of one account's diary entries within a date range in step with the
 * matching Firestore documents, and tells a delegate when the cached results change. register
 * stores the account and range and builds the Firestore query. getRealmQuery rebuilds the matching
 * local query from those same fields, and reads the sort order from the timeline preference on
 * each call. Incoming snapshots become unmanaged ___Diary objects in createUnmanagedCaches, and
 * the two cache hooks delete an entry's stored pictures before it is replaced or removed.
 */
package com.briberix.www.parentingdiary.data.listeners.diary;

import app.locale.SortOrderHolder;
import app.prefs.DiaryTimelineOrderKt;
import app.sync.RealmQueryHelper;
import app.ui.DateConverter;
import app.util.AppHelper;

import androidx.activity.t_2;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___Diary;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___StringValue;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore.FirestoreProvider;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import app.auth2.AccountUidQuery;

public final class DiaryChangeListener extends BaseChangeListener<___Diary, QuerySnapshot> {
    public DiaryChangeListener(Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    /* Params */
    private Date from;
    /**
     * Range bounds are kept as the caller gave them; they are converted again each time a query is
     * built.
     */
    private Date to;
    private Account account;

    /**
     * Set true on each register; this class only reads or changes it through the accessors.
     */
    private boolean first;


    /* RealmQuery Override */
    @Override
    public RealmQuery<___Diary> getRealmQuery(Realm in) {

        /* prepare query params */
        Account account = this.account;
        // Returns null while account, from or to is unset, which lasts until register or the
        // setters fill them.
        if (account == null) return null;
        Date fromDate = this.from;
        // from goes through the same conversion as in register, so the local lower bound matches
        // the Firestore one.
        Date from = fromDate != null ? t_2.h(DateConverter.toDateTime(fromDate)).toDate() : null;
        if (from == null) return null;
        Date toDate = this.to;
        Date to = null;
        if (toDate != null) {
            // the upper bound is the start of the day after "to"
            to = t_2.h(DateConverter.toDateTime(toDate)).plusDays(1).toDate();
        }
        if (to == null) return null;
        // The order is looked up on every call, so a changed timeline preference applies the next
        // time the query is built; any value other than Ascending gives DESCENDING.
        Sort order = DiaryTimelineOrderKt.getDiaryTimelineOrder(SortOrderHolder.INSTANCE) == SortOrderHolder.SortOrder.Ascending ? Sort.ASCENDING : Sort.DESCENDING;

        RealmQuery<___Diary> query = RealmQueryHelper.createQuery(in, in, ___Diary.class);
        String uid = account.getUid();
        query.realm.checkIfValid();
        query.equalTo("uid", uid, Case.SENSITIVE);
        // An index of 1000 skips the accountIndex filter, so every entry for the uid can match;
        // any other index also requires accountIndex to equal it. Both branches then apply the
        // same half-open window, from inclusive and one day past to exclusive, and the same sort.
        if (account.getIndex() != 1000) {
            Integer value = account.getIndex();
            query.realm.checkIfValid();
            query.equalTo("accountIndex", value);
            query.greaterThanOrEqualTo("date", from);
            query.lessThan("date", to);
            query.sort("date", order);

            return query;
        } else {
            query.greaterThanOrEqualTo("date", from);
            query.lessThan("date", to);
            query.sort("date", order);

            return query;
        }
    }

    /* Public API */

    public final void register(Account account, Date from, Date to, boolean includeCache) {
        // A call while already registered is ignored and its arguments are dropped.
        if (isRegistered()) return;
        com.google.firebase.firestore.Query query = AccountUidQuery.query(account, FirestoreProvider.INSTANCE.getFirestore().collection("users"), "diaries");
        // Same window as getRealmQuery: passing the same date for from and to still gives a
        // non-empty window one day long, because the end is moved one day past to.
        Date start = t_2.h(DateConverter.toDateTime(from)).toDate();
        Date end = t_2.h(DateConverter.toDateTime(to)).plusDays(1).toDate();
        // The accountIndex filter follows the same 1000 rule as getRealmQuery, so the remote and
        // local queries select the same entries.
        setFirestoreQuery(account.getIndex() != 1000
                ? query.whereEqualTo("accountIndex", account.getIndex()).whereGreaterThanOrEqualTo("date", start).whereLessThan("date", end)
                : query.whereGreaterThanOrEqualTo("date", start).whereLessThan("date", end));
        // The fields are set before super.register because getRealmQuery returns null until
        // account, from and to are present.
        this.account = account;
        this.from = from;
        this.to = to;
        this.first = true;
        super.register(includeCache);
    }

    /* Callback Override */
    @Override
    public void onEvent(RealmResults<___Diary> t, OrderedCollectionChangeSet changeSet) {
        // The delegate is held weakly; if it has been collected or does not implement
        // DiaryChangeListenerDelegate, the event is dropped.
        WeakReference<?> ref = getDelegate();
        Object delegate = (ref != null ? ref.get() : null);
        DiaryChangeListenerDelegate listenerDelegate = (delegate instanceof DiaryChangeListenerDelegate ? (DiaryChangeListenerDelegate)delegate : null);
        if (listenerDelegate != null) {
            listenerDelegate.diaryCacheDidChange(this, t, changeSet);
        }
    }

    @Override
    public void onError(Exception e) {
        // Every error is shown as a toast; nothing is retried here.
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /* Cache Override */
    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___Diary newCache, ___Diary oldCache) {
        RealmList<___StringValue> pictures;
        // The stored pictures of the old entry are deleted before it is overwritten, so the
        // incoming list replaces them instead of leaving old ___StringValue objects behind. A null
        // oldCache means a new entry with nothing to clean up. true is returned in every case.
        if (oldCache != null && (pictures = oldCache.getPictures()) != null) {
            pictures.deleteAllFromRealm();
        }
        return true;
    }

    @Override
    public boolean cacheWillDelete(___Diary cache) {
        // The pictures are separate Realm objects, so they are removed together with the entry.
        cache.getPictures().deleteAllFromRealm();
        return true;
    }

    @Override
    public Set<___Diary> createUnmanagedCaches(QuerySnapshot from) {
        Collection<___Diary> caches = new ArrayList<___Diary>();
        // Each document is bound into a new unmanaged ___Diary, so a snapshot of three documents
        // builds three objects. The Set then merges any that ___Diary's equality treats as equal.
        for (DocumentSnapshot document : from.getDocuments()) {
            ___Diary diary = new ___Diary();
            diary.bind(document);
            caches.add(diary);
        }
        return CollectionsKt.toSet(caches);
    }

    /* params getter/setter */
    public final Account getAccount() {
        return this.account;
    }

    /**
     * The setters only affect the next getRealmQuery; the Firestore query built in register keeps
     * the old values.
     */
    public final void setAccount(Account account) {
        this.account = account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final Date getFrom() {
        return this.from;
    }

    public final void setFrom(Date from) {
        this.from = from;
    }

    public final Date getTo() {
        return this.to;
    }

    public final void setTo(Date to) {
        this.to = to;
    }
}
