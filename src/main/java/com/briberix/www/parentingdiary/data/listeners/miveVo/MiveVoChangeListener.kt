/*
 * Keeps one day's ___MiveVo records for an account in memory and answers filtered, sorted lookups
 * over them. register stores the account and date, clears records and sets the Firestore query
 * before calling the base register. getRealmQuery uses that same account and date to select cached
 * records whose startTime falls in a window reaching one day to either side. Realm change events
 * go to a MiveVoChangeListenerDelegate. setRecords fills records with detached copies, and the
 * three getters filter those copies by status, by range and by having an endTime.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo

import androidx.activity.t_2
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.cache.___MiveVo
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.lang.ref.WeakReference
import java.util.Date
import errors.reportError
import app.ui.DateConverter

class MiveVoChangeListener(realm: Realm, val usedStatusList: List<Int>, reference: WeakReference<*>) : BaseChangeListener<___MiveVo, QuerySnapshot>(realm, reference) {

    /**
     * Statuses that getFeedingRecords accepts; any requested status outside this list is dropped.
     */
    private val feedingStatusList = listOf(MiveVo.BREAST_MILK_LEFT, MiveVo.BREAST_MILK_RIGHT, MiveVo.BOTTLE_BREAST_MILK,
            MiveVo.BOTTLE_POWDERED_MILK, MiveVo.BABY_FOODS)
    val breastPumpingStatusList = listOf(MiveVo.BREAST_PUMPING_LEFT, MiveVo.BREAST_PUMPING_RIGHT)

    /**
     * Unmanaged copies filled by setRecords and cleared on register; all three getters read only
     * this list and never query Realm.
     */
    val records = arrayListOf<___MiveVo>()

    var account: Account? = null

    var date: Date? = null

    var first = false

    /**
     * Returns an empty list while date is null. Only statuses that are both requested and in
     * feedingStatusList count, and records still lacking an endTime are excluded.
     */
    fun getFeedingRecords(usedStatusList: List<Int>, desc: Boolean = false): List<___MiveVo> {
        return date?.let { date ->
            val range = t_2.h(DateConverter.toDateTime(date)).toDate()
            val statusList = arrayListOf<Int>().also { list ->
                usedStatusList.forEach { status ->
                    if (status in feedingStatusList) list.add(status)
                }
            }
            val results = records.filter { it.status in statusList && it.isIn(range) && it.endTime != null }.toCollection(arrayListOf())
            // The earlier record is added only when the day itself has matches, so an empty day
            // stays empty.
            if (results.isNotEmpty()) {
                // Prepend the latest matching record that lies outside the day
                val record = records.filter { it.status in statusList && !it.isIn(range) && it.startTime.before(range) && it.endTime != null }.maxByOrNull { it.startTime.time }
                if (record != null) {
                    results.add(0, record)
                }
            }
            // The final sort orders everything by startTime again, including the record inserted
            // at index 0.
            if (desc) results.sortedByDescending { it.startTime.time }
            else results.sortedBy { it.startTime.time }
        } ?: listOf()
    }

    /**
     * Works like getUsedRecords restricted to breastPumpingStatusList, and adds no record from
     * outside range.
     */
    fun getBreastPumpingRecords(usedStatusList: List<Int>, desc: Boolean = false): List<___MiveVo> {
        return date?.let { date ->
            val range = t_2.h(DateConverter.toDateTime(date)).toDate()
            val statusList = arrayListOf<Int>().also { list ->
                usedStatusList.forEach { status ->
                    if (status in breastPumpingStatusList) list.add(status)
                }
            }
            val results = records.filter { it.status in statusList && it.isIn(range) && it.endTime != null }
            if (desc) results.sortedByDescending { it.startTime.time }
            else results.sortedBy { it.startTime.time }
        } ?: listOf()
    }

    /**
     * Uses the given statuses exactly as passed, with no restriction to a status group.
     */
    fun getUsedRecords(usedStatusList: List<Int>, desc: Boolean = false): List<___MiveVo> {
        return date?.let { date ->
            val range = t_2.h(DateConverter.toDateTime(date)).toDate()
            val results = records.filter { it.status in usedStatusList && it.isIn(range) && it.endTime != null }
            if (desc) results.sortedByDescending { it.startTime.time }
            else results.sortedBy { it.startTime.time }
        } ?: listOf()
    }

    /**
     * Returns null when account or date is unset. The lower bound is inclusive and the upper
     * exclusive, each one day away from the value t_2.h yields for date, so the cache also holds
     * the neighbouring records that getFeedingRecords looks for before range.
     */
    override fun getRealmQuery(realm: Realm): RealmQuery<___MiveVo>? {
        val account = account ?: return null
        val gteValue = date?.let { t_2.h(DateConverter.toDateTime(it)).minusDays(1).toDate() } ?: return null
        val lteValue = date?.let { t_2.h(DateConverter.toDateTime(it)).plusDays(1).toDate() } ?: return null
        return realm.where(___MiveVo::class.java)
            .equalTo("uid", account.uid)
            .equalTo("accountIndexes.key", account.index.toString())
            .greaterThanOrEqualTo("startTime", gteValue)
            .lessThan("startTime", lteValue)
            .sort("startTime", Sort.ASCENDING)
    }

    override fun onEvent(t: RealmResults<___MiveVo>, changeSet: OrderedCollectionChangeSet) {
        (delegate?.get() as? MiveVoChangeListenerDelegate)?.miveVoCacheDidChange(this, t, changeSet)
    }

    override fun onError(e: Exception) {
        e.reportError()
    }

    /**
     * Does nothing while already registered, so a call with another account or date is ignored in
     * that state. account and date are assigned before super.register(force) because getRealmQuery
     * returns null without them.
     */
    fun register(account: Account, date: Date, force: Boolean) {
        if (isRegistered) return
        firestoreQuery = repository.miveVo.query(account, date)
        records.clear()
        this.account = account
        this.date = date
        first = true
        super.register(force)
    }

    /**
     * copyFromRealm detaches each object, so records stays readable after the results change.
     */
    fun setRecords(results: RealmResults<___MiveVo>) {
        records.clear()
        records.addAll(results.map { realm.copyFromRealm(it) })
    }

    /**
     * Removes the previous record's accountIndexes from Realm before newCache.bind() so they are
     * not left behind; always returns true.
     */
    override fun cacheWillCopyToRealmOrUpdate(newCache: ___MiveVo, record: ___MiveVo?): Boolean {
        record?.accountIndexes?.deleteAllFromRealm()
        newCache.bind()
        return true
    }

    /**
     * The cache's accountIndexes are deleted along with it; always returns true.
     */
    override fun cacheWillDelete(cache: ___MiveVo): Boolean {
        cache.accountIndexes.deleteAllFromRealm()
        return true
    }

    /**
     * True if at least one cached record satisfies isIn(date); an empty collection gives false.
     */
    override fun hasValidCache(t: Collection<___MiveVo>): Boolean {
        return t.any { it.isIn(date) }
    }

    /**
     * Builds one unmanaged ___MiveVo per document, bound from that document.
     */
    override fun createUnmanagedCaches(from: QuerySnapshot): Set<___MiveVo> {
        return from.documents.map {
            ___MiveVo().apply { bind(it) }
        }.toSet()
    }
}
