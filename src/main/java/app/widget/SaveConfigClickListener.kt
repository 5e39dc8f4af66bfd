/*
 * Saves the widget configuration on click. It stores the auto-update cycle in the v2 prefs, then
 * reads the bound account, size mode, skin, preview alpha and each title view's record-type tag
 * from the activity. It updates the stored WidgetSetting for this widget id, or appends a new one,
 * and saves the list. It then returns RESULT_OK with the widget id, reschedules the update alarms
 * and closes the screen.
 */
package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.core.content.edit
import app.locale.WidgetSettingsHolder
import app.prefs.AppWidgetStoreKt
import com.briberix.www.parentingdiary.appWidget.BaseAppWidgetJobIntentService

class SaveConfigClickListener(private val activity: WidgetConfigActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val cycleTime =
            (activity.binding.cycleSeekBar.progress * 1000 * 60).toLong()
        AppWidgetStoreKt.getV2Prefs().edit { putLong("LATEST_RECORDS_AUTO_UPDATE_CYCLE", cycleTime) }
        val appWidgetId = activity.appWidgetId
        // account must be non-null by now, or the !! throws.
        val uid = activity.account!!.uid
        val index = activity.account!!.index
        val mode = activity.mode
        val skin = activity.binding.skinGroup.selectPosition
        val transparency = activity.binding.preview.imageAlpha
        val titleViews = activity.binding.titleViews
        val latestRecordTypes = ArrayList<Int>()
        for (tv in titleViews) {
            // Each title view's tag must be an Int record type.
            latestRecordTypes.add(tv.tag as Int)
        }
        val ltpCopy = ArrayList(latestRecordTypes)
        AppWidgetStoreKt.migrateLegacyWidgets(WidgetSettingsHolder.INSTANCE)
        val list = AppWidgetStoreKt.loadWidgets(WidgetSettingsHolder.INSTANCE)
        // Matching on widget id makes reconfiguring a widget update its entry in place rather than
        // add a duplicate.
        val existing = list.find { it.widgetId == appWidgetId }
        if (existing != null) {
            existing.uid = uid
            existing.accountIndex = index
            existing.size = mode
            existing.skin = skin
            existing.transparency = transparency
            existing.latestRecordTypes = ltpCopy
        } else {
            list.add(
                WidgetSettingsHolder.WidgetSetting(
                    uid,
                    index,
                    appWidgetId,
                    mode,
                    skin,
                    transparency,
                    ltpCopy
                )
            )
        }
        // The list is saved before alarms are rescheduled and the activity finishes.
        AppWidgetStoreKt.saveWidgets(WidgetSettingsHolder.INSTANCE, list)
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId)
        activity.setResult(Activity.RESULT_OK, resultValue)
        BaseAppWidgetJobIntentService.rescheduleAlarms(activity)
        activity.finish()
    }
}
