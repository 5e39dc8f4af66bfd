package com.briberix.www.parentingdiary.data.firestore.chat

import android.os.Parcel
import android.os.Parcelable

import app.util2.getCurrentApplication

import com.google.firebase.auth.FirebaseUser
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.BaseData

import app.ui.getUserDisplayName

import com.google.firebase.firestore.Exclude

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

/**
 * Every constructor parameter has a default, so a no-argument constructor exists; the Parcel
 * constructor must read fields in this same order.
 */
data class Story(
    var userId: String = "",
    var userName: String? = null,
    var userProfile: String? = null,
    var category: String = "",
    var babyAge: String = "",
    var message: String = "",
    var pictures: HashMap<String, String>? = LinkedHashMap(),
    var resolutionMap: HashMap<String, String>? = LinkedHashMap(),
    var blindMessage: Boolean? = false,
    var blindPictures: HashMap<String, Boolean>? = LinkedHashMap(),
    var moderate: Date? = null,
    var replies: Int = 0,
    var likes: Int = 0,
    var timestamp: Date? = Date(),
    var lastModified: Date? = Date()
) : BaseData(), Parcelable
{

    // Starts a story with all other fields at their defaults and fills the author fields from the
    // signed-in user; a null photo URL leaves userProfile null.
    constructor(user: FirebaseUser) : this() {
        userId = user.uid
        userName = user.getUserDisplayName()
        userProfile = user.photoUrl?.toString()
    }

    @Exclude
    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val json = JSONObject()
        // Dates are formatted in UTC so the output does not depend on the device time zone.
        val format = SimpleDateFormat(getCurrentApplication().getString(R.string.date_format_yyyyMMddTHHmmssSSSZ), Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        json.put("userId", userId)
        json.put("userName", userName ?: "")
        json.put("userProfile", userProfile ?: "")
        json.put("category", category)
        json.put("babyAge", babyAge)
        json.put("message", message)
        // These casts fail if pictures, resolutionMap or blindPictures is null, even though their
        // types allow it.
        json.put("pictures", JSONObject(pictures as Map<*, *>))
        json.put("resolutionMap", JSONObject(resolutionMap as Map<*, *>))
        json.put("blindMessage", blindMessage)
        json.put("blindPictures", JSONObject(blindPictures as Map<*, *>))
        // The "moderate" key is left out entirely when moderate is null, unlike the other fields.
        moderate?.let { json.put("moderate", format.format(it)) }
        json.put("replies", replies)
        json.put("likes", likes)
        // Throws if timestamp or lastModified has been set to null.
        json.put("timestamp", format.format(timestamp!!))
        json.put("lastModified", format.format(lastModified!!))

        return json
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Story) return false
        // Compares only content fields: resolutionMap, replies, likes and the dates never affect
        // equality.
        return (userId == other.userId && userName == other.userName && userProfile == other.userProfile
                && category == other.category && babyAge == other.babyAge && message == other.message
                && pictures == other.pictures
                && blindMessage == other.blindMessage && blindPictures == other.blindPictures
                && moderate == other.moderate)
    }

    // Hashing on userId alone stays consistent with equals, because equal stories always share a
    // userId.
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    // The write order must match the Parcel constructor exactly, since fields are read back by
    // position.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(userName)
        writeString(userProfile)
        writeString(category)
        writeString(babyAge)
        writeString(message)
        writeSerializable(pictures)
        writeSerializable(resolutionMap)
        writeValue(blindMessage)
        writeSerializable(blindPictures)
        writeSerializable(moderate)
        writeInt(replies)
        writeInt(likes)
        writeSerializable(timestamp)
        writeSerializable(lastModified)
        // The document reference goes last, after all constructor fields, and is read back in the
        // same order.
        writeDocumentReference(dest)
    }

    override fun describeContents(): Int = 0

    // Throws if userId, category, babyAge or message was written as null.
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readSerializable() as HashMap<String, String>?,
        source.readSerializable() as HashMap<String, String>?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readSerializable() as HashMap<String, Boolean>?,
        source.readSerializable() as Date?,
        source.readInt(),
        source.readInt(),
        source.readSerializable() as Date?,
        source.readSerializable() as Date?
    ) {
        readDocumentReference(source)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(source: Parcel): Story = Story(source)
            override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
        }
    }
}
