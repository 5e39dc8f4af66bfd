package com.briberix.www.parentingdiary.data.cache

import com.google.firebase.Timestamp
import com.briberix.www.parentingdiary.data.firestore.Permission
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm-cached permission document; the Int fields hold per-area permission levels, with the
 * defaults kept when the document omits them.
 */
open class ___PermissionInUser : RealmObject(), BaseCache {
    @PrimaryKey
    override var path: String = ""
    override var uid: String = ""
    override var timestamp: Date? = Date()
    var owner: String = ""
    var ownerName: String = ""
    var ownerProfile: String? = null
    var to: String = ""
    var toName: String = ""
    var toEmail: String = ""

    var account: Int = 1

    var growth: Int = 0

    var temperature: Int = 0

    var dDay: Int = 2

    var living: Int = 0

    var immunization: Int = 0

    var solriVia: Int = 0

    var diary: Int = 0

    var dday: Int = 2

    /**
     * owner, ownerName, to, toName and toEmail must be present as strings or the cast throws;
     * ownerProfile may be missing.
     */
    fun bind(path: String, uid: String, data: Map<String, Any>) {
        this.path = path
        this.uid = uid
        owner = data["owner"] as String
        ownerName = data["ownerName"] as String
        ownerProfile = data["ownerProfile"] as? String
        to = data["to"] as String
        toName = data["toName"] as String
        toEmail = data["toEmail"] as String
        // A missing or non-Timestamp value falls back to the current time, so timestamp is never
        // null after bind.
        timestamp = (data["timestamp"] as? Timestamp)?.toDate() ?: Date()
        (data["account"] as? Long)?.let { account = it.toInt() }
        (data["growth"] as? Long)?.let { growth = it.toInt() }
        (data["temperature"] as? Long)?.let { temperature = it.toInt() }
        (data["living"] as? Long)?.let { living = it.toInt() }
        (data["immunization"] as? Long)?.let { immunization = it.toInt() }
        (data["solriVia"] as? Long)?.let { solriVia = it.toInt() }
        (data["diary"] as? Long)?.let { diary = it.toInt() }
        (data["dDay"] as? Long)?.let { dDay = it.toInt() }
        (data["dday"] as? Long)?.let { dDay = it.toInt() }
    }

    /**
     * Equality ignores the permission levels, so only a path or timestamp change counts as a
     * different record.
     */
    override fun equals(other: Any?): Boolean {
        return other is ___PermissionInUser && this.path == other.path && this.timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    fun toFirestoreObject(): Permission {
        return Permission().apply {
            owner = this@___PermissionInUser.owner
            ownerName = this@___PermissionInUser.ownerName
            ownerProfile = this@___PermissionInUser.ownerProfile
            to = this@___PermissionInUser.to
            toName = this@___PermissionInUser.toName
            toEmail = this@___PermissionInUser.toEmail
            // Not null after bind(), and the initial value is also non-null, so this holds unless
            // timestamp is set to null elsewhere.
            timestamp = this@___PermissionInUser.timestamp!!

            account = this@___PermissionInUser.account
            growth = this@___PermissionInUser.growth
            temperature = this@___PermissionInUser.temperature
            living = this@___PermissionInUser.living
            immunization = this@___PermissionInUser.immunization
            solriVia = this@___PermissionInUser.solriVia
            diary = this@___PermissionInUser.diary
            dDay = this@___PermissionInUser.dDay
        }
    }
}
