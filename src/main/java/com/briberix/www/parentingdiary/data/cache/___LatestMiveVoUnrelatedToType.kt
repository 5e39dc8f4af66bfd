/*
 * Keeps a Realm copy of one Firestore document under its document path and can rebuild a MiveVo
 * from it. Filling it takes two steps in a fixed order. bind(snapshot) first reads the scalar
 * fields and parks the whole document map in data. bind() then turns that map's accountIndexes
 * into ___BooleanValue entries and releases the map. Identity rests on path: hashCode uses only
 * path, and equals looks at the remaining fields only when there is no timestamp.
 */
package com.briberix.www.parentingdiary.data.cache

import app.util2.rootDocumentId

import app.extensions.FirestoreObjectMapper

import com.google.firebase.firestore.DocumentSnapshot
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue
import com.briberix.www.parentingdiary.data.firestore.MiveVo

import app.data.firestore.FirestoreProvider.FirebaseHolder

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.HashMap

open class ___LatestMiveVoUnrelatedToType : RealmObject(), BaseCache {
    init {
        // The cast succeeds only for the Realm proxy subclass. An instance made with the
        // constructor never injects a context and reads its own backing fields.
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }


    /**
     * Reads and writes go through realmGet$/realmSet$ so that the proxy's overrides can redirect
     * them to the stored row.
     */
    override var path: String
        get() = `realmGet$path`()
        set(value) = `realmSet$path`(value)

    override var uid: String
        get() = `realmGet$uid`()
        set(value) = `realmSet$uid`(value)

    override var timestamp: Date?
        get() = `realmGet$timestamp`()
        set(value) = `realmSet$timestamp`(value)

    /**
     * Holds the flattened form of the document's accountIndexes map. bind(snapshot) never touches
     * it; only bind() refills it.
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

    /**
     * bind(snapshot) mutates this list in place, clearing it and then refilling it.
     */
    var allPauseTimes: RealmList<Long>
        get() = `realmGet$allPauseTimes`()
        set(value) = `realmSet$allPauseTimes`(value)

    var isFeeding: Boolean
        get() = `realmGet$isFeeding`()
        set(value) = `realmSet$isFeeding`(value)

    var isBreastPumping: Boolean
        get() = `realmGet$isBreastPumping`()
        set(value) = `realmSet$isBreastPumping`(value)

    // 快照原始数据，bind() 读取 accountIndexes 后清空
    @Ignore
    var data: Map<String, Any>? = null



    /**
     * A non-null timestamp makes path plus timestamp decide the result. For the pause times, both
     * one-way differences must be empty, which compares the lists as sets: [3, 3, 4] and [4, 3]
     * are equal. uid and accountIndexes are left out of the comparison.
     */
    override fun equals(obj: Any?): Boolean {
        // 时间戳为空时逐字段比较
        return obj is ___LatestMiveVoUnrelatedToType
                && path == obj.path
                && timestamp == obj.timestamp
                && (timestamp != null
                || (status == obj.status
                && amount == obj.amount
                && memo == obj.memo
                && startTime == obj.startTime
                && endTime == obj.endTime
                && pauseTime == obj.pauseTime
                && ((allPauseTimes - obj.allPauseTimes) + (obj.allPauseTimes - allPauseTimes)).isEmpty()
                && isFeeding == obj.isFeeding
                && isBreastPumping == obj.isBreastPumping))
    }

