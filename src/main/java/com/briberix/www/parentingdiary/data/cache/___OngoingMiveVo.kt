package com.briberix.www.parentingdiary.data.cache

import app.extensions.FirestoreObjectMapper
import app.data.firestore.FirestoreProvider
import app.util2.rootDocumentId
import com.google.firebase.firestore.DocumentSnapshot
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm-cached copy of an ongoing living record document, keyed by its Firestore path.
 */
open class ___OngoingMiveVo : RealmObject(), BaseCache {
    @PrimaryKey
    override var path = ""
    override var uid = ""
    var accountIndexes: RealmList<___BooleanValue> = RealmList()
    var status = -1
    var amount = 100
    var memo = ""
    var startTime = Date()
    var endTime: Date? = null
    var allPauseTimes: RealmList<Long> = RealmList()
    var pauseTime: Date? = null
    var isFeeding = false
    var isBreastPumping = false
    override var timestamp: Date? = null

    // Raw snapshot data, kept in memory until bind() converts it
    @Ignore
    var data: Map<String, Any>? = null

    /**
     * Fills every field except accountIndexes from the snapshot; throws if status, amount, memo,
     * startTime, isFeeding or isBreastPumping is absent. Call bind() afterwards to convert
     * accountIndexes.
     */
    fun bind(snapshot: DocumentSnapshot) {
        this.path = snapshot.reference.path
        this.uid = snapshot.reference.rootDocumentId()
        this.timestamp = snapshot.getDate("timestamp")
        status = FirestoreObjectMapper.readInteger(
            snapshot,
            "status"
        )!!
        amount = FirestoreObjectMapper.readInteger(
            snapshot,
            "amount"
        )!!
        memo = snapshot.get(
            "memo",
            String::class.java
        )!!
        startTime = snapshot.getDate("startTime")!!
        endTime = snapshot.getDate("endTime")
        pauseTime = snapshot.getDate("pauseTime")

        // Cleared first so a rebind replaces the previous pause times instead of appending to
        // them.
        allPauseTimes.clear()
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        isFeeding = snapshot.get(
            "isFeeding",
            Boolean::class.javaObjectType
        )!!
        isBreastPumping = snapshot.get(
            "isBreastPumping",
            Boolean::class.javaObjectType
        )!!
        // Held only in memory (@Ignore) so bind() can build the RealmList of account indexes
        // later.
        this.data = snapshot.data
    }

    override fun equals(other: Any?): Boolean {
        // Records with different paths or timestamps are never equal; with the same non-null
        // timestamp the other fields are not compared.
        return if (other is ___OngoingMiveVo && this.path == other.path && this.timestamp == other.timestamp) {
            // A null timestamp means the remaining fields decide equality.
            if (this.timestamp == null) {
                // pause times must match in both directions
                return status == other.status
                        && amount == other.amount
                        && memo == other.memo
                        && startTime == other.startTime
                        && endTime == other.endTime
                        && pauseTime == other.pauseTime
                        && ((allPauseTimes - other.allPauseTimes) + (other.allPauseTimes - allPauseTimes)).isEmpty()
                        && isFeeding == other.isFeeding
                        && isBreastPumping == other.isBreastPumping
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Uses path alone, which stays consistent with equals because equal records always share a
     * path.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * Builds a new MiveVo with a copy of the cached fields, pointing it at the document at
     * path.
     */
    fun toFirestoreObject(): MiveVo {
        return MiveVo().apply {
            this@___OngoingMiveVo.accountIndexes.forEach { d ->
                accountIndexes[d.key] = d.value
            }
            status = this@___OngoingMiveVo.status
            amount = this@___OngoingMiveVo.amount
            memo = this@___OngoingMiveVo.memo
            startTime = this@___OngoingMiveVo.startTime
            endTime = this@___OngoingMiveVo.endTime
            pauseTime = this@___OngoingMiveVo.pauseTime
            allPauseTimes.addAll(this@___OngoingMiveVo.allPauseTimes)
            isFeeding = this@___OngoingMiveVo.isFeeding
            isBreastPumping = this@___OngoingMiveVo.isBreastPumping
            timestamp = this@___OngoingMiveVo.timestamp
            reference = FirestoreProvider.provider().document(this@___OngoingMiveVo.path)
        }
    }

    /**
     * Second phase of binding: turns the raw accountIndexes map into ___BooleanValue entries. If
     * the map is absent, the existing list is kept; data is always cleared afterwards, so a second
     * call without a new snapshot changes nothing.
     */
    fun bind() {
        val accountIndexesMap = data?.get("accountIndexes") as? HashMap<*, *>
        accountIndexesMap?.let {
            val convertedData = it.entries.map { entry ->
                ___BooleanValue().apply {
                    key = entry.key as String
                    value = entry.value as Boolean
                }
            }
            accountIndexes.clear()
            accountIndexes.addAll(convertedData)
        }
        data = null
    }
}
