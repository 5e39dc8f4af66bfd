/*
 * Holds one timed diary record, keyed by a status code, with a start, an optional end, pause
 * times, an amount and a memo. It is stored in Firestore, passed between Android components as a
 * Parcelable, and converted to and from JSON. Firestore reads and writes only the constructor
 * properties, because the Exclude-marked members stay off the stored document. The JSON and Parcel
 * paths each read fields in the same fixed order they were written, so a new field must be added
 * to both sides at matching positions. The companion holds the status codes and the day-range
 * helper that the instance methods reuse.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.MediaUtilsKt

/**
 * Stored fields that have no matching property are ignored when a document is read back into this
 * class.
 */
@IgnoreExtraProperties
data class MiveVo(
    var accountIndexes: HashMap<String, Boolean> = hashMapOf(),

    var status: Int = -1,
    var amount: Int = 100,
    var memo: String = "",
    var startTime: Date = Date(),
    var endTime: Date? = null,
    var pauseTime: Date? = null,
    var allPauseTimes: ArrayList<Long> = arrayListOf(),
    @get:PropertyName("isFeeding") @set:PropertyName("isFeeding") @PropertyName("isFeeding") var isFeeding: Boolean = false,
    @get:PropertyName("isBreastPumping") @set:PropertyName("isBreastPumping") @PropertyName("isBreastPumping") var isBreastPumping: Boolean = false,
    @ServerTimestamp var timestamp: Date? = null
) : Parcelable, BaseData() {

    /**
     * Runtime-only flag that is never stored or parcelled; clone leaves it at false.
     */
    @get:Exclude @set:Exclude @Exclude
    var isOverlapped: Boolean = false

    /**
     * Runtime-only link that is not stored or parcelled; clone leaves it null.
     */
    @get:Exclude @set:Exclude @Exclude
    var account: Account? = null

    @Exclude
    fun isIn(date: Date?): Boolean {
        // Passing the same date as both bounds checks a single day.
        return isIn(date, date)
    }

    // True when the finished record overlaps the days from [from] through the end of [to]
    @Exclude
    fun isIn(from: Date?, to: Date?): Boolean {
        return when {
            // An ongoing record, one with no end yet, never matches a range.
            endTime == null -> false
            from == null || to == null -> false
            else -> {
                val newFrom = MediaUtilsKt.normalizeDate(from)
                // The upper bound is the normalized to-date plus one day minus one millisecond, so
                // the whole of that day is included.
                val newTo = DateTime(MediaUtilsKt.normalizeDate(to))
                        .plusDays(1)
                        .minusMillis(1)
                        .toDate()
                // The ranges overlap when each one starts no later than the other ends. A record
                // that began before newFrom but ended after it still matches.
                newFrom <= endTime!! && startTime <= newTo
            }
        }
    }

    /**
     * Gives the duration in milliseconds, or -1 while the record is still ongoing.
     */
    @Exclude
    fun getTerm() = if (endTime != null) endTime!!.time - startTime.time else -1L

    /**
     * Breast pumping gives -1, and an empty map falls back to 1. Keys are parsed with toInt, so a
     * non-numeric key throws NumberFormatException.
     */
    @Exclude
    fun getAccountIndex() = if (isBreastPumping) -1 else accountIndexes.keys.firstOrNull()?.toInt() ?: 1

    /**
     * A missing key and a false value both give false.
     */
    @Exclude
    fun containsAccountOf(accountIndex: Int) = accountIndexes[accountIndex.toString()] == true

    @Exclude
    fun isOngoing() = endTime == null

    @Exclude
    fun getCoveredTimes() = getCoveredTimes(startTime, endTime)

    /**
     * Gives 2 only when end equals start to the millisecond, for example start=end=1000. An
     * ongoing record or any real span gives 1.
     */
    @get:Exclude
    val recordType get() = if (endTime == null || startTime.time != endTime!!.time) 1 else 2

    /**
     * Copies the maps, lists and dates so that changes to the copy leave this record untouched.
     */
    @Exclude
    fun clone() = MiveVo().apply {
        accountIndexes = HashMap(this@MiveVo.accountIndexes)
        status = this@MiveVo.status
        amount = this@MiveVo.amount
        memo = this@MiveVo.memo
        startTime = Date(this@MiveVo.startTime.time)
        endTime = this@MiveVo.endTime?.run { Date(this.time) }
        pauseTime = this@MiveVo.pauseTime?.run { Date(this.time) }
        allPauseTimes = ArrayList(this@MiveVo.allPauseTimes)
        isFeeding = this@MiveVo.isFeeding
        isBreastPumping = this@MiveVo.isBreastPumping
        // The timestamp Date is shared with the original, not copied.
        timestamp = this@MiveVo.timestamp
    }

    @Exclude
    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        return JSONObject().apply {
            put("accountIndexes", JSONObject().apply {
                for ((key, value) in accountIndexes.entries) {
                    put(key, value)
                }
            })
            put("status", status)
            put("amount", amount)
            put("memo", memo)
            put("startTime", startTime.time)
            put("endTime", endTime?.time ?: JSONObject.NULL)
            put("pauseTime", pauseTime?.time ?: JSONObject.NULL)
            put("allPauseTimes", JSONArray().apply {
                for (pauseTime in allPauseTimes) {
                    put(pauseTime)
                }
            })
            put("isFeeding", isFeeding)
            put("isBreastPumping", isBreastPumping)
            put("timestamp", timestamp?.time ?: JSONObject.NULL)
        }
    }

    /**
     * Fields are read in order. If a key is missing or has the wrong type, the fields already read
     * keep their parsed values and the rest keep the defaults.
     */
    constructor(json: JSONObject) : this() {
        try {
            accountIndexes = hashMapOf<String, Boolean>().apply {
                json.getJSONObject("accountIndexes").let {
                    with(it.keys()) {
                        forEach { key ->
                            put(key, it.getBoolean(key))
                        }
                    }
                }
            }
            status = json.getInt("status")
            amount = json.getInt("amount")
            memo = json.getString("memo")
            startTime = Date(json.getLong("startTime"))
            endTime = if (json.isNull("endTime")) null else Date(json.getLong("endTime"))
            pauseTime = if (json.isNull("pauseTime")) null else Date(json.getLong("pauseTime"))
            allPauseTimes = arrayListOf<Long>().apply {
                json.getJSONArray("allPauseTimes").let {
                    for (i in 0 until it.length()) {
                        add(it.getLong(i))
                    }
                }
            }
            isFeeding = json.getBoolean("isFeeding")
            isBreastPumping = json.getBoolean("isBreastPumping")
            // A JSON null timestamp makes getLong throw. Because this is the last step, the catch
            // leaves timestamp null and keeps everything read before it.
            timestamp = Date(json.getLong("timestamp"))
        } catch (ignored: Exception) {
        }
    }

    /**
     * The read order must mirror writeToParcel exactly, including the document reference read
     * last.
     */
    constructor(source: Parcel) : this(
            accountIndexes = source.readSerializable() as HashMap<String, Boolean>,
            status = source.readInt(),
            amount = source.readInt(),
            memo = source.readString()!!,
            startTime = source.readSerializable() as Date,
            endTime = source.readSerializable() as Date?,
            pauseTime = source.readSerializable() as Date?,
            allPauseTimes = arrayListOf<Long>().apply { source.readList(this, Long::class.java.classLoader) },
            isFeeding = source.readByte() > 0,
            isBreastPumping = source.readByte() > 0,
            timestamp = source.readSerializable() as Date?
    ) {
        readDocumentReference(source)
    }

    constructor(accountIndex: Int, status: Int) : this() {
        accountIndexes.clear()
        if (status == BREAST_PUMPING_LEFT ||
                status == BREAST_PUMPING_RIGHT) {
            // Pumping records mark accounts 1 through 100, so containsAccountOf is true for every
            // index in that range.
            for (i in 1..100) {
                accountIndexes[i.toString()] = true
            }
        } else {
            accountIndexes[accountIndex.toString()] = true
        }
        this.status = status
        // Statuses 0 through 4 count as feeding; statuses 5 and 6 count as pumping.
        isFeeding = status <= BABY_FOODS && status >= BREAST_MILK_LEFT
        isBreastPumping = status in BREAST_PUMPING_LEFT..BREAST_PUMPING_RIGHT
    }

    override fun describeContents() = 0
    /**
     * Writes fields in the same order that the Parcel constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(accountIndexes)
        writeInt(status)
        writeInt(amount)
        writeString(memo)
        writeSerializable(startTime)
        writeSerializable(endTime)
        writeSerializable(pauseTime)
        writeList(allPauseTimes)
        writeByte((if (isFeeding) 1 else 0).toByte())
        writeByte((if (isBreastPumping) 1 else 0).toByte())
        writeSerializable(timestamp)
        writeDocumentReference(this)
    }

    companion object {

        val BREAST_MILK_LEFT = 0
        val BREAST_MILK_RIGHT = 1
        val BOTTLE_BREAST_MILK = 2
        val BOTTLE_POWDERED_MILK = 3
        val BABY_FOODS = 4
        val BREAST_PUMPING_LEFT = 5
        val BREAST_PUMPING_RIGHT = 6
        val DEFECATION = 7
        val URINE = 8
        val DIAPER = 101
        val SLEEP = 9
        /**
         * CUSTOMIZE is 10, so the eight custom slots use codes 10 through 17.
         */
        val CUSTOMIZE = SLEEP + 1
        val CUSTOMIZE_COUNT = 8
        val ETC = 100

        val defaultStatuses = (BREAST_MILK_LEFT..SLEEP).toList()
        val customizeStatuses = (0 until CUSTOMIZE_COUNT).map { CUSTOMIZE + it }
        /**
         * Combines 10 default codes, 8 custom codes and ETC, so RECORD_COUNT is 19.
         */
        val statuses = defaultStatuses + customizeStatuses + listOf(ETC)
        val RECORD_COUNT = statuses.size

        @JvmField
        val CREATOR: Parcelable.Creator<MiveVo> = object : Parcelable.Creator<MiveVo> {
            override fun createFromParcel(source: Parcel): MiveVo = MiveVo(source)
            override fun newArray(size: Int): Array<MiveVo?> = arrayOfNulls(size)
        }

        /**
         * Lists every normalized day from start to end inclusive, and returns an empty list when
         * endTime is null. A record spanning three calendar days gives three dates.
         */
        fun getCoveredTimes(startTime: Date, endTime: Date?): ArrayList<Date> {
            return arrayListOf<Date>().apply {
                if (endTime == null) {
                    return@apply
                }
                var iterationDay = DateTime(MediaUtilsKt.normalizeDate(startTime))
                val endDay = DateTime(MediaUtilsKt.normalizeDate(endTime))
                // The equality check makes the end day itself part of the list.
                while (iterationDay.isBefore(endDay) || iterationDay.isEqual(endDay)) {
                    add(iterationDay.toDate())
                    iterationDay = iterationDay.plusDays(1)
                }
            }
        }

        /**
         * Statuses 2 through 6, the bottle, baby food and pumping codes, carry an amount.
         */
        fun hasAmount(status: Int) = status in BOTTLE_BREAST_MILK..BREAST_PUMPING_RIGHT

        /**
         * Statuses 0 through 4 carry a feeding duration.
         */
        fun hasFeedingTerm(status: Int) = status in BREAST_MILK_LEFT..BABY_FOODS
    }
}
