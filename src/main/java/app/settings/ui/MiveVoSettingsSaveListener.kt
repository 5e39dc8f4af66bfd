/*
 * Validates and stores the settings screen when it is saved. It requires at least three entries
 * marked isUsed. It stores the timeline types as a JSON array in MainPrefs and writes three sort
 * directions into the "pref" shared preferences. It uploads the settings only when permissionMask
 * equals 2, then goes back. Each preference write is a separate edit block.
 */
package app.settings.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import app.locale.SortDirectionHolder.SortDirection
import app.prefs.MainPrefs
import app.tasks.TaskListeners
import app.util2.getCurrentApplication
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.menu.appSettings.MiveVoSettingsActivity
import org.json.JSONArray

class MiveVoSettingsSaveListener(private val activity: MiveVoSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // With fewer than three used entries, the message is formatted with 3, nothing is saved
        // and the screen stays open.
        if (activity.settings.count { it.isUsed } < 3) {
            (activity.resources.getString(R.string.format_error_msg_minimum_living_record_activation, 3))
                .run { Toast.makeText(activity, this, Toast.LENGTH_SHORT).show() }
            return
        }
        activity.binding.timelineViews
            .map { it.tag as Int }
            .run {
                // Types are saved only when exactly four timeline views exist. Any other count
                // leaves the stored value untouched. For example, tags 2, 0, 5 and 1 are stored as
                // the string [2,0,5,1].
                if (size == 4) {
                    val types = JSONArray().apply {
                        repeat(4) {
                            put(this@run[it])
                        }
                    }
                    MainPrefs.getPreferences().edit { putString("MAIN_LATEST_RECORD_TYPES", types.toString()) }
                }
            }
        // Picker position 0 means ascending and any other position means descending. The
        // direction's code is what gets stored.
        val feedingDirection = SortDirection.Ascending.takeIf { activity.binding.feedingPicker.selectPosition == 0 }
            ?: SortDirection.Descending
        getCurrentApplication().applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
            .edit { putInt("LIVING_RECORD_FEEDING_TIMELINE_ORDER", feedingDirection.code) }
        val pumpingDirection = SortDirection.Ascending.takeIf { activity.binding.breastPumpingPicker.selectPosition == 0 }
            ?: SortDirection.Descending
        getCurrentApplication().applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
            .edit { putInt("LIVING_RECORD_PUMPING_TIMELINE_ORDER", pumpingDirection.code) }
        val allDirection = SortDirection.Ascending.takeIf { activity.binding.defaultPicker.selectPosition == 0 }
            ?: SortDirection.Descending
        getCurrentApplication().applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
            .edit { putInt("LIVING_RECORD_ALL_TIMELINE_ORDER", allDirection.code) }

        // 수정된 기록유형을 firestore에 업로드한다.
        if (activity.permissionMask == 2) {
            // The task result goes to TaskListeners.completionListener. The screen closes right
            // away without waiting for the upload.
            activity.helper.setMiveVoSettings(activity.getUid2(), activity.settings)
                .continueWith(TaskListeners.completionListener)
        }
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
