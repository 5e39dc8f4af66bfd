/*
 * Caches one permission record in a Realm row, keyed by path, and converts it to a Permission for
 * Firestore. bind fills the row from a raw field map, toFirestoreObject copies it back out, and
 * equals and hashCode compare by path and timestamp only. As in the other cache classes, each
 * property forwards to a realmGet$/realmSet$ pair that an unmanaged instance serves from the
 * private backing fields and a Realm proxy subclass overrides.
 */
package com.briberix.www.parentingdiary.data.cache

import com.google.firebase.Timestamp
import com.briberix.www.parentingdiary.data.firestore.Permission
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ___PermissionInUser : RealmObject(), BaseCache {
    init {
        // Only a Realm proxy subclass runs this; plain instances use the backing fields.
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }

    override var path: String
        get() = `realmGet$path`()
        set(value) = `realmSet$path`(value)
    override var uid: String
        get() = `realmGet$uid`()
        set(value) = `realmSet$uid`(value)
    override var timestamp: Date?
        get() = `realmGet$timestamp`()
        set(value) = `realmSet$timestamp`(value)
    var owner: String
        get() = `realmGet$owner`()
        set(value) = `realmSet$owner`(value)
    var ownerName: String
        get() = `realmGet$ownerName`()
        set(value) = `realmSet$ownerName`(value)
    /**
     * Nullable, unlike the other owner and recipient strings, because bind accepts a missing
     * ownerProfile.
     */
    var ownerProfile: String?
        get() = `realmGet$ownerProfile`()
        set(value) = `realmSet$ownerProfile`(value)
    var to: String
        get() = `realmGet$to`()
        set(value) = `realmSet$to`(value)
    var toName: String
        get() = `realmGet$toName`()
        set(value) = `realmSet$toName`(value)
    var toEmail: String
        get() = `realmGet$toEmail`()
        set(value) = `realmSet$toEmail`(value)

    var account: Int
        get() = `realmGet$account`()
        set(value) = `realmSet$account`(value)

    var growth: Int
        get() = `realmGet$growth`()
        set(value) = `realmSet$growth`(value)

    var temperature: Int
        get() = `realmGet$temperature`()
        set(value) = `realmSet$temperature`(value)

    var dDay: Int
        get() = `realmGet$dDay`()
        set(value) = `realmSet$dDay`(value)

    var living: Int
        get() = `realmGet$living`()
        set(value) = `realmSet$living`(value)

    var immunization: Int
        get() = `realmGet$immunization`()
        set(value) = `realmSet$immunization`(value)

    var solriVia: Int
        get() = `realmGet$solriVia`()
        set(value) = `realmSet$solriVia`(value)

    var diary: Int
        get() = `realmGet$diary`()
        set(value) = `realmSet$diary`(value)

    var dday: Int
        get() = `realmGet$dday`()
        set(value) = `realmSet$dday`(value)

    /**
     * owner, ownerName, to, toName and toEmail must be Strings in data, or the cast throws after
     * path and uid are already set. The numeric fields are read as Long, the type Firestore
     * returns for integers, and a missing or differently typed value leaves the field's current
     * value, such as the default 1 for account or 0 for growth; toInt() keeps the low 32 bits, so
     * 4294967297 becomes 1.
     */
    fun bind(path: String, uid: String, data: Map<String, Any>) {
        this.path = path
        this.uid = uid
        owner = data["owner"] as String
        ownerName = data["ownerName"] as String
        // ownerProfile alone may be missing or not a string, and then becomes null.
        ownerProfile = data["ownerProfile"] as? String
        to = data["to"] as String
        toName = data["toName"] as String
        toEmail = data["toEmail"] as String
        // A missing or non-Timestamp value falls back to the current time, so after bind the
        // timestamp is never null.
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

    override fun equals(other: Any?): Boolean {
        // Path and timestamp alone decide equality; two rows for the same path with different
        // permission values but the same timestamp compare equal.
        return other is ___PermissionInUser && this.path == other.path && this.timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // Equal objects share a path, so hashing the path alone stays consistent with equals.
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
            // The !! throws only if timestamp was explicitly set to null; both the field default
            // and bind leave a date.
            timestamp = this@___PermissionInUser.timestamp!!

            // The permission values are copied unchanged, so defaults such as account 1 reach the
            // Permission when bind found no value.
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

    // Realm accessors: the generated proxy overrides them to read and write its row.
    @PrimaryKey
    private var _path: String = ""
    open fun `realmGet$path`(): String = _path
    open fun `realmSet$path`(value: String) {
        _path = value
    }
    private var _uid: String = ""
    open fun `realmGet$uid`(): String = _uid
    open fun `realmSet$uid`(value: String) {
        _uid = value
    }
    /**
     * Unlike path and uid, timestamp starts at the construction time rather than empty.
     */
    private var _timestamp: Date? = Date()
    open fun `realmGet$timestamp`(): Date? = _timestamp
    open fun `realmSet$timestamp`(value: Date?) {
        _timestamp = value
    }
    private var _owner: String = ""
    open fun `realmGet$owner`(): String = _owner
    open fun `realmSet$owner`(value: String) {
        _owner = value
    }
    private var _ownerName: String = ""
    open fun `realmGet$ownerName`(): String = _ownerName
    open fun `realmSet$ownerName`(value: String) {
        _ownerName = value
    }
    private var _ownerProfile: String? = null
    open fun `realmGet$ownerProfile`(): String? = _ownerProfile
    open fun `realmSet$ownerProfile`(value: String?) {
        _ownerProfile = value
    }
    private var _to: String = ""
    open fun `realmGet$to`(): String = _to
    open fun `realmSet$to`(value: String) {
        _to = value
    }
    private var _toName: String = ""
    open fun `realmGet$toName`(): String = _toName
    open fun `realmSet$toName`(value: String) {
        _toName = value
    }
    private var _toEmail: String = ""
    open fun `realmGet$toEmail`(): String = _toEmail
    open fun `realmSet$toEmail`(value: String) {
        _toEmail = value
    }
    /**
     * account starts at 1 and dDay at 2, while growth and the other permission ints start at 0;
     * bind overwrites a default only when it finds a Long value.
     */
    private var _account: Int = 1
    open fun `realmGet$account`(): Int = _account
    open fun `realmSet$account`(value: Int) {
        _account = value
    }
    private var _growth: Int = 0
    open fun `realmGet$growth`(): Int = _growth
    open fun `realmSet$growth`(value: Int) {
        _growth = value
    }
    private var _temperature: Int = 0
    open fun `realmGet$temperature`(): Int = _temperature
    open fun `realmSet$temperature`(value: Int) {
        _temperature = value
    }
    private var _dDay: Int = 2
    open fun `realmGet$dDay`(): Int = _dDay
    open fun `realmSet$dDay`(value: Int) {
        _dDay = value
    }
    private var _living: Int = 0
    open fun `realmGet$living`(): Int = _living
    open fun `realmSet$living`(value: Int) {
        _living = value
    }
    private var _immunization: Int = 0
    open fun `realmGet$immunization`(): Int = _immunization
    open fun `realmSet$immunization`(value: Int) {
        _immunization = value
    }
    private var _solriVia: Int = 0
    open fun `realmGet$solriVia`(): Int = _solriVia
    open fun `realmSet$solriVia`(value: Int) {
        _solriVia = value
    }
    private var _diary: Int = 0
    open fun `realmGet$diary`(): Int = _diary
    open fun `realmSet$diary`(value: Int) {
        _diary = value
    }
    private var _dday: Int = 2
    open fun `realmGet$dday`(): Int = _dday
    open fun `realmSet$dday`(value: Int) {
        _dday = value
    }
}
