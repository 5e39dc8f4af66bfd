/*
 * Keeps a watched Realm query of entry-date cache records for one record type and one account,
 * with the option of also feeding it from a Firestore query. register stores the account, sets
 * first, and attaches a Firestore query from the entry-date repository when syncWithFirestore is
 * true. The overrides are hooks on that cycle: createUnmanagedCaches turns Firestore documents
 * into unmanaged caches, cacheWillCopyToRealmOrUpdate prepares each one before it is stored,
 * getRealmQuery picks which stored records are watched, and onEvent passes Realm changes to a
 * delegate held by weak reference.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate.__old;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.sync.RealmQueryHelper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import app.data.firestore2.RecordType;

import app.locale.SelectedUidHolder;

import app.prefs.SelectedUidPrefs;

public final class OldEntryDateChangeListener extends BaseChangeListener<___EntryDate
        , QuerySnapshot> {
    /**
     * When true, register attaches a Firestore query, and the export branch of getRealmQuery skips
     * the type filter built from settings.
     */
    private final boolean syncWithFirestore;

    /**
     * Its value is matched against the stored type field, and it also picks the filter branch in
     * getRealmQuery.
     */
    private final RecordType metadata;

    /**
     * Set by register or setAccount; getRealmQuery returns null while this is null.
     */
    private Account account;

    /**
     * Set to true on each new registration; callers read it and reset it through getFirst and
     * setFirst.
     */
    private boolean first;

    public final Account getAccount() {
        return this.account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Runs before a fresh cache replaces a stored one, and returns true in every case; date is
     * null when nothing is stored yet.
     */
    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___EntryDate newCache,
                                                ___EntryDate date) {
        if (date != null) {
            RealmList<String> dates = date.getDates();
            if (dates != null) {
                // Deletes the stored record's managed dates from Realm before the new cache's list
                // takes their place.
                dates.deleteAllFromRealm();
            }
        }
        newCache.bind();
        return true;
    }

    @Override
    public RealmQuery<___EntryDate> getRealmQuery(
            Realm realm) {
        RecordType solriViaType = RecordType.HEALTH_CHECKUP;
        RecordType immunizationType = RecordType.IMMUNIZATION;
        RecordType livingType = RecordType.LIVING;
        RecordType exportBabysDayType = RecordType.EXPORT_BABYS_DAY;
        Account account = this.account;
        if (account == null) {
            return null;
        }
        // Every branch below adds its conditions to this uid match.
        RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___EntryDate.class);
        String uid = account.getUid();
        query.realm.checkIfValid();
        query.equalTo("uid", uid, Case.SENSITIVE);
        // An account index of 1000 adds no accountIndex condition, so records match on uid alone;
        // every other index adds one in the else branch.
        if (account.getIndex() == 1000) {
            RecordType metadata = this.metadata;
            if (metadata == exportBabysDayType) {
                if (!this.syncWithFirestore) {
                    // Record types enabled for export in the settings
                    ArrayList arrayList = new ArrayList();
                    if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("growth");
                    }
                    if (SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("immunization");
                    }
                    if (SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("solriVia");
                    }
                    if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("living");
                    }
                    // The type filter holds only the types whose setting is non-zero.
                    String[] types = (String[]) arrayList.toArray(new String[0]);
                    query.in("type", types);
                    // The group keeps the OR local, so a record matches when it has no country or
                    // has the locale's country; for example, language ja gives JP, ko gives KR,
                    // and en gives WHO.
                    query.beginGroup();
                    query.isNull("country");
                    query.or();
                    String language = Locale.getDefault().getLanguage();
                    String country = "ja".equals(language) ? "JP" : "ko".equals(language) ? "KR" : "WHO";
                    query.realm.checkIfValid();
                    query.equalTo("country", country, Case.SENSITIVE);
                    query.endGroup();
                }
            } else if (metadata == livingType) {
                String typeValue = this.metadata.value;
                query.realm.checkIfValid();
                query.equalTo("type", typeValue, Case.SENSITIVE);
            } else if (metadata == immunizationType || metadata == solriViaType) {
                String language = Locale.getDefault().getLanguage();
                String country = "ja".equals(language) ? "JP" : "ko".equals(language) ? "KR" : "WHO";
                query.realm.checkIfValid();
                query.equalTo("country", country, Case.SENSITIVE);
                String typeValue = this.metadata.value;
                query.realm.checkIfValid();
                query.equalTo("type", typeValue, Case.SENSITIVE);
            } else {
                String typeValue = this.metadata.value;
                query.realm.checkIfValid();
                query.equalTo("type", typeValue, Case.SENSITIVE);
            }
        } else {
            RecordType metadata = this.metadata;
            if (metadata == exportBabysDayType) {
                // With Firestore sync on, export records are filtered by uid and by accountIndex
                // being -1 or the account's own index; for example, index 2 matches records with
                // -1 or 2.
                if (this.syncWithFirestore) {
                    query.in("accountIndex", new Integer[]{-1, account.getIndex()});
                } else {
                    // Record types enabled for export in the settings
                    ArrayList arrayList = new ArrayList();
                    if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("growth");
                    }
                    if (SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("immunization");
                    }
                    if (SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("solriVia");
                    }
                    if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) != 0) {
                        arrayList.add("living");
                    }
                    query.in("accountIndex", new Integer[]{-1, account.getIndex()});
                    String[] types = (String[]) arrayList.toArray(new String[0]);
                    query.in("type", types);
                    query.beginGroup();
                    query.isNull("country");
                    query.or();
                    String language = Locale.getDefault().getLanguage();
                    String country = "ja".equals(language) ? "JP" : "ko".equals(language) ? "KR" : "WHO";
                    query.realm.checkIfValid();
                    query.equalTo("country", country, Case.SENSITIVE);
                    query.endGroup();
                }
            } else if (metadata == livingType) {
                query.in("accountIndex", new Integer[]{-1, account.getIndex()});
                String typeValue = this.metadata.value;
                query.realm.checkIfValid();
                query.equalTo("type", typeValue, Case.SENSITIVE);
            } else if (metadata == immunizationType || metadata == solriViaType) {
                // Here accountIndex must equal the account's index exactly, while the export and
                // living branches also accept -1.
                Integer index = account.getIndex();
                query.realm.checkIfValid();
                query.equalTo("accountIndex", index);
                String language = Locale.getDefault().getLanguage();
                String country = "ja".equals(language) ? "JP" : "ko".equals(language) ? "KR" : "WHO";
                query.realm.checkIfValid();
                query.equalTo("country", country, Case.SENSITIVE);
                String typeValue = this.metadata.value;
                query.realm.checkIfValid();
                query.equalTo("type", typeValue, Case.SENSITIVE);
            } else {
                Integer index = account.getIndex();
                query.realm.checkIfValid();
                query.equalTo("accountIndex", index);
                String typeValue = this.metadata.value;
                query.realm.checkIfValid();
                query.equalTo("type", typeValue, Case.SENSITIVE);
            }
        }
        return query;
    }

    @Override
    public void onError(Exception exception) {
        AppHelper.showErrorToastDefault(exception, null, 1);
    }

    @Override
    public void onEvent(RealmResults<___EntryDate>
            realmResults, OrderedCollectionChangeSet orderedCollectionChangeSet) {
        WeakReference<?> delegate = getDelegate();
        // The delegate is held weakly, so it may already have been collected.
        Object delegateObject = delegate != null ? delegate.get() : null;
        OldEntryDateChangeListenerDelegate listenerDelegate =
                delegateObject instanceof OldEntryDateChangeListenerDelegate
                        ? (OldEntryDateChangeListenerDelegate) delegateObject : null;
        // Changes are dropped when there is no delegate or it does not implement
        // OldEntryDateChangeListenerDelegate.
        if (listenerDelegate != null) {
            listenerDelegate.entryDateCacheDidChange(this, realmResults,
                    orderedCollectionChangeSet);
        }
    }

    /**
     * Does nothing while already registered, so a second call cannot switch the account.
     */
    public final void register(Account account) {
        if (!isRegistered()) {
            if (this.syncWithFirestore) {
                // The Firestore query depends on both the record type and the account.
                setFirestoreQuery(getRepository().getEntryDateRepository().query(this.metadata, account));
            }
            // getRealmQuery returns null until the account is set, so it is assigned before
            // super.register().
            this.account = account;
            this.first = true;
            super.register();
        }
    }

    public OldEntryDateChangeListener(Realm realm, RecordType
            recordType, boolean syncWithFirestore) {
        super(realm, null);
        this.metadata = recordType;
        this.syncWithFirestore = syncWithFirestore;
    }

    /**
     * Builds one unmanaged ___EntryDate from each document; toSet collapses entries that are equal
     * under the element type's equality.
     */
    @Override
    public Set<___EntryDate> createUnmanagedCaches(QuerySnapshot firestoreQuerySnapshot) {
        Iterable<com.google.firebase.firestore.DocumentSnapshot> documents = firestoreQuerySnapshot.getDocuments();
        Collection<___EntryDate> caches = new ArrayList();
        for (com.google.firebase.firestore.DocumentSnapshot document : documents) {
            ___EntryDate entryDate = new ___EntryDate();
            entryDate.bind(document);
            caches.add(entryDate);
        }
        return CollectionsKt.toSet(caches);
    }
}
