/*
 * Each click opens a MiveVoPickerView whose result goes to a SettingTextUpdater for this view and
 * slot, seeded with the list and the view's current tag.
 */
package app.widget

import android.view.View
import android.widget.TextView
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import ui.latestrecord.MiveVoPickerView

class ChildPickerClickListener(
    private val activity: WidgetConfigActivity,
    private val list: List<MiveVoSetting>,
    private val view: TextView,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val picker = MiveVoPickerView(activity)
        picker.resultCallback = SettingTextUpdater(view, list, activity, position)
        // The view's tag must already hold an Int, or this cast throws.
        picker.setSettings(list, view.tag as Int, true)
    }
}
