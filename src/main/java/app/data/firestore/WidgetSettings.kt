/*
 * Wraps a NotificationSetting or WidgetSetting, copying its uid, accountIndex and
 * latestRecordTypes into read-only fields at construction, next to mutable slots for records, an
 * account, placeholders and an index range.
 */
package app.data.firestore

import app.locale.NotificationSettingsHolder.NotificationSetting
import app.locale.WidgetSettingsHolder.WidgetSetting
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting

class WidgetSettings<T>(var setting:T) {
    /**
     * Anything that is not a NotificationSetting is cast to WidgetSetting, so T must be one of the
     * two; these three fields are read only once, so reassigning setting later leaves them
     * unchanged.
     */
    val settingKey:String = when(setting) {
        is NotificationSetting -> (setting as NotificationSetting).uid
        else -> (setting as WidgetSetting).uid
    }

    val settingValue:Int = when(setting) {
        is NotificationSetting -> (setting as NotificationSetting).accountIndex
        else -> (setting as WidgetSetting).accountIndex
    }

    val selectedIds:ArrayList<Int> = when(setting) {
        is NotificationSetting -> (setting as NotificationSetting).latestRecordTypes
        else -> (setting as WidgetSetting).latestRecordTypes
    }

    var livingRecords:List<MiveVoSetting> = listOf()
    var account:Account? = null
    /**
     * Starts as four nulls, so indexes 0 to 3 can be set with set() without first adding items.
     */
    var placeholders:ArrayList<Any?> = arrayListOf<Any?>().apply {
        repeat(4) {
            add(null)
        }
    }
    var firstIndex:Int = 0
    var lastIndex:Int = 0
}
