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

open class ___LatestMiveVoUnrelatedToType : RealmObject(), BaseCache {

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
     * Records with different paths are never equal. When timestamp is non-null, a matching
     * timestamp decides equality. accountIndexes is never compared.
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
     * Hashing only path keeps equal objects in the same bucket, since equals requires equal paths.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * status, amount, memo, startTime, isFeeding and isBreastPumping must all exist in the
     * snapshot, or the !! throws. The raw map is stored in data for the later bind() call.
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
        // Unchecked cast: the field must be present and hold a list. Clearing first keeps old
        // entries from mixing with new ones.
        allPauseTimes.addAll(snapshot.get("allPauseTimes") as List<Long>)
        isFeeding = snapshot.get("isFeeding", Boolean::class.javaObjectType)!!
        isBreastPumping = snapshot.get("isBreastPumping", Boolean::class.javaObjectType)!!
        data = snapshot.data
    }

    /**
     * Copies accountIndexes out of the stored snapshot data, then drops data. If the field is
     * absent or not a HashMap, the existing entries are left untouched.
     */
    fun bind() {
        (data?.get("accountIndexes") as? HashMap<*, *>)?.let {
            val values = it.map { entry ->
                ___BooleanValue().apply {
                    key = entry.key as String
                    // Throws ClassCastException if a key is not a String or a value is not a
                    // Boolean.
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
            for (accountIndex in this@___LatestMiveVoUnrelatedToType.accountIndexes) {
                accountIndexes[accountIndex.key] = accountIndex.value
            }
            status = this@___LatestMiveVoUnrelatedToType.status
            amount = this@___LatestMiveVoUnrelatedToType.amount
            memo = this@___LatestMiveVoUnrelatedToType.memo
            startTime = this@___LatestMiveVoUnrelatedToType.startTime
            endTime = this@___LatestMiveVoUnrelatedToType.endTime
            pauseTime = this@___LatestMiveVoUnrelatedToType.pauseTime
            allPauseTimes.addAll(this@___LatestMiveVoUnrelatedToType.allPauseTimes)
            isFeeding = this@___LatestMiveVoUnrelatedToType.isFeeding
            isBreastPumping = this@___LatestMiveVoUnrelatedToType.isBreastPumping
            timestamp = this@___LatestMiveVoUnrelatedToType.timestamp
            reference = FirebaseHolder.current().document(this@___LatestMiveVoUnrelatedToType.path)
        }
    }

}
