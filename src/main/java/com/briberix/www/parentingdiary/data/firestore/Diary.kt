/*
 * Models a Firestore-mapped diary entry that holds an account index, a date, a message, a map of
 * pictures and a server-filled timestamp, and makes it Parcelable. The parcel constructor reads
 * fields in the order writeToParcel writes them, ending with BaseData's document reference.
 */
package com.briberix.www.parentingdiary.data.firestore

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.HashMap
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp

@IgnoreExtraProperties
data class Diary(
    var accountIndex: Int = -1,
    var date: Date = Date(),
    var message: String = "",
    var pictures: HashMap<String, String> = linkedMapOf(),
    @ServerTimestamp var timestamp: Date? = null,
) : BaseData(), Parcelable {
    /**
     * pictures and timestamp come back through readSerializable and are cast. A null timestamp is
     * accepted, but the map cast requires a non-null value.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readSerializable() as Date,
        source.readString()!!,
        source.readSerializable() as HashMap<String, String>,
        source.readSerializable() as Date?,
    ) {
        readDocumentReference(source)
    }

    /**
     * Excluded from Firestore and not parcelled, so its value is lost when the entry passes
     * through a parcel.
     */
    @Exclude
    @get:Exclude
    @set:Exclude
    var tag: Any? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(accountIndex)
        writeSerializable(date)
        writeString(message)
        // Written as Serializable so that the read side can cast it back to HashMap. The default
        // LinkedHashMap is a HashMap subtype.
        writeSerializable(pictures)
        writeSerializable(timestamp)

        writeDocumentReference(dest)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Diary> = object : Parcelable.Creator<Diary> {
            override fun createFromParcel(source: Parcel): Diary = Diary(source)
            override fun newArray(size: Int): Array<Diary?> = arrayOfNulls(size)
        }
    }
}
