/*
 * Opens a MiveVoPickerView for the Int held in the clicked text view's tag. The callback, a
 * RecordIntervalBinder tied to that text view, is set inside apply, so it is in place before
 * setSettings runs.
 */
package app.settings.ui

import android.view.View
import android.widget.TextView
import com.briberix.www.parentingdiary.menu.appSettings.MiveVoSettingsActivity
import ui.datetime.BaseDialog
import ui.latestrecord.MiveVoPickerView

class MiveVoSettingsPickerListener(private val activity: MiveVoSettingsActivity, private val textView: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        MiveVoPickerView(activity).apply {
            callback = RecordIntervalBinder(textView, activity) as (BaseDialog.Result, Int) -> Unit
        }.setSettings(activity.settings, textView.tag as Int, false)
    }
}
