/*
 * Watches the local immunization cache for one account, sorted by dayForSorting ascending, and
 * reports every change to an ImmunizationSortedByDateChangeListenerDelegate. Unlike
 * ImmunizationChangeListener, register sets no Firestore query and createUnmanagedCaches returns
 * null, so nothing here fetches or converts Firestore documents; it works from rows already in the
 * cache. register stores the account and sets first to true before super.register(), and
 * getRealmQuery returns null until then. The uid, device-language country and accountIndex filters
 * match those of ImmunizationChangeListener.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppHelper;

import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___Immunization;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.sync.RealmQueryHelper;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Set;

public final class ImmunizationSortedByDateChangeListener extends BaseChangeListener<___Immunization, QuerySnapshot> {

    private Account account;
    /**
     * Set to true by each register; only its getter and setter touch it otherwise.
     */
    private boolean first;

    public ImmunizationSortedByDateChangeListener(@NonNull Realm realm, WeakReference<?> delegate) {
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
        if (account == null) {
            return null;
        }
        RealmQuery<___Immunization> realmQuery =
                RealmQueryHelper.createQuery(in, in, ___Immunization.class)
                        .equalTo("uid", account.getUid());

        // "ja" gives JP, "ko" gives KR, and any other language, e.g. "de", gives WHO.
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
        // The index must be non-null, because comparing it with 1000 unboxes the Integer; other
        // values add an accountIndex filter before the same sort.
        Integer accountIndex = account.getIndex();
        // index 1000 covers every account, so no account filter is applied
        if (accountIndex == 1000) {
            realmQuery = realmQuery
                    .sort("dayForSorting", Sort.ASCENDING);
        } else {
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
        // A collected or non-matching delegate turns the event into a no-op.
        Object delegate = reference != null ? reference.get() : null;
        ImmunizationSortedByDateChangeListenerDelegate immunizationSortedByDateChildrenChangeListenerDelegate =
                delegate instanceof ImmunizationSortedByDateChangeListenerDelegate ?
                        (ImmunizationSortedByDateChangeListenerDelegate) delegate : null;
        if (immunizationSortedByDateChildrenChangeListenerDelegate != null) {
            immunizationSortedByDateChildrenChangeListenerDelegate.immunizationSortedByDateCacheDidChange(this, t, changeSet);
        }
    }

    public final void register(@NonNull Account account) {
        // Later calls keep the first account even if a different one is passed.
        if (isRegistered()) {
            return;
        }

        // Stored before super.register(), so getRealmQuery has an account once registration
        // starts.
        this.account = account;
        this.first = true;

        super.register();
    }

    @Nullable
    @Override
    public Set<___Immunization> createUnmanagedCaches(@NonNull QuerySnapshot from) {
        // No snapshot conversion happens here, as this listener sets no Firestore query.
        return null;
    }
}
