/*
 * Mirrors an account's healthCheckups documents for one country into ___SolriVia rows in Realm and
 * forwards every change of the cached results to a delegate. register builds the Firestore query
 * and stores the account. getRealmQuery reads that account back, so Realm and Firestore filter on
 * the same country and, unless the account index is 1000, on the same accountIndex.
 * createUnmanagedCaches binds each snapshot document to a new ___SolriVia. onEvent hands the live
 * results and change set to a delegate held through a weak reference.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia;

import app.sync.RealmQueryHelper;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___SolriVia;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore.FirestoreProvider;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.auth2.AccountUidQuery;

public final class SolriViaChangeListener extends BaseChangeListener<___SolriVia, QuerySnapshot> {
    /**
     * Set by register or setAccount. While it is null, getRealmQuery returns null.
     */
    private Account account;
    /**
     * Reset to true by each register call. Callers can read it with getFirst and change it with
     * setFirst.
     */
    private boolean first;

    public SolriViaChangeListener(Realm realm, WeakReference<?> weakReference) {
        super(realm, weakReference);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

    public final Account getAccount() {
        return this.account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    @Override
    public RealmQuery<___SolriVia> getRealmQuery(Realm realm) {
        Sort sortOrder = Sort.ASCENDING;
        Intrinsics.checkNotNullParameter(realm, "in");
        Account account = this.account;
        if (account == null) {
            return null;
        }
        RealmQuery<___SolriVia> createQuery = RealmQueryHelper.createQuery(realm, realm, ___SolriVia.class);
        String uid = account.getUid();
        createQuery.realm.checkIfValid();
        createQuery.equalTo("uid", uid, Case.SENSITIVE);
        // This uses the same language-to-country mapping as register ("ja" to "JP", "ko" to "KR",
        // otherwise "WHO"), so the cached rows match what Firestore delivers.
        String language = Locale.getDefault().getLanguage();
        String country = "WHO";
        if (Intrinsics.areEqual(language, "ja")) {
            country = "JP";
        } else if (Intrinsics.areEqual(language, "ko")) {
            country = "KR";
        }
        createQuery.realm.checkIfValid();
        createQuery.equalTo("country", country, Case.SENSITIVE);
        int index = account.getIndex();
        String sortField = "dayForSorting";
        // An index of 1000 drops the accountIndex condition, so rows of every index for this uid
        // and country match. In both branches the rows are sorted ascending by dayForSorting.
        if (index == 1000) {
            createQuery.realm.checkIfValid();
            createQuery.sort(sortField, sortOrder);
        } else {
            Integer accountIndex = account.getIndex();
            createQuery.realm.checkIfValid();
            createQuery.equalTo("accountIndex", accountIndex);
            createQuery.realm.checkIfValid();
            createQuery.sort(sortField, sortOrder);
        }
        return createQuery;
    }

    @Override
    public void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        AppHelper.showErrorToastDefault(exc, null, 1);
    }

    /**
     * Passes the full live results and change set through unchanged. If the delegate was collected
     * or has another type, the change is dropped.
     */
    @Override
    public void onEvent(RealmResults<___SolriVia> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(results, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        WeakReference<?> delegate = getDelegate();
        Object target = delegate != null ? delegate.get() : null;
        SolriViaChangeListenerDelegate solriViaChangeListenerDelegate = target instanceof SolriViaChangeListenerDelegate ? (SolriViaChangeListenerDelegate) target : null;
        if (solriViaChangeListenerDelegate != null) {
            solriViaChangeListenerDelegate.solriViaCacheDidChange(this, results, changeSet);
        }
    }

    public final void register(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Repeated calls are ignored while the listener is registered.
        if (!isRegistered()) {
            com.google.firebase.firestore.Query collection = AccountUidQuery.query(account, FirestoreProvider.Companion.getFirestore().collection("users"), "healthCheckups");
            String language = Locale.getDefault().getLanguage();
            String country = "WHO";
            if (Intrinsics.areEqual(language, "ja")) {
                country = "JP";
            } else if (Intrinsics.areEqual(language, "ko")) {
                country = "KR";
            }
            com.google.firebase.firestore.Query query = collection.whereEqualTo("country", country);
            // Mirrors the rule in getRealmQuery: an index of 1000 fetches documents of every
            // accountIndex for the country.
            if (account.getIndex() != 1000) {
                query = query.whereEqualTo("accountIndex", Integer.valueOf(account.getIndex()));
            }
            setFirestoreQuery(query);
            // The account and the first flag are set before super.register(), so getRealmQuery
            // already sees the account if registration uses it.
            this.account = account;
            this.first = true;
            super.register();
        }
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Each document is bound into a new unmanaged ___SolriVia. An empty snapshot gives an empty
     * set, and entries equal under ___SolriVia's equals collapse into one.
     */
    @Override
    public Set<___SolriVia> createUnmanagedCaches(QuerySnapshot from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Iterable iterable = from.getDocuments();
        Collection arrayList = new ArrayList();
        for (com.google.firebase.firestore.DocumentSnapshot document : (Iterable<com.google.firebase.firestore.DocumentSnapshot>) iterable) {
            ___SolriVia checkup = new ___SolriVia();
            Intrinsics.checkNotNullExpressionValue(document, "it");
            checkup.bind(document);
            arrayList.add(checkup);
        }
        return CollectionsKt.toSet(arrayList);
    }
}
