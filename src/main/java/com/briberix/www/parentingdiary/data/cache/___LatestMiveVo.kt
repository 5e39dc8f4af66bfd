package com.briberix.www.parentingdiary.data.cache

import util.rootDocumentId

import extensions.integer

import com.google.firebase.firestore.DocumentSnapshot
import com.briberix.www.parentingdiary.data.cache.mapEntry.___BooleanValue
import com.briberix.www.parentingdiary.data.firestore.MiveVo

import app.data.firestore.FirestoreProvider.FirebaseHolder

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.HashMap

open class ___LatestMiveVo : RealmObject(), BaseCache {

    @PrimaryKey
    override var path: String = ""

    override var uid: String = ""

    override var timestamp: Date? = null

    var  accountIndexes: RealmList<___BooleanValue> = RealmList()

    var status: Int = -1

    var amount: Int = 100

    var memo: String = ""

    var startTime: Date = Date()

    var endTime: Date? = null

    var pauseTime: Date? = null

    var allPauseTimes: RealmList<Long> = RealmList()

    var isFeeding: Boolean = false

    var isBreastPumping: Boolean = false

    // 快照原始数据，bind() 读取 accountIndexes 后清空
    @Ignore
    var data: Map<String, Any>? = null



    /**
     * When timestamp is set, equal paths and timestamps alone make two records equal. Only when
     * both are null are the other fields compared. accountIndexes is never compared.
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

    /**
     * Hashing only path stays consistent with equals, because equal objects always share a path.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * Every field read with !! must be present, or this throws. Missing endTime, pauseTime or
     * timestamp become null. data is kept so that bind() can fill accountIndexes in a second step.
     */
    fun bind(snapshot: DocumentSnapshot) {
        path = snapshot.reference.path
        uid = snapshot.reference.rootDocumentId()
        timestamp = snapshot.getDate("timestamp")
        status = snapshot.integer("status")!!
        amount = snapshot.integer("amount")!!
        memo = snapshot.get("memo", String::class.java)!!
        startTime = snapshot.getDate("startTime")!!
        endTime = snapshot.getDate("endTime")
        pauseTime = snapshot.getDate("pauseTime")
        allPauseTimes.clear()
        // The cast is unchecked. A missing allPauseTimes field throws here.
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        isFeeding = snapshot.get("isFeeding", Boolean::class.javaObjectType)!!
        isBreastPumping = snapshot.get("isBreastPumping", Boolean::class.javaObjectType)!!
        data = snapshot.data
    }

    /**
     * accountIndexes is replaced only when the field is a HashMap. Otherwise the old entries stay.
     * data is always cleared afterwards, so a second call does nothing.
     */
    fun bind() {
        (data?.get("accountIndexes") as? HashMap<*, *>)?.let {
            val values = it.map { entry ->
                ___BooleanValue().apply {
                    key = entry.key as String
                    // A non-String key or non-Boolean value throws ClassCastException.
                    value = entry.value as Boolean
                }
            }
            accountIndexes.clear()
            accountIndexes.addAll(values)
        }
        data = null
    }

    /**
     * Builds a Firestore object whose reference is resolved from the cached path.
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
            reference = FirebaseHolder.current().document(this@___LatestMiveVo.path)
        }
    }

}
