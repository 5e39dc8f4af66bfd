/*
 * Caches one Firestore record (timing, amount, memo, pauses and two flags) as a Realm row and
 * turns it back into a MiveVo for writing. Data comes in through bind(snapshot), which copies the
 * scalar fields and keeps the raw map in the unpersisted data field. The no-argument bind() must
 * run after that: it turns the map's accountIndexes into ___BooleanValue rows and then drops the
 * map. Properties go through realmGet/realmSet methods, so a Realm proxy can send them to its row,
 * while plain instances use the private backing fields. equals and hashCode both key on path, and
 * isIn filters records by a date range.
 */
package com.briberix.www.parentingdiary.data.cache

import androidx.activity.t_2
import com.google.firebase.firestore.DocumentSnapshot
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import app.ui.DateConverter
import app.ui.MediaUtilsKt
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.Ignore
import app.data.firestore.FirestoreProvider
import app.extensions.FirestoreObjectMapper
import app.util2.rootDocumentId
import java.util.Date
import java.util.HashMap

open class ___MiveVo : RealmObject(), BaseCache {
    init {
        // A managed proxy needs its Realm context injected before any accessor runs; plain
        // instances skip this step.
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }

    @Ignore
    var data: Map<String, Any>? = null

    override var uid: String
        get() = `realmGet$uid`()
        set(value) = `realmSet$uid`(value)
    override var timestamp: Date?
        get() = `realmGet$timestamp`()
        set(value) = `realmSet$timestamp`(value)
    override var path: String
        get() = `realmGet$path`()
        set(value) = `realmSet$path`(value)

    /**
     * Holds the Firestore map of account keys to booleans as key/value rows; bind() fills it and
     * toFirestoreObject turns it back into a map.
     */
    var accountIndexes: RealmList<___BooleanValue>
        get() = `realmGet$accountIndexes`()
        set(value) = `realmSet$accountIndexes`(value)
    var status: Int
        get() = `realmGet$status`()
        set(value) = `realmSet$status`(value)
    var amount: Int
        get() = `realmGet$amount`()
        set(value) = `realmSet$amount`(value)
    var memo: String
        get() = `realmGet$memo`()
        set(value) = `realmSet$memo`(value)
    var startTime: Date
        get() = `realmGet$startTime`()
        set(value) = `realmSet$startTime`(value)
    var endTime: Date?
        get() = `realmGet$endTime`()
        set(value) = `realmSet$endTime`(value)
    var pauseTime: Date?
        get() = `realmGet$pauseTime`()
        set(value) = `realmSet$pauseTime`(value)
    var allPauseTimes: RealmList<Long>
        get() = `realmGet$allPauseTimes`()
        set(value) = `realmSet$allPauseTimes`(value)
    var isFeeding: Boolean
        get() = `realmGet$isFeeding`()
        set(value) = `realmSet$isFeeding`(value)
    var isBreastPumping: Boolean
        get() = `realmGet$isBreastPumping`()
        set(value) = `realmSet$isBreastPumping`(value)

    @Suppress("UNCHECKED_CAST")
    fun bind(snapshot: DocumentSnapshot) {
        path = snapshot.reference.path
        uid = snapshot.reference.rootDocumentId()
        timestamp = snapshot.getDate("timestamp")
        // status, amount, memo, startTime, isFeeding and isBreastPumping are required: if one is
        // missing or null, !! throws, and the fields already assigned above it stay changed.
        status = FirestoreObjectMapper.readInteger(snapshot, "status")!!
        amount = FirestoreObjectMapper.readInteger(snapshot, "amount")!!
        memo = snapshot.get("memo", String::class.java)!!
        startTime = snapshot.getDate("startTime")!!
        endTime = snapshot.getDate("endTime")
        pauseTime = snapshot.getDate("pauseTime")
        // Clearing first makes a repeated bind replace the list instead of appending to it; the
        // cast expects the field to hold a list, so if the field is missing this line throws.
        allPauseTimes.clear()
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        isFeeding = snapshot.get("isFeeding", Boolean::class.javaObjectType)!!
        isBreastPumping = snapshot.get("isBreastPumping", Boolean::class.javaObjectType)!!
        // The whole raw map is kept so that bind() can read accountIndexes from it later.
        data = snapshot.data
    }

