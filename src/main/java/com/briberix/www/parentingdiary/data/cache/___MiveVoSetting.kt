package com.briberix.www.parentingdiary.data.cache

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import io.realm.RealmObject
import java.util.Date

open class ___MiveVoSetting : RealmObject(), BaseCache {
    override var uid: String = ""
    override var timestamp: Date? = null
    override var path: String = ""

    var status: Int = -1
    var name: String = ""
    var color: Int = -1
    var icon: String = ""
    var inputType: Int = 0
    var maximumTime: Long = 0
    var position: Int = -1
    var version: Int = 3

    fun bind(path: String, uid: String, data: Map<String, Any>) {
        // Numbers are read as Long and narrowed to Int; a missing key or a different numeric type
        // throws, while icon alone falls back to an empty string.
        this.status = (data["status"] as Long).toInt()
        this.name = data["name"] as String
        this.color = (data["color"] as Long).toInt()
        this.icon = (data["icon"] as? String) ?: ""
        this.inputType = (data["inputType"] as Long).toInt()
        this.maximumTime = data["maximumTime"] as Long
        this.position = (data["position"] as Long).toInt()
        // The status is appended to the given path, so each status gets its own path under the
        // same parent.
        this.path = "${path}/${this.status}"
        this.uid = uid
    }

    override fun equals(other: Any?): Boolean {
        // The version takes part in equality, so settings with matching fields but different
        // versions are unequal.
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

    /**
     * Path alone is hashed; equal settings always share a path, which keeps the hash consistent.
     */
    override fun hashCode(): Int = this.path.hashCode()

    fun toFirestoreObject(): MiveVoSetting {
        val setting = MiveVoSetting()
        setting.status = this.status
        setting.name = this.name
        setting.color = this.color
        setting.icon = this.icon
        setting.inputType = this.inputType
        setting.maximumTime = this.maximumTime
        setting.position = this.position
        // Called after all fields are copied, so init sees the final values.
        setting.init()
        return setting
    }
}
