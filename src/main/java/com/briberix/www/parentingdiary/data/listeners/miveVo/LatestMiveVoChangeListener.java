/*
 * Keeps a local Realm cache of one account's records of one record type in step with a Firestore
 * query, and passes Realm change sets to a weakly held delegate. register stores the account and
 * type, sets the Firestore query from the repository and then hands off to the base class.
 * getRealmQuery reads those same two fields to build the local query, so it yields null until
 * register or the setters have filled both. createUnmanagedCaches turns fetched documents into
 * unmanaged cache objects, and the two cacheWill hooks clear the nested accountIndexes rows before
 * a cache row is deleted or overwritten.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo;

import app.mivevo.RecordFormatter;

import app.sync.RealmQueryHelper;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVo;
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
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

public final class LatestMiveVoChangeListener extends BaseChangeListener<___LatestMiveVo, QuerySnapshot> {
	/**
	 * Boxed so that null can mean no type chosen yet; getRealmQuery returns null while it is null.
	 */
	private Integer type;

    private Account account;

    /**
     * Set to true by register; in this class it is only read and written through its accessors.
     */
    private boolean first;

    /**
     * Given by the wrapper and exposed through getIndex; the query does not use it.
     */
    private final int index;

    public LatestMiveVoChangeListener(Realm realm, int index, WeakReference<?> reference) {
        super(realm, reference);
        this.index = index;
    }

    public final Account getAccount() {
        return account;
    }
    public final boolean getFirst() {
        return first;
    }
    public final int getIndex() {
        return index;
    }

	@Override
	public RealmQuery<___LatestMiveVo> getRealmQuery(Realm in) {
		Account acc = account;
        if (acc == null) {
    	    return null;
        }
        Integer type = this.type;
        if (type == null) {
            return null;
        }
        int t = type;

	    RealmQuery<___LatestMiveVo> realmQuery = RealmQueryHelper.createQuery(in, in, ___LatestMiveVo.class);

	    realmQuery.realm.checkIfValid();
	    realmQuery.equalTo("uid", acc.getUid(), Case.SENSITIVE);

	    realmQuery.realm.checkIfValid();
	    realmQuery.equalTo("accountIndexes.key", String.valueOf(acc.getIndex()), Case.SENSITIVE);

	    RecordFormatter recordFormatter = RecordFormatter.INSTANCE;
	    // Types 2 and 3 filter boolean flags, and 4 to 6 match status against MiveVo constants.
	    // Any other type found in customizeStatuses is mapped to a status by resolveStatus. A type
	    // that fits no branch keeps only the uid and account filters. Because the fixed checks run
	    // first, types 2 to 6 never reach resolveStatus.
	    if (t == 2) {
	    	realmQuery.equalTo("isFeeding", Boolean.TRUE);
	    } else if (t == 3) {
		    realmQuery.equalTo("isBreastPumping", Boolean.TRUE);
	    } else if (t == 4) {
		    realmQuery.realm.checkIfValid();
		    realmQuery.equalTo("status", MiveVo.Companion.getDEFECATION());
	    } else if (t == 5) {
		    realmQuery.realm.checkIfValid();
		    realmQuery.equalTo("status", MiveVo.Companion.getURINE());
	    } else if (t == 6) {
		    realmQuery.realm.checkIfValid();
		    realmQuery.equalTo("status", MiveVo.Companion.getSLEEP());
	    } else if (RecordFormatter.customizeStatuses.contains(t)) {
		    Integer status = recordFormatter.resolveStatus(t, null);
		    realmQuery.realm.checkIfValid();
		    realmQuery.equalTo("status", status);
	    }

    	realmQuery.sort("startTime", Sort.DESCENDING);
        return realmQuery;
	}

	public final Integer getType() {
		return type;
	}

	@Override
	public void onError(Exception error) {
		AppHelper.showErrorToastDefault(error, null, 1);
	}

	@Override
	public void onEvent(RealmResults<___LatestMiveVo> t, OrderedCollectionChangeSet changeSet) {
		// The delegate is held weakly, so an event is dropped without notice if it has been
		// collected or does not implement the delegate interface.
		Object obj = getDelegate() != null ? getDelegate().get() : null;
		LatestMiveVoChangeListenerDelegate delegate = obj instanceof LatestMiveVoChangeListenerDelegate ? (LatestMiveVoChangeListenerDelegate) obj : null;
		if (delegate != null) {
			delegate.latestMiveVoCacheDidChange(this, t, changeSet);
		}
	}

	/**
	 * Does nothing when already registered, so a later call with another account or type changes
	 * nothing. The Firestore query and the fields are set before super.register().
	 */
	public final void register(Account account, int type) {
		if (isRegistered()) {
			return;
		}

        setFirestoreQuery(getRepository().getMiveVoRepository().fetchRecordForStatus(account, type));
		this.account = account;
		this.type = type;
		this.first = true;
    	super.register();
	}

    public final void setAccount(Account account) {
        this.account = account;
    }
    public final void setFirst(boolean first) {
        this.first = first;
    }
    public final void setType(Integer num) {
        this.type = num;
    }

	@Override
    public boolean cacheWillDelete(___LatestMiveVo data) {
        data.getAccountIndexes().deleteAllFromRealm();
        return true;
    }

    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___LatestMiveVo data, ___LatestMiveVo newObject) {
        RealmList<___BooleanValue> accountIndexes = newObject != null ? newObject.getAccountIndexes() : null;
        if (accountIndexes != null) {
            accountIndexes.deleteAllFromRealm();
        }
        data.bind();
        return true;
    }

    @Override
    public Set<___LatestMiveVo> createUnmanagedCaches(QuerySnapshot remoteResult) {
        List<DocumentSnapshot> documents = remoteResult.getDocuments();
        Collection<___LatestMiveVo> caches = new ArrayList<>();
        Iterator<DocumentSnapshot> iterator = documents.iterator();
        while (iterator.hasNext()) {
            DocumentSnapshot it = iterator.next();
            ___LatestMiveVo cache = new ___LatestMiveVo();
            cache.bind(it);
            caches.add(cache);
        }
        return CollectionsKt.toSet(caches);
    }
}
