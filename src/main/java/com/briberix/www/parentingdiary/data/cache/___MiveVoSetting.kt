/*
 * Caches one settings entry as a Realm row and builds a MiveVoSetting from it for writing. bind
 * fills the fields from a raw Firestore map and builds the row's path from the parent path plus
 * the status, so each status gets its own path. Accessors go through realmGet/realmSet methods
 * that a Realm proxy overrides, and the private fields serve unmanaged instances. equals compares
 * path, version and every content field, while hashCode uses path alone.
 */
package com.briberix.www.parentingdiary.data.cache

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import java.util.Date

open class ___MiveVoSetting : RealmObject(), BaseCache {
    init {
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()
    }

    override var uid: String
        get() = `realmGet$uid`()
        set(value) = `realmSet$uid`(value)
    override var timestamp: Date?
        get() = `realmGet$timestamp`()
        set(value) = `realmSet$timestamp`(value)
    override var path: String
        get() = `realmGet$path`()
        set(value) = `realmSet$path`(value)

    var status: Int
        get() = `realmGet$status`()
        set(value) = `realmSet$status`(value)
    var name: String
        get() = `realmGet$name`()
        set(value) = `realmSet$name`(value)
    var color: Int
        get() = `realmGet$color`()
        set(value) = `realmSet$color`(value)
    var icon: String
        get() = `realmGet$icon`()
        set(value) = `realmSet$icon`(value)
    var inputType: Int
        get() = `realmGet$inputType`()
        set(value) = `realmSet$inputType`(value)
    var maximumTime: Long
        get() = `realmGet$maximumTime`()
        set(value) = `realmSet$maximumTime`(value)
    var position: Int
        get() = `realmGet$position`()
        set(value) = `realmSet$position`(value)
    var version: Int
        get() = `realmGet$version`()
        set(value) = `realmSet$version`(value)

    fun bind(path: String, uid: String, data: Map<String, Any>) {
        // Firestore returns whole numbers as Long, so they are narrowed with toInt; a missing or
        // non-Long status, color, inputType, maximumTime or position, or a missing name, throws.
        this.status = (data["status"] as Long).toInt()
        this.name = data["name"] as String
        this.color = (data["color"] as Long).toInt()
        // icon is the only optional field and falls back to an empty string.
        this.icon = (data["icon"] as? String) ?: ""
        this.inputType = (data["inputType"] as Long).toInt()
        this.maximumTime = data["maximumTime"] as Long
        this.position = (data["position"] as Long).toInt()
        // status is assigned first because the path uses it: parent path "users/a/settings" with
        // status 2 gives "users/a/settings/2".
        this.path = "${path}/${this.status}"
        // timestamp and version are not set here, so version keeps its current value, which is 3
        // on a fresh unmanaged instance.
        this.uid = uid
    }

    override fun equals(other: Any?): Boolean {
        // uid and timestamp are left out, so two rows that differ only in those compare equal;
        // equal rows always share a path, which keeps hashCode consistent.
        if (other is ___MiveVoSetting && this.path == other.path && this.version == other.version &&
                this.status == other.status &&
                this.name == other.name &&
                this.color == other.color &&
                this.icon == other.icon &&
                this.inputType == other.inputType &&
                this.maximumTime == other.maximumTime &&
                this.position == other.position
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int = this.path.hashCode()

    /**
     * Only the content fields are copied; path, uid, timestamp and version stay on the cache row,
     * and init() on the new setting runs after every field has been set.
     */
    fun toFirestoreObject(): MiveVoSetting {
        val setting = MiveVoSetting()
        setting.status = this.status
        setting.name = this.name
        setting.color = this.color
        setting.icon = this.icon
        setting.inputType = this.inputType
        setting.maximumTime = this.maximumTime
        setting.position = this.position
        setting.init()
        return setting
    }

    // Realm accessors: the generated proxy overrides them to read and write its row.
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
    private var _path: String = ""
    open fun `realmGet$path`(): String = _path
    open fun `realmSet$path`(value: String) {
        _path = value
    }
    private var _status: Int = -1
    open fun `realmGet$status`(): Int = _status
    open fun `realmSet$status`(value: Int) {
        _status = value
    }
    private var _name: String = ""
    open fun `realmGet$name`(): String = _name
    open fun `realmSet$name`(value: String) {
        _name = value
    }
    private var _color: Int = -1
    open fun `realmGet$color`(): Int = _color
    open fun `realmSet$color`(value: Int) {
        _color = value
    }
    private var _icon: String = ""
    open fun `realmGet$icon`(): String = _icon
    open fun `realmSet$icon`(value: String) {
        _icon = value
    }
    private var _inputType: Int = 0
    open fun `realmGet$inputType`(): Int = _inputType
    open fun `realmSet$inputType`(value: Int) {
        _inputType = value
    }
    private var _maximumTime: Long = 0
    open fun `realmGet$maximumTime`(): Long = _maximumTime
    open fun `realmSet$maximumTime`(value: Long) {
        _maximumTime = value
    }
    private var _position: Int = -1
    open fun `realmGet$position`(): Int = _position
    open fun `realmSet$position`(value: Int) {
        _position = value
    }
    /**
     * A fresh unmanaged instance starts at version 3; equals treats rows with different versions
     * as different even when every other field matches.
     */
    private var _version: Int = 3
    open fun `realmGet$version`(): Int = _version
    open fun `realmSet$version`(value: Int) {
        _version = value
    }
}
