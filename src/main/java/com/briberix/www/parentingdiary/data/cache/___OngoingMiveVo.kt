/*
 * Caches one Firestore document in a Realm row and turns it back into a MiveVo. Loading takes two
 * calls in order: bind(snapshot) fills the scalar fields and keeps the raw map in the ignored data
 * field, then bind() turns that map's accountIndexes into ___BooleanValue entries and drops the
 * map. Each property forwards to a realmGet$/realmSet$ pair, so an unmanaged instance reads its
 * private backing fields while a Realm proxy subclass overrides the pair. equals and hashCode key
 * on path, with timestamp deciding how deep equals looks, and toFirestoreObject copies the cached
 * fields out into a new MiveVo.
 */
package com.briberix.www.parentingdiary.data.cache

import app.extensions.FirestoreObjectMapper
import app.data.firestore.FirestoreProvider
import app.util2.rootDocumentId
import com.google.firebase.firestore.DocumentSnapshot
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ___OngoingMiveVo : RealmObject(), BaseCache {
    /**
     * Runs only when the instance is a Realm proxy subclass; a plain ___OngoingMiveVo() skips it
     * and keeps its values in the backing fields.
     */
    init {
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }

    override var path: String
        get() = `realmGet$path`()
        set(value) = `realmSet$path`(value)
    override var uid: String
        get() = `realmGet$uid`()
        set(value) = `realmSet$uid`(value)
    /**
     * Filled only by the no-argument bind(), never by bind(snapshot); each ___BooleanValue holds
     * one key/value pair of the document's accountIndexes map.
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
    var allPauseTimes: RealmList<Long>
        get() = `realmGet$allPauseTimes`()
        set(value) = `realmSet$allPauseTimes`(value)
    var pauseTime: Date?
        get() = `realmGet$pauseTime`()
        set(value) = `realmSet$pauseTime`(value)
    var isFeeding: Boolean
        get() = `realmGet$isFeeding`()
        set(value) = `realmSet$isFeeding`(value)
    var isBreastPumping: Boolean
        get() = `realmGet$isBreastPumping`()
        set(value) = `realmSet$isBreastPumping`(value)
    override var timestamp: Date?
        get() = `realmGet$timestamp`()
        set(value) = `realmSet$timestamp`(value)

    // Raw snapshot data, kept in memory until bind() converts it
    @Ignore
    var data: Map<String, Any>? = null

    /**
     * Every field read with !! below must be present, or the call throws NullPointerException with
     * path, uid and the earlier fields already written, since assignments happen one by one in
     * this order. endTime, pauseTime and timestamp may be absent and become null.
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

        // Clearing first makes a second bind replace the pause list instead of appending to it;
        // the cast does not check the element types, and a missing allPauseTimes field makes the
        // cast throw.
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
        // Kept for the no-argument bind(), which reads accountIndexes out of it.
        this.data = snapshot.data
    }

    override fun equals(other: Any?): Boolean {
        // Two entries with the same path and an equal non-null timestamp are equal without
        // checking any other field; when both timestamps are null, every cached field except uid
        // and accountIndexes is compared.
        return if (other is ___OngoingMiveVo && this.path == other.path && this.timestamp == other.timestamp) {
            // The pause lists compare without regard to order or repeats: [1, 2, 2] and [2, 1]
            // leave nothing in either difference, so they count as equal.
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
     * Uses only path, which equal objects always share, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * Builds a new MiveVo with a copy of the cached fields, pointing it at the document at
     * path.
     */
    fun toFirestoreObject(): MiveVo {
        // accountIndexes entries are written into the map by key, so if two entries share a key
        // the later one wins.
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
            // The reference is rebuilt from the stored path rather than kept from the snapshot.
            reference = FirestoreProvider.provider().document(this@___OngoingMiveVo.path)
        }
    }

    fun bind() {
        // When bind(snapshot) has not run, or the map has no accountIndexes entry or it is not a
        // HashMap, this only clears data and leaves the existing list as it is; a key that is not
        // a String or a value that is not a Boolean makes the casts below throw.
        val accountIndexesMap = data?.get("accountIndexes") as? HashMap<*, *>
        accountIndexesMap?.let {
            val convertedData = it.entries.map { entry ->
                ___BooleanValue().apply {
                    key = entry.key as String
                    value = entry.value as Boolean
                }
            }
            // Cleared only after every entry has converted, so a failed cast leaves the old list
            // in place.
            accountIndexes.clear()
            accountIndexes.addAll(convertedData)
        }
        // After this, a second bind() finds no map and keeps accountIndexes unchanged.
        data = null
    }

    // Realm accessors: the generated proxy overrides them to read and write its row.
    @PrimaryKey
    private var _path: String = ""
    open fun `realmGet$path`(): String = _path
    open fun `realmSet$path`(value: String) {
        _path = value
    }
    private var _uid: String = ""
    open fun `realmGet$uid`(): String = _uid
    open fun `realmSet$uid`(value: String) {
        _uid = value
    }
    private var _accountIndexes: RealmList<___BooleanValue> = RealmList()
    open fun `realmGet$accountIndexes`(): RealmList<___BooleanValue> = _accountIndexes
    open fun `realmSet$accountIndexes`(value: RealmList<___BooleanValue>) {
        _accountIndexes = value
    }
    /**
     * An unbound object reports status -1 and amount 100 until bind(snapshot) assigns the stored
     * values.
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
    /**
     * An unbound object's startTime is the moment it was constructed.
     */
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
    private var _allPauseTimes: RealmList<Long> = RealmList()
    open fun `realmGet$allPauseTimes`(): RealmList<Long> = _allPauseTimes
    open fun `realmSet$allPauseTimes`(value: RealmList<Long>) {
        _allPauseTimes = value
    }
    private var _pauseTime: Date? = null
    open fun `realmGet$pauseTime`(): Date? = _pauseTime
    open fun `realmSet$pauseTime`(value: Date?) {
        _pauseTime = value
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
    /**
     * Starts null, so an unbound object takes the field-by-field branch of equals.
     */
    private var _timestamp: Date? = null
    open fun `realmGet$timestamp`(): Date? = _timestamp
    open fun `realmSet$timestamp`(value: Date?) {
        _timestamp = value
    }
}
