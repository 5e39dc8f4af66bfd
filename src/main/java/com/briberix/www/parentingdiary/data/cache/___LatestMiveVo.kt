/*
 * Caches one Firestore document as a Realm row keyed by its document path, and turns the row back
 * into a MiveVo. bind(snapshot) copies the scalar fields and keeps the raw map in data. bind()
 * must run after it, because it reads accountIndexes out of that map into RealmList entries and
 * then drops the map. toFirestoreObject() reads the cached fields, including those entries, and
 * rebuilds the document reference from path. equals and hashCode both start from path, so two
 * copies of one document hash alike.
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

open class ___LatestMiveVo : RealmObject(), BaseCache {
    init {
        // Only the Realm proxy subclass passes this check. Plain instances built with the
        // constructor skip the call and keep their values in the private backing fields below.
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }


    /**
     * Each property goes through its realmGet$/realmSet$ pair rather than a field, so the same
     * code works on a managed proxy and on an unmanaged instance.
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
     * The getter returns the live list, and bind(snapshot) clears and refills it in place rather
     * than assigning a new one.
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
     * With a non-null timestamp, matching path and timestamp is enough. The pause-list check takes
     * the list difference both ways, so order and repeat counts are ignored: [1, 2, 2] against [2,
     * 1] leaves nothing either way and counts as equal. accountIndexes and uid are never compared.
     */
    override fun equals(obj: Any?): Boolean {
        // 时间戳为空时逐字段比较
        return obj is ___LatestMiveVo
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

    override fun hashCode(): Int {
        // Uses path alone, which stays consistent with equals because any two equal objects share
        // a path.
        return path.hashCode()
    }

    /**
     * Required fields are unwrapped with !!, so a document missing status, amount, memo,
     * startTime, isFeeding or isBreastPumping throws NullPointerException partway, with the fields
     * before it already overwritten. accountIndexes is not read here; it waits for bind().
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
        // Clearing first means binding the same object again replaces the pause times instead of
        // appending to them. A missing allPauseTimes field makes the cast throw.
        allPauseTimes.clear()
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        // javaObjectType requests java.lang.Boolean, so an absent value can come back as null and
        // then fails at !!.
        isFeeding = snapshot.get("isFeeding", Boolean::class.javaObjectType)!!
        isBreastPumping = snapshot.get("isBreastPumping", Boolean::class.javaObjectType)!!
        data = snapshot.data
    }

    /**
     * Acts only when data holds accountIndexes as a HashMap. With no data, a missing key or
     * another map type, the list is left as it was. Either way data ends up null, so a second call
     * changes nothing.
     */
    fun bind() {
        (data?.get("accountIndexes") as? HashMap<*, *>)?.let {
            // Each map entry becomes one ___BooleanValue, so {"a": true, "b": false} gives two
            // entries. A non-String key or a non-Boolean value throws ClassCastException here,
            // before the list is cleared.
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
     * Entries are written into the result map in list order, so if two entries share a key, the
     * later one wins.
     */
    fun toFirestoreObject(): MiveVo {
        return MiveVo().apply {
            for (accountIndex in this@___LatestMiveVo.accountIndexes) {
                accountIndexes[accountIndex.key] = accountIndex.value
            }
            status = this@___LatestMiveVo.status
            amount = this@___LatestMiveVo.amount
            memo = this@___LatestMiveVo.memo
            startTime = this@___LatestMiveVo.startTime
            endTime = this@___LatestMiveVo.endTime
            pauseTime = this@___LatestMiveVo.pauseTime
            allPauseTimes.addAll(this@___LatestMiveVo.allPauseTimes)
            isFeeding = this@___LatestMiveVo.isFeeding
            isBreastPumping = this@___LatestMiveVo.isBreastPumping
            timestamp = this@___LatestMiveVo.timestamp
            // path came from a DocumentReference in bind(snapshot), so it already has the
            // document-path form that document() expects.
            reference = FirebaseHolder.current().document(this@___LatestMiveVo.path)
        }
    }


    // Realm accessors: the generated proxy overrides them to read and write its row.
    @PrimaryKey
    private var _path: String = ""
    /**
     * path is the primary key, so a Realm holds at most one row per document path. The empty
     * default lasts only until bind(snapshot) sets it.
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
     * -1 here and 100 for amount are only the starting values of an unmanaged instance, and
     * bind(snapshot) overwrites both.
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
     * Holds the construction time until bind(snapshot) replaces it with the document's startTime.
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
