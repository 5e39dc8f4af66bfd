/*
 * Holds one temperature reading for an account, with the antipyretic given and a memo. Firestore
 * can map it through the all-default constructor, while the getters marked Exclude stay out of the
 * stored document. The record also round-trips through a Parcel and through a JSONObject, and each
 * path keeps its own field order. Display code gets a tinted medicine icon for the antipyretic
 * type.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import app.util2.getCurrentApplication
import com.briberix.www.parentingdiary.R
import org.json.JSONObject
import app.ui.ColorResolver
import java.util.Calendar
import java.util.Date

@IgnoreExtraProperties
data class TemperatureRecord(
    var accountIndex: Int = -1,
    var date: Date = Date(),
    var value: Double = 0.0,
    var antipyreticsType: Int = NONE,
    var takenAntipyretics: Boolean = false,
    var memo: String = "",
    @ServerTimestamp
    var timestamp: Date? = null
) : BaseData(), Parcelable {

    /**
     * The antipyretic codes stored in antipyreticsType; NONE means neither drawable getter
     * produces an icon.
     */
    companion object {
        const val NONE = 0
        const val ACETAMINOPHEN = 1
        const val IBUPROFEN = 2
        const val DEXIBUPROPENE = 3

        /**
         * Zeroes seconds and milliseconds so readings in the same minute share a key, and pads the
         * account index to two digits: account 3 gives "03_" then the epoch milliseconds, while
         * the default -1 prints as "-1_".
         */
        fun getReferenceId(accountIndex: Int, date: Date): String = Calendar.getInstance().run {
            time = date
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            "%02d_%d".format(accountIndex, time.time)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TemperatureRecord> = object : Parcelable.Creator<TemperatureRecord> {

            override fun createFromParcel(source: Parcel): TemperatureRecord? = TemperatureRecord(source)

            override fun newArray(size: Int): Array<TemperatureRecord?> = arrayOfNulls(size)
        }
    }

    @get:Exclude
    val referenceId: String
        get() = getReferenceId(accountIndex, date)

    @get:Exclude
    val json: JSONObject
        get() = JSONObject().apply {
            put("accountIndex", accountIndex)
            put("date", date.time)
            put("value", value)
            put("antipyreticsType", antipyreticsType)
            put("takenAntipyretics", takenAntipyretics)
            put("memo", memo)
            // An unset timestamp is written as JSONObject.NULL, which getLong in the JSON
            // constructor cannot read, so such a record comes back with a null timestamp.
            put("timestamp", timestamp?.time ?: JSONObject.NULL)
        }

    constructor(json: JSONObject) : this() {
        // Fields are read in order and any failure silently skips the rest, so a missing or
        // mistyped key leaves that field and every later one at its default.
        try {
            accountIndex = json.getInt("accountIndex")
            date = Date(json.getLong("date"))
            value = json.getDouble("value")
            antipyreticsType = json.getInt("antipyreticsType")
            takenAntipyretics = json.getBoolean("takenAntipyretics")
            memo = json.getString("memo")
            timestamp = Date(json.getLong("timestamp"))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, ending with the document reference; memo is
     * always written from a non-null String.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readSerializable() as Date,
        source.readDouble(),
        source.readInt(),
        source.readByte() > 0,
        source.readString()!!,
        source.readSerializable() as Date?
    ) {
        readDocumentReference(source)
    }

    @Exclude
    fun getAntipyreticsDrawable(usage: MiveVoSetting.IconUsage): Drawable? = antipyreticsType
        .takeIf { type -> type != NONE }
        ?.let { type ->
            MiveVoSetting().run {
                status = MiveVo.CUSTOMIZE
                icon = "medicine"
                // Any other non-NONE code falls back to the Dexibupropene color.
                color = when (type) {
                    ACETAMINOPHEN -> ColorResolver.getColor(getCurrentApplication(), R.color.colorAcetaminophen)
                    IBUPROFEN -> ColorResolver.getColor(getCurrentApplication(), R.color.colorIbuprofen)
                    DEXIBUPROPENE -> ColorResolver.getColor(getCurrentApplication(), R.color.colorDexibupropene)
                    else -> ColorResolver.getColor(getCurrentApplication(), R.color.colorDexibupropene)
                }
                MiveVoSetting.getDrawable(this, usage)
            }
        }

    /**
     * Unlike getAntipyreticsDrawable, a non-NONE code outside the three known ones yields the icon
     * untinted; mutate keeps the tint off other drawables loaded from the same resource.
     */
    @get:Exclude
    val antipyreticsDrawable: Drawable?
        get() = antipyreticsType
            .takeIf { type -> type != NONE }
            ?.let { type ->
                getCurrentApplication().getDrawable(R.drawable.ic_medicine_20dp)!!.mutate().also { drawable ->
                    when (type) {
                        ACETAMINOPHEN -> drawable.setTint(ColorResolver.getColor(getCurrentApplication(), R.color.colorAcetaminophen))
                        IBUPROFEN -> drawable.setTint(ColorResolver.getColor(getCurrentApplication(), R.color.colorIbuprofen))
                        DEXIBUPROPENE -> drawable.setTint(ColorResolver.getColor(getCurrentApplication(), R.color.colorDexibupropene))
                    }
                }
            }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(accountIndex)
        dest.writeSerializable(date)
        dest.writeDouble(value)
        dest.writeInt(antipyreticsType)
        // Stored as byte 1 or 0 and read back as true for any positive byte.
        dest.writeByte((if (takenAntipyretics) 1 else 0).toByte())
        dest.writeString(memo)
        dest.writeSerializable(timestamp)
        writeDocumentReference(dest)
    }

    override fun describeContents(): Int = 0
}
