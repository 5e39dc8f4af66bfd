/*
 * Watches the local immunization cache for one account and reports every change to an
 * ImmunizationSortedByInformationIndexChangeListenerDelegate, ordered by tag and informationIndex.
 * register only stores the account and sets first to true before super.register(); it sets no
 * Firestore query, and createUnmanagedCaches returns null. getRealmQuery filters by uid and a
 * device-language country, and returns null while no account is set. Index 1000 adds accountIndex
 * as the leading sort key instead of a filter.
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

public final class ImmunizationSortedByInformationIndexChangeListener extends BaseChangeListener<___Immunization, QuerySnapshot> {

    private Account account;
    /**
     * Set to true by each register; only its getter and setter read or change it otherwise.
     */
    private boolean first;

    public ImmunizationSortedByInformationIndexChangeListener(@NonNull Realm realm, WeakReference<?> delegate) {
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

        // "ja" gives JP, "ko" gives KR, any other language such as "fr" gives WHO.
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
        // Must be non-null, since the comparison with 1000 unboxes it.
        Integer accountIndex = account.getIndex();
        // index 1000 covers every account, so results are grouped by account first
        if (accountIndex == 1000) {
            // Rows sort by accountIndex, then tag, then informationIndex, all ascending; e.g. (1,
            // "a", 0) and (0, "z", 5) come out as (0, "z", 5) first.
            realmQuery = realmQuery
                    .sort(new String[]{"accountIndex", "tag", "informationIndex"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING});
        } else {
            // A single account needs no account key, so rows sort by tag, then informationIndex.
            realmQuery = realmQuery
                    .equalTo("accountIndex", accountIndex)
                    .sort(new String[]{"tag", "informationIndex"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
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
        ImmunizationSortedByInformationIndexChangeListenerDelegate immunizationSortedByInformationIndexChildrenChangeListenerDelegate =
                delegate instanceof ImmunizationSortedByInformationIndexChangeListenerDelegate ?
                        (ImmunizationSortedByInformationIndexChangeListenerDelegate) delegate : null;
        if (immunizationSortedByInformationIndexChildrenChangeListenerDelegate != null) {
            immunizationSortedByInformationIndexChildrenChangeListenerDelegate.immunizationSortedByInformationIndexCacheDidChange(this, t, changeSet);
        }
    }

    public final void register(@NonNull Account account) {
        // Later calls, even with another account, leave the first account in place.
        if (isRegistered()) {
            return;
        }

        // Stored before super.register(), so getRealmQuery has an account as soon as registration
        // starts.
        this.account = account;
        this.first = true;

        super.register();
    }

    @Nullable
    @Override
    public Set<___Immunization> createUnmanagedCaches(@NonNull QuerySnapshot from) {
        // Nothing is converted, since no Firestore query is set for this listener.
        return null;
    }
}
