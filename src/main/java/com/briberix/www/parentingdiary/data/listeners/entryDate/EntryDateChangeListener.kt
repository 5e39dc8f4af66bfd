/*
 * Keeps a Realm cache of ___EntryDate rows for one account and record type in step with Firestore,
 * and reports Realm changes to an EntryDateChangeListenerDelegate. register builds the local Realm
 * query and picks a Firestore query. While the data saver is on, each query fetches a single
 * document, and the master spawns sub-listeners of this same class to cover the opposite end and
 * the accountIndex -1 rows. createUnmanagedCaches stores each snapshot, which cacheWillDelete uses
 * to decide which local rows lie outside the fetched window. isRegistered and unregister treat a
 * master and its sub-listeners as one unit.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.cache.___EntryDate
import com.briberix.www.parentingdiary.data.cache.assistant.wasQueried
import com.briberix.www.parentingdiary.data.cache.assistant.wasQueriedWithinOneDay
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener
import app.util.AppHelper
import fields.EntryDateFields
import app.data.firestore.FirestoreProvider
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import logging.Logger2
import app.locale.SelectedUidHolder
import app.prefs.SelectedUidPrefs
import app.data.firestore2.RecordType
import java.lang.ref.WeakReference
import java.util.Locale

class EntryDateChangeListener(realm: Realm, reference: WeakReference<*>?,
                              private val metadata: RecordType,
                              private val syncWithFirestore: Boolean
) : BaseChangeListener<___EntryDate, QuerySnapshot>(realm, reference) {

    var account: Account? = null
        set(value) {
            field = value
        }
    var first: Boolean = false
    /**
     * Last snapshot passed to createUnmanagedCaches; cacheWillDelete compares local paths against
     * its final document.
     */
    private var from: QuerySnapshot? = null
    /**
     * While true, register narrows Firestore queries to one document. It turns false on a
     * first-ever query, on an expired baby's day cache, or through disableDataSaver, and nothing
     * here sets it back to true.
     */
    var isDataSaverEnabled: Boolean = true
    /**
     * Every instance starts as the master; register overwrites this only on the sub-listeners it
     * creates.
     */
    private var dataSaverListenerType: DataSaverListenerType = DataSaverListenerType.ACCOUNT_DESCENDING
    /**
     * Child listeners owned by a master, filled only by register and emptied by unregister.
     */
    private var subListeners: ArrayList<EntryDateChangeListener> = arrayListOf()

    /**
     * Each value fixes a sort direction and whether the Firestore query targets accountIndex -1
     * (the BREAST_PUMPING values) or the account's own index.
     */
    enum class DataSaverListenerType {
        ACCOUNT_DESCENDING
        ,
        BREAST_PUMPING_DESCENDING
        ,
        ACCOUNT_ASCENDING
        ,
        BREAST_PUMPING_ASCENDING

        ;

        fun getQueryDirection(): Query.Direction {
            return if (this == ACCOUNT_DESCENDING || this == BREAST_PUMPING_DESCENDING) {
                Query.Direction.DESCENDING
            } else {
                Query.Direction.ASCENDING
            }
        }

        fun isBreastPumping(): Boolean {
            return this == BREAST_PUMPING_DESCENDING || this == BREAST_PUMPING_ASCENDING
        }

        fun isMaster(): Boolean {
            return this == ACCOUNT_DESCENDING
        }

        // Every non-master value counts as sub, so sub-listeners skip the first-query check in
        // register and never create sub-listeners of their own.
        fun isSub(): Boolean {
            return this != ACCOUNT_DESCENDING
        }
    }

    /**
     * The flag drops first, so without an account the next register call simply starts
     * unrestricted. With an account, master and sub-listeners are torn down and registered again,
     * and register then takes the unrestricted branch and creates no sub-listeners.
     */
    fun disableDataSaver() {
        if (!isDataSaverEnabled) return
        isDataSaverEnabled = false
        val account = this.account ?: return
        if (isRegistered) {
            unregister()
        }
        Logger2.log("## Disable data saver!!!! ${metadata.value}")
        this.register(account)
    }

    /**
     * Returns null until an account is set; every query filters by uid and sorts by path, while
     * the accountIndex and type filters depend on account.index and metadata.
     */
    override fun getRealmQuery(`in`: Realm): RealmQuery<___EntryDate>? {
        val account = this.account ?: return null

        val query = `in`.where(___EntryDate::class.java)

        query.equalTo("uid", account.uid)

        // With index 1000 no accountIndex filter is applied, so rows of every index for this uid
        // match.
        if (account.index == 1000) {
            if (metadata == RecordType.EXPORT_BABYS_DAY) {
                // When syncing, this branch adds nothing, leaving only the uid filter.
                if (!syncWithFirestore) {
                    // A type is included when its selected-uid preference is nonzero, e.g. growth
                    // 1, living 2 and the others 0 gives ["growth", "living"].
                    val days: ArrayList<String> = ArrayList()
                    if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("growth")
                    }
                    if (SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("immunization")
                    }
                    if (SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("solriVia")
                    }
                    if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("living")
                    }
                    // Rows with no country match alongside those for the device's country; the
                    // group is closed after the country is chosen below.
                    query.`in`("type", days.toTypedArray())
                            .beginGroup()
                            .isNull("country")
                            .or()
                    val locale: String = Locale.getDefault().language
                    // The device language picks the country code: "ja" gives "JP", "ko" gives
                    // "KR", anything else, such as "fr", gives "WHO".
                    val country: String = when (locale) {
                        "ja" -> "JP"
                        "ko" -> "KR"
                        else -> "WHO"
                    }
                    query.equalTo("country", country)
                            .endGroup()
                }
            } else if (metadata == RecordType.LIVING) {
                val metadataValue = metadata.value
                query.equalTo("type", metadataValue)
            } else if (metadata == RecordType.IMMUNIZATION || metadata == RecordType.HEALTH_CHECKUP) {
                val locale: String = Locale.getDefault().language

                val country: String = when (locale) {
                    "ja" -> "JP"
                    "ko" -> "KR"
                    else -> "WHO"
                }

                query.equalTo("country", country)
                val metadataValue = metadata.value
                query.equalTo("type", metadataValue)
            } else {
                val metadataValue = metadata.value
                query.equalTo("type", metadataValue)
            }
        } else {
            if (metadata == RecordType.EXPORT_BABYS_DAY) {
                if (syncWithFirestore) {
                    // Rows with accountIndex -1 are included next to the account's own, e.g. index
                    // 2 matches -1 and 2.
                    query.`in`("accountIndex", arrayOf(-1, account.index))
                } else {
                    val days: ArrayList<String> = ArrayList()
                    if (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("growth")
                    }
                    if (SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("immunization")
                    }
                    if (SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("solriVia")
                    }
                    if (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE) != 0) {
                        days.add("living")
                    }
                    query
                            .`in`("accountIndex", arrayOf(-1, account.index))
                            .`in`("type", days.toTypedArray())
                            .beginGroup()
                            .isNull("country")
                            .or()
                    val locale: String = Locale.getDefault().language
                    val country: String = when (locale) {
                        "ja" -> "JP"
                        "ko" -> "KR"
                        else -> "WHO"
                    }
                    query.equalTo("country", country)
                            .endGroup()
                }
            } else if (metadata == RecordType.LIVING) {
                query.`in`("accountIndex", arrayOf(-1, account.index))
                val metadataValue = metadata.value
                query.equalTo("type", metadataValue)
            } else if (metadata == RecordType.IMMUNIZATION || metadata == RecordType.HEALTH_CHECKUP) {
                // Immunization and health checkup rows need the exact index plus the device
                // country, so -1 rows are not included here.
                val accountIndex = account.index
                query.equalTo("accountIndex", accountIndex)
                val locale: String = Locale.getDefault().language
                val country: String = when (locale) {
                    "ja" -> "JP"
                    "ko" -> "KR"
                    else -> "WHO"
                }
                query.equalTo("country", country)
                val metadataValue = metadata.value
                query.equalTo("type", metadataValue)
            } else {
                val accountIndex = account.index
                query.equalTo("accountIndex", accountIndex)
                val metadataValue = metadata.value
                query.equalTo("type", metadataValue)
            }
        }

        query.sort("path", Sort.ASCENDING)

        return query
    }

    /**
     * Counts as registered while the base listener or any sub-listener is, so register's early
     * return also fires when only a sub-listener is still live.
     */
    override val isRegistered: Boolean
        get() {
            var result = if (subListeners.isEmpty()) {
                super.isRegistered
            } else {
                // sub listeners exist
                if (super.isRegistered) {
                    true
                } else {
                    // master is not registered
                    subListeners.any {
                        it.isRegistered
                    }
                }
            }
            return result
        }

    override fun onError(e: Exception) = AppHelper.showErrorToastDefault(e, null, 1)

    override fun onEvent(t: RealmResults<___EntryDate>, changeSet: OrderedCollectionChangeSet) {
        delegate?.get()?.let {
            if (it is EntryDateChangeListenerDelegate) {
                it.entryDateCacheDidChange(this, t, changeSet)
            }
        }
    }

    /**
     * Order matters here: account is set before getRealmQuery so the !! holds, wasQueried is read
     * before being marked at the end, and sub-listeners register after the master.
     */
    fun register(account: Account) {
        if (isRegistered) return
        this.account = account
        first = true
        val query = getRealmQuery()!!

        val wasQueried: Boolean = query.wasQueried

        // Only a syncing master with the data saver on checks here; a query never run before
        // forces a full fetch.
        if (syncWithFirestore && isDataSaverEnabled && !dataSaverListenerType.isSub()) {
            if (!wasQueried) {
                isDataSaverEnabled = false
            }

            // A baby's day cache not queried within one day also forces a full fetch.
            if (metadata == RecordType.EXPORT_BABYS_DAY) {
                val wasQueriedWithinOneDay = query.wasQueriedWithinOneDay
                if (wasQueriedWithinOneDay) {
                    Logger2.log("### Baby's day entry date is not expired.")
                } else {
                    Logger2.log("### Baby's day entry date is expired.")
                    isDataSaverEnabled = false
                }
            }
        }

        if (syncWithFirestore) {
            isDataSaverEnabled.let { _dataSaverEnabled ->
                if (_dataSaverEnabled) {
                    // LIVING for accounts other than index 1000 uses four one-document windows:
                    // newest and oldest for the account, and newest and oldest for accountIndex
                    // -1.
                    if (account.index != 1000 && metadata == RecordType.LIVING) {
                        // A master drops earlier sub-listeners before creating new ones, so
                        // repeated registration does not stack them.
                        if (dataSaverListenerType.isMaster()) {
                            subListeners.forEach {
                                it.unregister()
                            }
                            subListeners.clear()

                            // Sub-listeners reuse this realm, metadata and sync flag with a null
                            // reference; their types are set before register runs on them below.
                            val newSubListener: EntryDateChangeListener = EntryDateChangeListener(
                                    this.realm,
                                    null,
                                    this.metadata,
                                    this.syncWithFirestore
                            )
                            newSubListener.dataSaverListenerType = EntryDateChangeListener.DataSaverListenerType.BREAST_PUMPING_DESCENDING

                            this.subListeners.add(newSubListener)

                            val newSubListener2: EntryDateChangeListener = EntryDateChangeListener(
                                    this.realm,
                                    null,
                                    this.metadata,
                                    this.syncWithFirestore
                            )
                            newSubListener2.dataSaverListenerType = EntryDateChangeListener.DataSaverListenerType.ACCOUNT_ASCENDING
                            subListeners.add(newSubListener2)

                            val newSubListener3: EntryDateChangeListener = EntryDateChangeListener(
                                    this.realm,
                                    null,
                                    this.metadata,
                                    this.syncWithFirestore
                            )
                            newSubListener3.dataSaverListenerType = EntryDateChangeListener.DataSaverListenerType.BREAST_PUMPING_ASCENDING
                            subListeners.add(newSubListener3)
                        }

                        // Breast pumping types query accountIndex -1, the others the account's
                        // index; each is limited to one document ordered by orderKey in the type's
                        // direction.
                        firestoreQuery = if (dataSaverListenerType.isBreastPumping()) {
                            FirestoreProvider.firestore()
                                    .collection("users")
                                    .document(account.uid)
                                    .collection("entryDates")
                                    .whereEqualTo("accountIndex", -1)
                                    .whereEqualTo("type", metadata.value)
                                    .orderBy(EntryDateFields.orderKey, dataSaverListenerType.getQueryDirection())
                                    .limit(1)
                        } else {
                            FirestoreProvider.firestore()
                                    .collection("users")
                                    .document(account.uid)
                                    .collection("entryDates")
                                    .whereEqualTo("accountIndex", account.index)
                                    .whereEqualTo("type", metadata.value)
                                    .orderBy(EntryDateFields.orderKey, dataSaverListenerType.getQueryDirection())
                                    .limit(1)
                        }
                    } else if (metadata != RecordType.EXPORT_BABYS_DAY) {
                        // The remaining types except EXPORT_BABYS_DAY, including LIVING for index
                        // 1000, get only a master for the descending end and one ACCOUNT_ASCENDING
                        // sub for the other.
                        if (dataSaverListenerType.isMaster()) {
                            subListeners.forEach {
                                it.unregister()
                            }
                            subListeners.clear()

                            val newSubListener: EntryDateChangeListener = EntryDateChangeListener(
                                    this.realm,
                                    null,
                                    this.metadata,
                                    this.syncWithFirestore
                            )
                            newSubListener.dataSaverListenerType = EntryDateChangeListener.DataSaverListenerType.ACCOUNT_ASCENDING
                            subListeners.add(newSubListener)
                        }

                        // Repository query narrowed to one document in this listener's direction.
                        firestoreQuery = repository
                                .entryDates()
                                .query(metadata, account)
                                .orderBy(EntryDateFields.orderKey, dataSaverListenerType.getQueryDirection())
                                .limit(1)
                    }
                } else {
                    // Without the data saver, the whole repository query for this type and account
                    // is used.
                    firestoreQuery = repository.entryDates()
                            .query(metadata, account)
                }
            }
        }
        // The argument is true only when this Realm query had not been marked as queried.
        super.register(!wasQueried)

        // Each sub-listener builds its Realm query from the same account and uses its own
        // direction; because it is not the master, it skips the first-query check.
        subListeners.forEach {
            it.register(account)
        }

        if (!wasQueried) {
            query.wasQueried = true
        }
    }

    /**
     * Master and sub-listeners stop together and the list is emptied, so a later register starts
     * from a fresh set.
     */
    override fun unregister() {
        super.unregister()
        subListeners.forEach {
            it.unregister()
        }
        subListeners.clear()
    }

    /**
     * The old row's child dates are deleted before the new copy is bound, so replacing a row
     * leaves no former dates behind in Realm.
     */
    override fun cacheWillCopyToRealmOrUpdate(newCache: ___EntryDate, oldCache: ___EntryDate?): Boolean {
        oldCache?.dates?.deleteAllFromRealm()
        newCache.bind()
        return true
    }

    /**
     * With the data saver on, only one document per direction is fetched, so a local row is
     * deleted only when it lies beyond that window. Returns true after deleting the row's dates
     * and false to leave it.
     */
    override fun cacheWillDelete(cache: ___EntryDate): Boolean {
        if (isDataSaverEnabled) {
            // Without a stored snapshot or an account, nothing is deleted.
            val from = this.from ?: return false
            val lastDocumentPath: String? = from.documents.lastOrNull()?.reference?.path

            val account = this.account ?: return false

            val accountIndexToCompare: Int
            if (this.dataSaverListenerType.isBreastPumping()) {
                accountIndexToCompare = -1
            } else {
                accountIndexToCompare = account.index
            }

            // Rows for another accountIndex belong to a different listener's window and are left
            // alone; breast pumping listeners compare against -1.
            if (cache.accountIndex != accountIndexToCompare) {
                return false
            }

            // An empty snapshot means no matching document exists remotely, so the row's dates are
            // removed.
            return if (lastDocumentPath == null) {
                cache.dates.deleteAllFromRealm()
                true
            } else {
                // When descending, rows whose path sorts after the fetched document's path go; a
                // fetched ".../b" removes ".../c" and keeps ".../a". The ascending case mirrors
                // this with rows that sort before it.
                if (this.dataSaverListenerType.getQueryDirection() == Query.Direction.DESCENDING) {
                    if (cache.path.compareTo(lastDocumentPath) > 0) {
                        Logger2.log("### delete cache")
                        cache.dates.deleteAllFromRealm()
                        true
                    } else {
                        false
                    }
                } else {
                    if (cache.path.compareTo(lastDocumentPath) < 0) {
                        Logger2.log("### delete cache")
                        cache.dates.deleteAllFromRealm()
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            // Without the data saver, every row passed in is deleted with its dates.
            cache.dates.deleteAllFromRealm()
            return true
        }
    }

    /**
     * The snapshot is kept in from so that cacheWillDelete can find its last document.
     */
    override fun createUnmanagedCaches(from: QuerySnapshot): Set<___EntryDate> {
        this.from = from
        return from.documents.mapNotNull { doc ->
            val entryDate = ___EntryDate()
            entryDate.bind(doc)
            entryDate
        }.toSet()
    }

}
