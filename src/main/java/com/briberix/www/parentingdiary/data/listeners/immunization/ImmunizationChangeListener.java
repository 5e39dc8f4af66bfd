/*
 * Mirrors one account's immunization documents from Firestore into the local cache and reports
 * every cache change to an ImmunizationChangeListenerDelegate. register builds the Firestore query
 * from the account's uid path, a device-language country and, unless the index is 1000, an
 * accountIndex filter. createUnmanagedCaches binds each snapshot document into a ___Immunization.
 * getRealmQuery applies the same uid, country and index rules to the cache and sorts by
 * dayForSorting ascending. onEvent passes results and change set through unchanged. The account
 * set in register ties both queries together.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppHelper;

import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___Immunization;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore.FirestoreProvider;

import app.sync.RealmQueryHelper;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import app.auth2.AccountUidQuery;

public final class ImmunizationChangeListener extends BaseChangeListener<___Immunization, QuerySnapshot> {

    private Account account;
    /**
     * Set to true by each register; apart from its getter and setter, nothing in this class reads
     * it.
     */
    private boolean first;

    public ImmunizationChangeListener(@NonNull Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    public final Account getAccount() {
        return account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final boolean getFirst() {
        return first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    @Nullable
    @Override
    public RealmQuery<___Immunization> getRealmQuery(@NonNull Realm in) {

        Account account = this.account;
        // Without an account there is nothing to query, so null is returned until register has
        // stored one.
        if (account == null) {
            return null;
        }
        RealmQuery<___Immunization> realmQuery =
                RealmQueryHelper.createQuery(in, in, ___Immunization.class)
                        .equalTo("uid", account.getUid());

        // Same rule as register uses: "ja" gives JP, "ko" gives KR, any other language such as
        // "en" gives WHO, so cached rows and Firestore documents are filtered by the same country.
        String language = Locale.getDefault().getLanguage();
        String country;
        if ("ja".equals(language)) {
            country = "JP";
        } else if ("ko".equals(language)) {
            country = "KR";
        } else {
            country = "WHO";
        }
        realmQuery = realmQuery
                .equalTo("country", country);
        // account.getIndex() must not be null, since comparing it with 1000 unboxes the Integer.
        Integer accountIndex = account.getIndex();
        // index 1000 covers every account, so no account filter is applied
        if (accountIndex == 1000) {
            realmQuery = realmQuery
                    .sort("dayForSorting", Sort.ASCENDING);
        } else {
            // Any other index limits rows to that account, e.g. index 2 keeps only accountIndex 2
            // rows, still sorted by dayForSorting.
            realmQuery = realmQuery
                    .equalTo("accountIndex", accountIndex)
                    .sort("dayForSorting", Sort.ASCENDING);
        }

        return realmQuery;
    }

    @Override
    public void onError(@NonNull Exception e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    @Override
    public void onEvent(
            @NonNull RealmResults<___Immunization> t,
            @NonNull OrderedCollectionChangeSet changeSet
    ) {
        WeakReference<?> reference = getDelegate();
        // The delegate is weakly held, so a collected or mismatched delegate makes the event a
        // no-op.
        Object delegate = reference != null ? reference.get() : null;
        ImmunizationChangeListenerDelegate immunizationChangeListenerDelegate =
                delegate instanceof ImmunizationChangeListenerDelegate ?
                        (ImmunizationChangeListenerDelegate) delegate : null;
        if (immunizationChangeListenerDelegate != null) {
            immunizationChangeListenerDelegate.immunizationCacheDidChange(this, t, changeSet);
        }
    }

    public final void register(@NonNull Account account) {
        if (isRegistered()) {
            return;
        }

        // Uses the shared FirestoreProvider instance rather than a repository, and has no status
        // or date filter, so every immunization of the account is mirrored.
        Query immunizationsQuery = AccountUidQuery.query(account,
                FirestoreProvider.Companion.getFirestore().collection("users"), "immunizations");

        String language = Locale.getDefault().getLanguage();
        String country;
        if ("ja".equals(language)) {
            country = "JP";
        } else if ("ko".equals(language)) {
            country = "KR";
        } else {
            country = "WHO";
        }
        immunizationsQuery = immunizationsQuery
                .whereEqualTo("country", country);
        Integer accountIndex = account.getIndex();
        // Unboxes the index, so it must be non-null; 1000 leaves the query on the uid path and
        // country only.
        if (accountIndex != 1000) {
            immunizationsQuery = immunizationsQuery
                    .whereEqualTo("accountIndex", accountIndex);
        }
        setFirestoreQuery(immunizationsQuery);
        // Account and first are stored before super.register(), so getRealmQuery returns a real
        // query from then on.
        this.account = account;
        this.first = true;

        super.register();
    }

    @NonNull
    @Override
    public Set<___Immunization> createUnmanagedCaches(@NonNull QuerySnapshot from) {
        // Every document becomes a new unmanaged ___Immunization bound from it; an empty snapshot
        // yields an empty set, and toSet collapses elements equal under the cache type's equals.
        Iterable<DocumentSnapshot> documents = from.getDocuments();
        Collection<___Immunization> destination = new ArrayList<>();
        for (DocumentSnapshot it : documents) {
            ___Immunization immunization = new ___Immunization();
            immunization.bind(it);
            destination.add(immunization);
        }
        return CollectionsKt.toSet(destination);
    }
}