    override fun equals(other: Any?): Boolean {
        // Path and timestamp must both match; when they match and the timestamp is not null, the
        // records count as equal without checking anything else.
        if (other is ___MiveVo && this.path == other.path && this.timestamp == other.timestamp) {
            // Records without a timestamp are compared by their content
            if (this.timestamp != null) return true
            // The pause lists are compared as sets through two list differences, so order and
            // repeats are ignored: [1, 2, 2] equals [2, 1]; uid and accountIndexes are not
            // compared.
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
     * Hashing path alone stays consistent with equals, which never returns true for different
     * paths.
     */
    override fun hashCode(): Int = this.path.hashCode()

    /**
     * Passing the same date as both bounds checks for overlap with that single day.
     */
    fun isIn(date: Date?): Boolean = this.isIn(date, date)

    /**
     * Copies the content fields into a new MiveVo and turns the key/value rows back into its
     * accountIndexes map, where a repeated key keeps the last row's value; uid is not copied.
     */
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
        // The document reference is rebuilt from the stored path under the provider's collection
        // reference.
        entity.reference = FirestoreProvider.getCollectionReference().document(this.path)
        return entity
    }

    // Whether this finished record overlaps the given date range
    fun isIn(rangeStart: Date?, rangeEnd: Date?): Boolean =
        when {
            rangeStart == null || rangeEnd == null ||
                this.endTime == null -> false
            else -> {
                // The record matches when it ends at or after the normalized range start and
                // starts at or before the range end bound, with both ends inclusive.
                val entityStartTimestamp = MediaUtilsKt.normalizeDate(rangeStart)
                // The upper bound is the t_2.h value moved forward one day and back one
                // millisecond; if that value is midnight of a day, the bound becomes 23:59:59.999
                // of the same day.
                val entityEndTimestamp = t_2.h(DateConverter.toDateTime(rangeEnd)).plusDays(1).minusMillis(1).toDate()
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
            // Each map value is cast to Boolean, so a value that is not a boolean throws; if
            // accountIndexes is absent or not a HashMap, the existing list is left as it is.
            this.accountIndexes.addAll(
                map.entries.map {
                    ___BooleanValue().also { value ->
                        value.key = it.key
                        value.value = it.value as Boolean
                    }
                }
            )
        }
        // Because data is cleared here, a second call without a new bind(snapshot) leaves the list
        // unchanged.
        this.data = null
    }

    // Realm accessors: the generated proxy overrides them to read and write its row.
    private var _uid: String = ""
    open fun `realmGet$uid`(): String = _uid
    open fun `realmSet$uid`(value: String) {
        _uid = value
    }
    private var _timestamp: Date? = null
    open fun `realmGet$timestamp`(): Date? = _timestamp
    open fun `realmSet$timestamp`(value: Date?) {
        _timestamp = value
    }
    private var _path: String = ""
    open fun `realmGet$path`(): String = _path
    open fun `realmSet$path`(value: String) {
        _path = value
    }
    private var _accountIndexes: RealmList<___BooleanValue> = RealmList()
    open fun `realmGet$accountIndexes`(): RealmList<___BooleanValue> = _accountIndexes
    open fun `realmSet$accountIndexes`(value: RealmList<___BooleanValue>) {
        _accountIndexes = value
    }
    /**
     * These defaults apply only to unmanaged instances until bind or a setter replaces them.
     */
    private var _status: Int = -1
    open fun `realmGet$status`(): Int = _status
    open fun `realmSet$status`(value: Int) {
        _status = value
    }
    private var _amount: Int = 100
    open fun `realmGet$amount`(): Int = _amount
    open fun `realmSet$amount`(value: Int) {
        _amount = value
    }
    private var _memo: String = ""
    open fun `realmGet$memo`(): String = _memo
    open fun `realmSet$memo`(value: String) {
        _memo = value
    }
    private var _startTime: Date = Date()
    open fun `realmGet$startTime`(): Date = _startTime
    open fun `realmSet$startTime`(value: Date) {
        _startTime = value
    }
    private var _endTime: Date? = null
    open fun `realmGet$endTime`(): Date? = _endTime
    open fun `realmSet$endTime`(value: Date?) {
        _endTime = value
    }
    private var _pauseTime: Date? = null
    open fun `realmGet$pauseTime`(): Date? = _pauseTime
    open fun `realmSet$pauseTime`(value: Date?) {
        _pauseTime = value
    }
    private var _allPauseTimes: RealmList<Long> = RealmList()
    open fun `realmGet$allPauseTimes`(): RealmList<Long> = _allPauseTimes
    open fun `realmSet$allPauseTimes`(value: RealmList<Long>) {
        _allPauseTimes = value
    }
    private var _isFeeding: Boolean = false
    open fun `realmGet$isFeeding`(): Boolean = _isFeeding
    open fun `realmSet$isFeeding`(value: Boolean) {
        _isFeeding = value
    }
    private var _isBreastPumping: Boolean = false
    open fun `realmGet$isBreastPumping`(): Boolean = _isBreastPumping
    open fun `realmSet$isBreastPumping`(value: Boolean) {
        _isBreastPumping = value
    }
}
