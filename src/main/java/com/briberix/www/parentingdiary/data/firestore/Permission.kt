/*
 * Permission records what one user (owner) lets another user (to) see in their diary, with one
 * access level per section taken from NONE, READ_ONLY and READ_WRITE. data() builds the map
 * written to Firestore, and convertToObject rebuilds an instance from such a map, keeping defaults
 * for missing optional keys. The Parcel constructor and writeToParcel pass instances between
 * Android components, so they must handle the same fields in the same order. After those fields
 * both call into BaseData for a document reference. The same level is stored under both "dDay" and
 * "dday" names.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * With no arguments the grant is account READ_ONLY, every section NONE, and both dDay and dday
 * READ_WRITE.
 */
class Permission(
    var owner: String = "",
    var ownerName: String = "",
    var ownerProfile: String? = null,

    var to: String = "",
    var toName: String = "",
    var toEmail: String = "",

    @ServerTimestamp
    var timestamp: Date = Date(),

    var account: Int = READ_ONLY,

    var growth: Int = NONE,
    var temperature: Int = NONE,
    var living: Int = NONE,
    var immunization: Int = NONE,
    var solriVia: Int = NONE,
    var diary: Int = NONE,

    @PropertyName("dDay")
    @get:PropertyName("dDay")
    @set:PropertyName("dDay")
    var dDay: Int = READ_WRITE,

    @PropertyName("dday")
    @get:PropertyName("dday")
    @set:PropertyName("dday")
    var dday: Int = READ_WRITE
) : BaseData(), Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them, nine ints ending with dday.
     * ownerProfile is the only string allowed to be null; a null in any other string throws
     * through !!.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readSerializable() as Date,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    ) {
        // Runs after every field is read, because writeToParcel writes the document reference
        // last.
        readDocumentReference(source)
    }

    /**
     * true raises every level to READ_WRITE, and dday keeps its READ_WRITE default; false leaves
     * the no-argument defaults unchanged.
     */
    constructor(isOwner: Boolean) : this() {
        if (isOwner) {
            account = READ_WRITE
            growth = READ_WRITE
            temperature = READ_WRITE
            living = READ_WRITE
            immunization = READ_WRITE
            solriVia = READ_WRITE
            diary = READ_WRITE
            dDay = READ_WRITE
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The timestamp entry uses FieldValue.serverTimestamp() rather than the timestamp field. The lowercase dday property
     * is not written.
     */
    fun data(): HashMap<String, Any?> {
        // Levels are stored as Long because convertToObject only accepts Long numbers back.
        return hashMapOf(
            "owner" to owner,
            "ownerName" to ownerName,
            "ownerProfile" to ownerProfile,
            "to" to to,
            "toName" to toName,
            "toEmail" to toEmail,
            "timestamp" to FieldValue.serverTimestamp(),
            "account" to account.toLong(),
            "growth" to growth.toLong(),
            "temperature" to temperature.toLong(),
            "living" to living.toLong(),
            "immunization" to immunization.toLong(),
            "solriVia" to solriVia.toLong(),
            "diary" to diary.toLong(),
            "dDay" to dDay.toLong()
        )
    }

    override fun toString(): String {
        return """
            |owner: $owner, ownerName: $ownerName, ownerProfile: ${ownerProfile ?: "null"}
            |to: $to, toName: $toName, toEmail: $toEmail
            |timestamp: $timestamp
            |account: $account, growth: $growth, temperature: $temperature, living: $living, immunization: $immunization, solriVia: $solriVia, diary: $diary, dDay : $dDay
        """.trimMargin()
    }

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or fields will be read
     * into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(owner)
        writeString(ownerName)
        writeString(ownerProfile)
        writeString(to)
        writeString(toName)
        writeString(toEmail)
        writeSerializable(timestamp)
        writeInt(account)
        writeInt(growth)
        writeInt(temperature)
        writeInt(living)
        writeInt(immunization)
        writeInt(solriVia)
        writeInt(diary)
        writeInt(dDay)
        writeInt(dday)
        writeDocumentReference(dest)
    }

    companion object {

        /**
         * Returns null if owner, ownerName, to, toName or toEmail is missing or not a String.
         * Every other key is optional: a missing key, or a value of another type such as an Int
         * level, leaves the default in place.
         */
        fun convertToObject(data: Map<String, Any>): Permission? {
            val p = Permission()

            val owner = data["owner"] as? String ?: return null
            p.owner = owner

            val ownerName = data["ownerName"] as? String ?: return null
            p.ownerName = ownerName

            val ownerProfile = data["ownerProfile"] as? String
            if (ownerProfile != null)
                p.ownerProfile = ownerProfile

            val to = data["to"] as? String ?: return null
            p.to = to

            val toName = data["toName"] as? String ?: return null
            p.toName = toName

            val toEmail = data["toEmail"] as? String ?: return null
            p.toEmail = toEmail

            val timestamp = data["timestamp"] as? Date
            if (timestamp != null)
                p.timestamp = timestamp

            val account = data["account"] as? Long
            if (account != null)
                p.account = account.toInt()

            val growth = data["growth"] as? Long
            if (growth != null)
                p.growth = growth.toInt()

            val temperature = data["temperature"] as? Long
            if (temperature != null)
                p.temperature = temperature.toInt()

            val living = data["living"] as? Long
            if (living != null)
                p.living = living.toInt()

            val immunization = data["immunization"] as? Long
            if (immunization != null)
                p.immunization = immunization.toInt()

            val solriVia = data["solriVia"] as? Long
            if (solriVia != null)
                p.solriVia = solriVia.toInt()

            val diary = data["diary"] as? Long
            if(diary != null)
                p.diary = diary.toInt()

            val dDay = data["dDay"] as? Long
            if (dDay != null)
                p.dDay = dDay.toInt()

            // the lowercase "dday" key is also mapped onto dDay
            val dday = data["dday"] as? Long
            // Because this check runs after "dDay", the lowercase value wins when both keys exist;
            // for example dDay 1 and dday 2 give dDay 2.
            if (dday != null)
                p.dDay = dday.toInt()

            return p
        }

        /**
         * The levels rise with access: 0 grants nothing, 1 read-only and 2 read and write.
         */
        const val NONE = 0
        const val READ_ONLY = 1
        const val READ_WRITE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<Permission> {
            override fun createFromParcel(source: Parcel): Permission = Permission(source)
            override fun newArray(size: Int): Array<Permission?> = arrayOfNulls(size)
        }
    }
}
