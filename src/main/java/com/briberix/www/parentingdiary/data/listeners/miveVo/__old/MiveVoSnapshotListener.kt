/*
 * Keeps an ordered local copy of the MiveVo records from the query for one account and date, and
 * filters them by status. Events only reach the weakly held delegate, which must feed each
 * DocumentChange back through setRecord to keep records in step. The getters return finished
 * records that fall within the registered date.
 */
package com.briberix.www.parentingdiary.data.listeners.miveVo.__old

import androidx.activity.t_2
import app.ui.DateConverter
import app.util.AppHelper
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener
import java.lang.ref.WeakReference
import java.util.Date

class MiveVoSnapshotListener: BaseQuerySnapshotListener() {
    /**
     * Only the caller's statuses that appear here are used by getFeedingRecords.
     */
    private val feedingStatusList = listOf(
        MiveVo.BREAST_MILK_LEFT,
        MiveVo.BREAST_MILK_RIGHT,
        MiveVo.BOTTLE_BREAST_MILK,
        MiveVo.BOTTLE_POWDERED_MILK,
        MiveVo.BABY_FOODS
    )

    val breastPumpingStatusList = listOf(
        MiveVo.BREAST_PUMPING_LEFT,
        MiveVo.BREAST_PUMPING_RIGHT
    )

    val records = ArrayList<MiveVo>()

    var delegate: WeakReference<MiveVoSnapshotListenerDelegate>? = null
    var account: Account? = null
    var date: Date? = null
    var usedStatusList: List<Int> = emptyList()

    override fun onError(e: FirebaseFirestoreException) {
        AppHelper.showErrorToast(e, null)
    }

    override fun onEvent(snapshot: QuerySnapshot) {
        // If the delegate has been collected, the snapshot is dropped, and records stay as they
        // were.
        val listener = delegate?.get() ?: return
        listener.miveVoSnapshotDidListen(this, snapshot)
    }

    fun register(account: Account, date: Date) {
        // A second call while registered keeps the old query, account and date and ignores the new
        // arguments.
        if (isRegistered) return

        query = repository.livingRecords().query(account, date)

        // Starting from empty keeps Firestore's change indices aligned with this list for the new
        // query.
        records.clear()
        this.account = account
        this.date = date

        super.register()
    }

    /**
     * Uses Firestore's old and new indices, so changes must be applied in the order they are
     * delivered. For example, a MODIFIED change from 3 to 1 removes index 3 and then inserts at 1.
     */
    fun setRecord(change: DocumentChange, record: MiveVo) {
        when (change.type) {
            DocumentChange.Type.ADDED -> {
                records.add(change.newIndex, record)
            }
            DocumentChange.Type.MODIFIED -> {
                if (change.oldIndex == change.newIndex) records[change.newIndex] = record
                else { records.removeAt(change.oldIndex); records.add(change.newIndex, record) }
            }
            DocumentChange.Type.REMOVED -> {
                records.removeAt(change.oldIndex)
            }
        }
    }

    /**
     * Keeps only records with an endTime whose status is listed and that are in the registered
     * day. With no date it returns an empty list. Unsorted results keep query order, and sorted
     * ones put the newest start first.
     */
    fun getUsedRecords(usedStatusList: List<Int>, sorted: Boolean = false): List<MiveVo> {
        val date = this.date ?: return emptyList()
        val today = t_2.h(DateConverter.toDateTime(date)).toDate()

        val records = ArrayList<MiveVo>()
        this.records.forEach { record ->
            if (usedStatusList.contains(record.status) && record.isIn(today) && record.endTime != null) records.add(record)
        }

        return if (sorted) records.sortedByDescending { t -> t.startTime.time }
        else records
    }

    fun getFeedingRecords(usedStatusList: List<Int>, sorted: Boolean = false): List<MiveVo> {
        val date = this.date ?: return emptyList()
        val today = t_2.h(DateConverter.toDateTime(date)).toDate()

        val statusList = ArrayList<Int>()
        usedStatusList.forEach { status -> if (feedingStatusList.contains(status)) statusList.add(status) }

        val records = ArrayList<MiveVo>()
        this.records.forEach { record ->
            if (statusList.contains(record.status) && record.isIn(today) && record.endTime != null) records.add(record)
        }

        // Put the latest finished feeding outside the day in front of the day's records
        if (records.isNotEmpty()) {
            // Only runs when the day has at least one match. If finished feedings outside the day
            // start at 08:00 and 22:00, the 22:00 one is placed at index 0.
            val lastRecord = ArrayList<MiveVo>()
            this.records.forEach { record ->
                if (statusList.contains(record.status) && !record.isIn(today) && record.endTime != null) lastRecord.add(record)
            }

            val match = lastRecord.maxByOrNull { t -> t.startTime.time }

            if (match != null) records.add(0, match)
        }

        return if (sorted) records.sortedByDescending { t -> t.startTime.time }
        else records
    }

    /**
     * Same filter as getUsedRecords, limited to pumping statuses, with no record from outside the
     * day added.
     */
    fun getBreastPumpingRecords(usedStatusList: List<Int>, sorted: Boolean = false): List<MiveVo> {
        val date = this.date ?: return emptyList()
        val today = t_2.h(DateConverter.toDateTime(date)).toDate()

        val statusList = ArrayList<Int>()
        usedStatusList.forEach { status -> if (breastPumpingStatusList.contains(status)) statusList.add(status) }

        val records = ArrayList<MiveVo>()
        this.records.forEach { record ->
            if (statusList.contains(record.status) && record.isIn(today) && record.endTime != null) records.add(record)
        }

        return if (sorted) records.sortedByDescending { t -> t.startTime.time }
        else records
    }
}
