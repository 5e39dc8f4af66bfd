/*
 * Keeps a local Realm cache of an account's most recent record of any type in step with Firestore,
 * and passes Realm changes to a weakly held delegate. It follows the same flow as the per-type
 * listener, but without a type. register sets the query from fetchLatestRecord and stores the
 * account, and getRealmQuery filters the cache by that account. createUnmanagedCaches converts
 * fetched documents, and the cacheWill hooks clear the nested accountIndexes rows.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import app.sync.RealmQueryHelper;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVoUnrelatedToType;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LatestMiveVoUnrelatedToTypeChangeListener extends BaseChangeListener<___LatestMiveVoUnrelatedToType, QuerySnapshot> {
	private Account account;

    private boolean first;

    public LatestMiveVoUnrelatedToTypeChangeListener(Realm realm, WeakReference<?> reference) {
        super(realm, reference);
    }

    public final Account getAccount() {
        return account;
    }
    public final boolean getFirst() {
        return first;
    }

	@Override
	public RealmQuery<___LatestMiveVoUnrelatedToType> getRealmQuery(Realm in) {
		Account acc = account;
        if (acc == null) {
    	    return null;
        }

	    RealmQuery<___LatestMiveVoUnrelatedToType> realmQuery = RealmQueryHelper.createQuery(in, in, ___LatestMiveVoUnrelatedToType.class);

	    realmQuery.realm.checkIfValid();
	    realmQuery.equalTo("uid", acc.getUid(), Case.SENSITIVE);

	    realmQuery.realm.checkIfValid();
	    realmQuery.equalTo("accountIndexes.key", String.valueOf(acc.getIndex()), Case.SENSITIVE);

        realmQuery.sort("endTime", Sort.DESCENDING);
        realmQuery.limit(1L);
        return realmQuery;
	}

	@Override
	public void onError(Exception error) {
		AppHelper.showErrorToastDefault(error, null, 1);
	}

	@Override
	public void onEvent(RealmResults<___LatestMiveVoUnrelatedToType> t, OrderedCollectionChangeSet changeSet) {
		// If the weakly held delegate is gone or has the wrong type, the event is skipped.
		Object obj = getDelegate() != null ? getDelegate().get() : null;
		LatestMiveVoUnrelatedToTypeChangeListenerDelegate delegate = obj instanceof LatestMiveVoUnrelatedToTypeChangeListenerDelegate ? (LatestMiveVoUnrelatedToTypeChangeListenerDelegate) obj : null;
		if (delegate != null) {
			delegate.latestMiveVoUnrelatedToTypeCacheDidChange(this, t, changeSet);
		}
	}

	/**
	 * Does nothing once registered. The query and account are stored before super.register().
	 */
	public final void register(Account account) {
		if (isRegistered()) {
			return;
		}

        setFirestoreQuery(getRepository().getMiveVoRepository().fetchLatestRecord(account));
		this.account = account;
		this.first = true;
    	super.register();
	}

    public final void setAccount(Account account) {
        this.account = account;
    }
    public final void setFirst(boolean first) {
        this.first = first;
    }

	@Override
    public boolean cacheWillDelete(___LatestMiveVoUnrelatedToType data) {
        data.getAccountIndexes().deleteAllFromRealm();
        return true;
    }

    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___LatestMiveVoUnrelatedToType data, ___LatestMiveVoUnrelatedToType newObject) {
        RealmList<___BooleanValue> accountIndexes = newObject != null ? newObject.getAccountIndexes() : null;
        if (accountIndexes != null) {
            accountIndexes.deleteAllFromRealm();
        }
        data.bind();
        return true;
    }

    @Override
    public Set<___LatestMiveVoUnrelatedToType> createUnmanagedCaches(QuerySnapshot remoteResult) {
        List<DocumentSnapshot> documents = remoteResult.getDocuments();
        Collection<___LatestMiveVoUnrelatedToType> caches = new ArrayList<>();
        Iterator<DocumentSnapshot> iterator = documents.iterator();
        while (iterator.hasNext()) {
	        DocumentSnapshot it = iterator.next();
            ___LatestMiveVoUnrelatedToType cache = new ___LatestMiveVoUnrelatedToType();
            cache.bind(it);
            caches.add(cache);
        }
        return CollectionsKt.toSet(caches);
    }
}
