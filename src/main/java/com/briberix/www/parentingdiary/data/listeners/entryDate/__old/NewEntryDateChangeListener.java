/*
 * Keeps Realm ___EntryDate rows for one account and record type in step with Firestore, and
 * forwards Realm changes to a delegate. register chooses the Firestore query, or two queries in
 * one case, and getRealmQuery chooses the matching Realm rows; once the Realm results report their
 * initial state, onChange attaches listeners for any queries kept in firestoreQueries.
 * createUnmanagedCaches stores each snapshot it receives in from, deletes metadata-only documents
 * and builds cache objects. cacheWillDelete reads that stored snapshot to decide which cached rows
 * to remove. With the data saver on, each query fetches only its newest document, so removal is
 * limited to rows sorting after it.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate.__old;

import app.data.firestore2.RecordType;
import app.locale.SelectedUidHolder;
import app.data.firestore.FirestoreProvider;
import app.auth2.AccountUidQuery;
import app.auth2.AccountIndexQuery;
import app.prefs.SelectedUidPrefs;
import app.ui.MediaUtilsKt;
import app.util.AppHelper;

import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.briberix.www.parentingdiary.data.cache.___EntryDate;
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

public final class NewEntryDateChangeListener
        extends BaseChangeListener<___EntryDate, QuerySnapshot> {
    /**
     * Queues a delete on the batch for every given document; nothing is written until the caller
     * commits the batch.
     */
    static private void deleteDocumentsInBatch(
            List<DocumentSnapshot> emptyDocuments,
            WriteBatch batch) {
        for (DocumentSnapshot document : emptyDocuments) {
            batch.delete(document.getReference());
        }
    }
    /**
     * Record type whose rows are cached; it selects both the Realm filters and the Firestore
     * query.
     */
    private final RecordType metadata;

    /**
     * When false, register sets no Firestore query, and getRealmQuery uses the prefs-based type
     * filters for EXPORT_BABYS_DAY.
     */
    private final boolean syncWithFirestore;
    private Account account;
    /**
     * Last snapshot passed to createUnmanagedCaches; cacheWillDelete compares cached paths against
     * its documents.
     */
    private QuerySnapshot from;
    /**
     * Starts true. With sync on, register turns it off when the cache is empty or the type is
     * EXPORT_BABYS_DAY, and disableDataSaver turns it off; nothing sets it back to true.
     */
    private boolean isDataSaverEnabled;
    private boolean first;
    /**
     * Filled only in the two-query case and read by onChange and cacheWillDelete; an empty list
     * sends cacheWillDelete down its single-query path.
     */
    private ArrayList<Query> firestoreQueries;
    /**
     * Registrations made by onChange for firestoreQueries; unregister removes them and
     * isRegistered counts them.
     */
    private ArrayList<ListenerRegistration> listenerRegistrations;
    public NewEntryDateChangeListener(
            Realm realm,
            RecordType metadata,
            boolean syncWithFirestore
    ) {
        super(realm, null);

        this.metadata = metadata;
        this.syncWithFirestore = syncWithFirestore;
        isDataSaverEnabled = true;
        firestoreQueries = new ArrayList<Query>();
        listenerRegistrations = new ArrayList<ListenerRegistration>();
    }

    /**
     * Does nothing when the saver is already off or there is no account. Otherwise turns the saver
     * off and re-registers with the full query.
     */
    public final void disableDataSaver() {
        if (!isDataSaverEnabled) {
            return;
        }
        Account account = this.account;
        if (account == null) {
            return;
        }

        // register returns at once while registered, so the current registrations must be dropped
        // before re-registering.
        if (isRegistered()) {
            unregister();
        }

        // With the flag off, register clears firestoreQueries and uses the unlimited entry-dates
        // query, so LIVING loses its two-query split.
        isDataSaverEnabled = false;
        register(account);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final boolean getFirst() {
        return this.first;
    }

    /**
     * Filters by uid first. Account index 1000 adds no accountIndex filter, while other indices
     * match the account's own index, or either -1 or the own index for LIVING and
     * EXPORT_BABYS_DAY. The result is sorted by path ascending.
     */
    @Override
    public RealmQuery<___EntryDate> getRealmQuery(Realm in) {

        RecordType metadataSolriVia = RecordType.HEALTH_CHECKUP;
        RecordType metadataImmunization = RecordType.IMMUNIZATION;
        RecordType metadataLiving = RecordType.LIVING;
        RecordType metadataExportBaby = RecordType.EXPORT_BABYS_DAY;

        Account account = this.account;
        // Null until an account is set; register sets it before calling this.
        if (account == null)
            return null;

        RealmQuery<___EntryDate> realmQuery = in.where(___EntryDate.class);
        realmQuery.equalTo("uid", account.getUid());

        if (account.getIndex() == 1000) {

            // With sync on, EXPORT_BABYS_DAY under index 1000 is filtered by uid only.
            if (this.metadata == metadataExportBaby) {

                if (!this.syncWithFirestore) {
                    // Only types whose SelectedUidPrefs value is non-zero are included; for
                    // example, growth set and the other three at zero gives type in [growth].
                    ArrayList<String> types = new ArrayList<String>();
                    SelectedUidHolder holder = SelectedUidHolder.INSTANCE;
                    if (SelectedUidPrefs.getGrowth(holder) != 0) {
                        types.add("growth");
                    }

                    if (SelectedUidPrefs.getImmunization(holder) != 0) {
                        types.add("immunization");
                    }

                    if (SelectedUidPrefs.getSolriVia(holder) != 0) {
                        types.add("solriVia");
                    }

                    if (SelectedUidPrefs.getLiving(holder) != 0) {
                        types.add("living");
                    }

                    String[] typeArray = types.toArray(new String[0]);
                    realmQuery.in("type", typeArray);

                    // 国が未設定のものも含める
                    realmQuery.beginGroup();
                    realmQuery.isNull("country");
                    realmQuery.or();

                    // The country comes from the device language: ja gives JP, ko gives KR, and
                    // anything else, such as fr, gives WHO.
                    String currentLanguage = Locale.getDefault().getLanguage();
                    String country = "WHO";
                    if ("ja".equals(currentLanguage)) {
                        country = "JP";
                    } else if ("ko".equals(currentLanguage)) {
                        country = "KR";
                    } else {
                        country = "WHO";
                    }
                    realmQuery.equalTo("country", country);

                    realmQuery.endGroup();
                }

            } else if (this.metadata == metadataLiving) {

                // LIVING under index 1000 is matched by type alone, with no country filter.
                String type = this.metadata.value;
                realmQuery.equalTo("type", type);

            } else if (this.metadata == metadataImmunization || this.metadata == metadataSolriVia) {

                String currentLanguage = Locale.getDefault().getLanguage();
                String country = "WHO";
                if ("ja".equals(currentLanguage)) {
                    country = "JP";
                } else if ("ko".equals(currentLanguage)) {
                    country = "KR";
                } else {
                    country = "WHO";
                }
                realmQuery.equalTo("country", country);

                String type = this.metadata.value;
                realmQuery.equalTo("type", type);

            } else {

                String type = this.metadata.value;
                realmQuery.equalTo("type", type);
            }

        } else {

            if (this.metadata == metadataExportBaby) {

                if (this.syncWithFirestore) {

                    // Rows with accountIndex -1 are included alongside the account's own, so index
                    // 2 matches -1 or 2.
                    Integer[] indices = {-1, account.getIndex()};
                    realmQuery.in("accountIndex", indices);

                } else {

                    ArrayList<String> types = new ArrayList<String>();
                    SelectedUidHolder holder = SelectedUidHolder.INSTANCE;
                    if (SelectedUidPrefs.getGrowth(holder) != 0) {
                        types.add("growth");
                    }

                    if (SelectedUidPrefs.getImmunization(holder) != 0) {
                        types.add("immunization");
                    }

                    if (SelectedUidPrefs.getSolriVia(holder) != 0) {
                        types.add("solriVia");
                    }

                    if (SelectedUidPrefs.getLiving(holder) != 0) {
                        types.add("living");
                    }

                    Integer[] indices = {-1, account.getIndex()};
                    realmQuery.in("accountIndex", indices);

                    String[] typeArray = types.toArray(new String[0]);
                    realmQuery.in("type", typeArray);

                    // 国が未設定のものも含める
                    realmQuery.beginGroup();
                    realmQuery.isNull("country");
                    realmQuery.or();

                    String currentLanguage = Locale.getDefault().getLanguage();
                    String country = "WHO";
                    if ("ja".equals(currentLanguage)) {
                        country = "JP";
                    } else if ("ko".equals(currentLanguage)) {
                        country = "KR";
                    } else {
                        country = "WHO";
                    }
                    realmQuery.equalTo("country", country);

                    realmQuery.endGroup();
                }

            } else if (this.metadata == metadataLiving) {

                Integer[] indices = {-1, account.getIndex()};
                realmQuery.in("accountIndex", indices);

                String type = this.metadata.value;
                realmQuery.equalTo("type", type);

            } else if (this.metadata == metadataImmunization || this.metadata == metadataSolriVia) {

                // Immunization and HEALTH_CHECKUP rows must match the exact index, with no -1
                // rows.
                Integer index = account.getIndex();
                realmQuery.equalTo("accountIndex", index);

                String currentLanguage = Locale.getDefault().getLanguage();
                String country = "WHO";
                if ("ja".equals(currentLanguage)) {
                    country = "JP";
                } else if ("ko".equals(currentLanguage)) {
                    country = "KR";
                } else {
                    country = "WHO";
                }
                realmQuery.equalTo("country", country);

                String type = this.metadata.value;
                realmQuery.equalTo("type", type);

            } else {

                Integer index = account.getIndex();
                realmQuery.equalTo("accountIndex", index);

                String type = this.metadata.value;
                realmQuery.equalTo("type", type);
            }
        }

        realmQuery.sort("path", Sort.ASCENDING);
        return realmQuery;
    }

    public static void deleteDocuments(List emptyDocuments, WriteBatch firestoreBatch) {
        deleteDocumentsInBatch(emptyDocuments, firestoreBatch);
    }

    /**
     * Also true while onChange's extra Firestore registrations are live, so register cannot add a
     * second set.
     */
    @Override
    public boolean isRegistered() {
        return super.isRegistered() || !this.listenerRegistrations.isEmpty();
    }

    @Override
    public void onError(Exception e) {
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    /**
     * Forwards only when the weak reference is set, still alive and holding a
     * NewEntryDateChangeListenerDelegate; otherwise the change is dropped.
     */
    @Override
    public void onEvent(RealmResults<___EntryDate> t, OrderedCollectionChangeSet changeSet) {
        WeakReference<?> delegateReference = this.getDelegate();
        Object delegateObject;
        NewEntryDateChangeListenerDelegate delegate;
        if (delegateReference != null) {
            delegateObject = delegateReference.get();
        } else {
            delegateObject = null;
        }

        if (delegateObject instanceof NewEntryDateChangeListenerDelegate) {
            delegate = (NewEntryDateChangeListenerDelegate) delegateObject;
        } else {
            delegate = null;
        }

        if (delegate != null) {
            delegate.entryDateCacheDidChange(this, t, changeSet);
        }

    }

    /**
     * Does nothing while registered. Otherwise it stores the account, resets first and clears
     * firestoreQueries, decides the data saver, chooses the queries, then hands off to
     * super.register.
     */
    public final void register(Account account) {
        if (this.isRegistered()) {
            return;
        }
        this.account = account;
        this.setFirst(true);
        this.firestoreQueries.clear();
        if (this.syncWithFirestore && this.isDataSaverEnabled) {
            RealmQuery<___EntryDate> realmQuery = this.getRealmQuery(this.getRealm());
            // Example: zero matching Realm rows turns the saver off here, so this registration and
            // later ones use the full query.
            if (realmQuery.count() == 0L) {
                this.isDataSaverEnabled = false;
            }

            // EXPORT_BABYS_DAY with sync on never uses the saver.
            if (this.metadata == RecordType.EXPORT_BABYS_DAY) {
                this.isDataSaverEnabled = false;
            }
        }

        if (this.syncWithFirestore) {
            if (this.isDataSaverEnabled) {
                // Only non-1000 accounts with LIVING get two queries, matching getRealmQuery's
                // -1-or-own filter for that case.
                if (account.getIndex() != 1000 && this.metadata == RecordType.LIVING) {

                    // 自アカウント分と共有分(-1)をそれぞれ最新1件で監視する
                    Query[] queries = new Query[2];

                    FirestoreProvider.FirebaseHolder holder = FirestoreProvider.holder;
                    Query query1 = AccountIndexQuery.query(account,
                            AccountUidQuery.query(account, holder.getFirestore().collection("users"), "entryDates"),
                            "accountIndex");
                    Query query2 = query1.whereEqualTo("type", this.metadata.value);
                    // Ordering by document ID descending with limit 1 keeps only the document with
                    // the greatest ID.
                    queries[0] = query2.orderBy(FieldPath.documentId(), Query.Direction.DESCENDING).limit(1L);

                    queries[1] = AccountUidQuery.query(account, holder.getFirestore().collection("users"), "entryDates")
                            .whereEqualTo("accountIndex", -1)
                            .whereEqualTo("type", this.metadata.value)
                            .orderBy(FieldPath.documentId(), Query.Direction.DESCENDING)
                            .limit(1L)
                    ;

                    // Order matters: cacheWillDelete maps position 0 to the account's own index
                    // and position 1 to -1.
                    this.firestoreQueries = MediaUtilsKt.newArrayListOf(queries);

                } else {
                    // Every other saver case uses one query limited to the greatest document ID,
                    // and firestoreQueries stays empty.
                    this.setFirestoreQuery(this.getRepository().getEntryDate().getEntryDatesQuery(this.metadata, account)
                            .orderBy(FieldPath.documentId(), Query.Direction.DESCENDING).limit(1L));
                }
            } else {
                // With the saver off, the whole entry-dates query for this type and account is
                // used.
                this.setFirestoreQuery(this.getRepository().getEntryDate().getEntryDatesQuery(this.metadata, account));
            }
        }

        super.register();

    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Clears the base registration, then removes each extra Firestore registration and lowers the
     * shared registered-snapshot counter once per removal. This leaves listenerRegistrations empty
     * so isRegistered can turn false.
     */
    @Override
    public void unregister() {
        super.unregister();

        while(true) {
            if (!this.listenerRegistrations.isEmpty()) {
                ListenerRegistration listenerRegistration = this.listenerRegistrations.remove(0);
                listenerRegistration.remove();
                BaseChangeListener.Companion.getRegisteredFirestoreSnapshotCount().decrementAndGet();
                continue;
            }

            return;
        }
    }

    /**
     * Deletes the current cache's dates list from Realm before it is replaced, calls
     * newCache.bind(), and returns true in every case.
     */
    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___EntryDate newCache, ___EntryDate currentCache) {
        if (currentCache != null) {
            RealmList<String> dates = currentCache.getDates();
            if (dates != null) {
                dates.deleteAllFromRealm();
            }
        }

        newCache.bind();
        return true;
    }

    /**
     * With the saver off, every cached row passed in is removed. With it on, a row is removed only
     * when the last snapshot shows it beyond the fetched data: either the server returned nothing,
     * or the row's path sorts after the last fetched document's path.
     */
    @Override
    public boolean cacheWillDelete(___EntryDate cache) {
        if (this.isDataSaverEnabled) {
            StringBuilder builder = new StringBuilder("## isDataSaverEnabled: ");
            QuerySnapshot fromSnapshot = this.from;
            String firstDocumentId = null;
            if (fromSnapshot != null) {
                DocumentSnapshot firstDocument = CollectionsKt.firstOrNull(fromSnapshot.getDocuments());
                if (firstDocument != null) {
                    firstDocumentId = firstDocument.getId();
                }
            }
            Logger2.log(builder.append(firstDocumentId).toString());

            // Nothing is removed until a snapshot has arrived.
            QuerySnapshot from = this.from;
            if (from == null) {
                return false;
            }

            // データセーバー有効時は取得済みの最後のパスより後ろのキャッシュだけ削除する
            String fromLastDocumentPath = from.getDocuments().isEmpty()
                    ? null
                    : CollectionsKt.last(from.getDocuments()).getReference().getPath();
            // In the single-query case, every cached row is compared against the one snapshot.
            if (this.firestoreQueries.isEmpty()) {
                Logger2.log("### Single query");
                // An empty result means the server has no entries, so every row offered is
                // removed.
                if (from.getDocuments().isEmpty()) {
                    Logger2.log("#### Server data is empty.");
                    cache.getDates().deleteAllFromRealm();
                    return true;
                }
                Logger2.log("#### Compare path: " + (cache.getPath().compareTo(fromLastDocumentPath) > 0));
                // Example: if the last fetched path ends in /b, a row ending in /a is kept and one
                // ending in /c is removed, since compareTo is positive only for /c.
                if (cache.getPath().compareTo(fromLastDocumentPath) > 0) {
                    cache.getDates().deleteAllFromRealm();
                    return true;
                }
                return false;
            }

            Account account = this.account;
            if (account == null) {
                return false;
            }

            // The snapshot is tied to its query by list position; a query not in the list removes
            // nothing.
            int queryIndex = this.firestoreQueries.indexOf(from.getQuery());
            if (queryIndex >= 0) {
                Logger2.log("### Multiple query " + queryIndex);
                // Example: with account index 3 and a snapshot from position 0, only rows with
                // accountIndex 3 are touched; a row with -1 belongs to the other query and is
                // kept.
                int accountIndex = queryIndex == 0 ? account.getIndex() : -1;
                if (cache.getAccountIndex() != accountIndex) {
                    Logger2.log("#### Account index not equal.");
                    return false;
                }
                if (from.getDocuments().isEmpty()) {
                    Logger2.log("#### Server data is empty.");
                    cache.getDates().deleteAllFromRealm();
                    return true;
                }
                Logger2.log("#### Compare path: " + (cache.getPath().compareTo(fromLastDocumentPath) > 0));
                if (cache.getPath().compareTo(fromLastDocumentPath) > 0) {
                    cache.getDates().deleteAllFromRealm();
                    return true;
                }
            }
            return false;
        }

        cache.getDates().deleteAllFromRealm();
        return true;
    }

    /**
     * Stores the snapshot for cacheWillDelete, deletes metadata-only documents from Firestore, and
     * returns one bound ___EntryDate per document.
     */
    @Override
    public Set<___EntryDate> createUnmanagedCaches(QuerySnapshot from) {
        this.from = from;

        // メタデータ項目だけのドキュメントはFirestoreから削除する
        List<DocumentSnapshot> emptyDocuments = new ArrayList<DocumentSnapshot>();
        for (DocumentSnapshot document : from.getDocuments()) {
            Map<String, Object> data = document.getData();
            boolean isEmpty = true;
            if (data != null) {
                Set<String> keys = data.keySet();
                if (keys != null && !keys.isEmpty()) {
                    for (String key : keys) {
                        // A document counts as empty when it has no data or only the keys
                        // accountIndex, country, type and timestamp. For example, one with just
                        // type and timestamp is deleted, while one that also has any other key is
                        // kept.
                        if (!"accountIndex".equals(key) && !"country".equals(key)
                                && !"type".equals(key) && !"timestamp".equals(key)) {
                            isEmpty = false;
                            break;
                        }
                    }
                }
            }

            if (isEmpty) {
                emptyDocuments.add(document);
            }
        }

        // One batch covers all deletions and is committed before the caches are built.
        WriteBatch batch = FirestoreProvider.holder.getFirestore().batch();
        deleteDocuments(emptyDocuments, batch);
        batch.commit();

        Collection<___EntryDate> caches = new ArrayList<___EntryDate>();
        // Each document in the snapshot becomes one ___EntryDate through bind, and the list is
        // returned as a set.
        for (DocumentSnapshot document : from.getDocuments()) {
            ___EntryDate date = new ___EntryDate();
            date.bind(document);
            caches.add(date);
        }
        return CollectionsKt.toSet(caches);
    }

    /**
     * Firestore listening for firestoreQueries starts only after the Realm results report INITIAL,
     * and only once: the non-empty check prevents a second set if INITIAL arrives again before
     * unregister.
     */
    @Override
    public void onChange(RealmResults<___EntryDate> t, OrderedCollectionChangeSet changeSet) {
        super.onChange(t, changeSet);

        if (changeSet.getState() == OrderedCollectionChangeSet.State.INITIAL) {
            if (!this.listenerRegistrations.isEmpty()) {
                return;
            }
            Iterator<Query> iterator = this.firestoreQueries.iterator();

            while(iterator.hasNext()) {
                // Snapshots from these queries come back to this object, and each registration
                // raises the shared counter that unregister lowers.
                ListenerRegistration registration = iterator.next().addSnapshotListener(this.getMetadataChanges(), this);
                this.listenerRegistrations.add(registration);
                BaseChangeListener.Companion.getRegisteredFirestoreSnapshotCount().incrementAndGet();
            }
        }
    }

}