    /**
     * Hashing path alone is consistent with equals, since equality always requires the same path.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * Every !! here throws NullPointerException if its field is absent. status, amount, memo,
     * startTime, isFeeding and isBreastPumping must therefore be present, and fields assigned
     * before the failing one keep their new values.
     */
    fun bind(snapshot: DocumentSnapshot) {
        path = snapshot.reference.path
        uid = snapshot.reference.rootDocumentId()
        timestamp = snapshot.getDate("timestamp")
        status = FirestoreObjectMapper.readInteger(snapshot, "status")!!
        amount = FirestoreObjectMapper.readInteger(snapshot, "amount")!!
        memo = snapshot.get("memo", String::class.java)!!
        startTime = snapshot.getDate("startTime")!!
        endTime = snapshot.getDate("endTime")
        pauseTime = snapshot.getDate("pauseTime")
        // The clear before addAll keeps a second bind from doubling the pause times. An absent
        // allPauseTimes field fails the cast to List.
        allPauseTimes.clear()
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        // Reading as java.lang.Boolean lets an absent value surface as null, which the !! then
        // rejects.
        isFeeding = snapshot.get("isFeeding", Boolean::class.javaObjectType)!!
        isBreastPumping = snapshot.get("isBreastPumping", Boolean::class.javaObjectType)!!
        // Kept for bind(), which must run after this call to fill accountIndexes.
        data = snapshot.data
    }

    /**
     * Only a HashMap under accountIndexes is converted. Otherwise the existing entries stay
     * untouched. data is cleared in every case, so calling this twice converts at most once.
     */
    fun bind() {
        (data?.get("accountIndexes") as? HashMap<*, *>)?.let {
            // The whole map is converted before the list is cleared. A wrongly typed key or value
            // therefore throws ClassCastException and leaves the old entries in place. For
            // example, {"x": false} yields one entry with key x and value false.
            val values = it.map { entry ->
                ___BooleanValue().apply {
                    key = entry.key as String
                    value = entry.value as Boolean
                }
            }
            accountIndexes.clear()
            accountIndexes.addAll(values)
        }
        data = null
    }

    /**
     * Copies every cached field into a new MiveVo. The document reference is rebuilt from
     * path.
     */
    fun toFirestoreObject(): MiveVo {
        return MiveVo().apply {
            // Putting entries into the map one by one means a repeated key keeps the value from
            // its last entry.
            for (accountIndex in this@___LatestMiveVoUnrelatedToType.accountIndexes) {
                accountIndexes[accountIndex.key] = accountIndex.value
            }
            status = this@___LatestMiveVoUnrelatedToType.status
            amount = this@___LatestMiveVoUnrelatedToType.amount
            memo = this@___LatestMiveVoUnrelatedToType.memo
            startTime = this@___LatestMiveVoUnrelatedToType.startTime
            endTime = this@___LatestMiveVoUnrelatedToType.endTime
            pauseTime = this@___LatestMiveVoUnrelatedToType.pauseTime
            // The pause times are appended to the result's list in the order they are cached.
            allPauseTimes.addAll(this@___LatestMiveVoUnrelatedToType.allPauseTimes)
            isFeeding = this@___LatestMiveVoUnrelatedToType.isFeeding
            isBreastPumping = this@___LatestMiveVoUnrelatedToType.isBreastPumping
            timestamp = this@___LatestMiveVoUnrelatedToType.timestamp
            // Firestore's document() needs a path with document form, which holds here because
            // path was copied from a DocumentReference in bind(snapshot).
            reference = FirebaseHolder.current().document(this@___LatestMiveVoUnrelatedToType.path)
        }
    }


    // Realm accessors: the generated proxy overrides them to read and write its row.
    @PrimaryKey
    private var _path: String = ""
    /**
     * As the primary key, path admits one row per document path. The empty string is the value
     * before the first bind.
     */
    open fun `realmGet$path`(): String = _path
    open fun `realmSet$path`(value: String) {
        _path = value
    }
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
    private var _accountIndexes: RealmList<___BooleanValue> = RealmList()
    open fun `realmGet$accountIndexes`(): RealmList<___BooleanValue> = _accountIndexes
    open fun `realmSet$accountIndexes`(value: RealmList<___BooleanValue>) {
        _accountIndexes = value
    }
    /**
     * -1 here and 100 for amount are placeholder starting values for unmanaged instances, and
     * bind(snapshot) always replaces both.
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
     * Starts as the time the object was constructed and is replaced by the document's startTime on
     * bind.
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
