package com.briberix.www.parentingdiary.data.cache

import androidx.activity.t_2
import com.google.firebase.firestore.DocumentSnapshot
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import dates.normalizeDate
import dates.toCalendar
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import app.data.firestore.FirestoreProvider
import snapshots.readInteger
import util.rootDocumentId
import java.util.Date
import java.util.HashMap

open class ___MiveVo : RealmObject(), BaseCache {
    @Ignore
    var data: Map<String, Any>? = null

    override var uid: String = ""
    override var timestamp: Date? = null
    override var path: String = ""

    var accountIndexes: RealmList<___BooleanValue> = RealmList()
    var status: Int = -1
    var amount: Int = 100
    var memo: String = ""
    var startTime: Date = Date()
    var endTime: Date? = null
    var pauseTime: Date? = null
    var allPauseTimes: RealmList<Long> = RealmList()
    var isFeeding: Boolean = false
    var isBreastPumping: Boolean = false

    @Suppress("UNCHECKED_CAST")
    fun bind(snapshot: DocumentSnapshot) {
        path = snapshot.reference.path
        uid = snapshot.reference.rootDocumentId()
        timestamp = snapshot.getDate("timestamp")
        // The status, amount, memo, startTime and both flags must be present in the snapshot; a
        // missing one throws here.
        status = snapshot.readInteger("status")!!
        amount = snapshot.readInteger("amount")!!
        memo = snapshot.get("memo", String::class.java)!!
        startTime = snapshot.getDate("startTime")!!
        endTime = snapshot.getDate("endTime")
        pauseTime = snapshot.getDate("pauseTime")
        // Cleared first so a second bind replaces the pause times instead of appending to them.
        allPauseTimes.clear()
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        isFeeding = snapshot.get("isFeeding", Boolean::class.javaObjectType)!!
        isBreastPumping = snapshot.get("isBreastPumping", Boolean::class.javaObjectType)!!
        // The raw map is kept only until the no-argument bind reads accountIndexes from it.
        data = snapshot.data
    }

    override fun equals(other: Any?): Boolean {
        // Two records are equal only with the same path and timestamp; a timestamp on both is
        // enough, while two null timestamps fall through to a field-by-field check.
        if (other is ___MiveVo && this.path == other.path && this.timestamp == other.timestamp) {
            // Records without a timestamp are compared by their content
            if (this.timestamp != null) return true
            if (this.status == other.status
                && this.amount == other.amount
                && this.memo == other.memo
                && this.startTime == other.startTime
                && this.endTime == other.endTime
                && this.pauseTime == other.pauseTime
                && ((this.allPauseTimes - other.allPauseTimes) + (other.allPauseTimes - this.allPauseTimes)).isEmpty()
                && this.isFeeding == other.isFeeding
                && this.isBreastPumping == other.isBreastPumping
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Hashes on path alone, which stays consistent with equals because equal records always share
     * a path.
     */
    override fun hashCode(): Int = this.path.hashCode()

    fun isIn(date: Date?): Boolean = this.isIn(date, date)

    fun toFirestoreObject(): MiveVo {
        val entity = MiveVo()
        for (indexes in this.accountIndexes) {
            entity.accountIndexes[indexes.key] = indexes.value
        }
        entity.status = this.status
        entity.amount = this.amount
        entity.memo = this.memo
        entity.startTime = this.startTime
        entity.endTime = this.endTime
        entity.pauseTime = this.pauseTime
        entity.allPauseTimes.addAll(this.allPauseTimes)
        entity.isFeeding = this.isFeeding
        entity.isBreastPumping = this.isBreastPumping
        entity.timestamp = this.timestamp
        entity.reference = FirestoreProvider.getCollectionReference().d(this.path)
        return entity
    }

    // Whether this finished record overlaps the given date range
    fun isIn(rangeStart: Date?, rangeEnd: Date?): Boolean =
        when {
            // A null bound or a record with no end time never counts as overlapping.
            rangeStart == null || rangeEnd == null ||
                this.endTime == null -> false
            else -> {
                // Overlap test with inclusive bounds: the record must end at or after the
                // normalized range start and start no later than the value built from rangeEnd.
                val entityStartTimestamp = rangeStart.normalizeDate()
                val entityEndTimestamp = t_2.h(rangeEnd.toCalendar()).E(1).C(1).n()
                val result = entityStartTimestamp.time <= this.endTime!!.time &&
                    this.startTime.time <= entityEndTimestamp.time
                result
            }
        }

    // Moves the account indexes from the raw snapshot data into the realm list
    @Suppress("UNCHECKED_CAST")
    fun bind() {
        ((this.data?.get("accountIndexes")) as? HashMap<String, Any>)?.also { map ->
            this.accountIndexes.clear()
            this.accountIndexes.addAll(
                map.entries.map {
                    ___BooleanValue().also { value ->
                        value.key = it.key
                        // A non-Boolean value throws a ClassCastException here.
                        value.value = it.value as Boolean
                    }
                }
            )
        }
        // Cleared even when accountIndexes is absent or not a map, so the raw data is never
        // reused.
        this.data = null
    }
}
