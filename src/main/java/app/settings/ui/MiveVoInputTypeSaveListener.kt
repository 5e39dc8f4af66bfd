/*
 * Copies the edited input type and maximum time into every entry of the activity's miveVoSettings
 * and hands the list back as the activity result. Name, icon and color are overwritten too, but
 * only when isCustomizeSetting() returns true.
 */
package app.settings.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.glide.getEditTextText
import com.briberix.www.parentingdiary.menu.appSettings.MiveVoInputTypeSettingsActivity

class MiveVoInputTypeSaveListener(private val activity: MiveVoInputTypeSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // While the save button is not selected, the click is ignored and nothing is written.
        if (activity.binding.saveButton.isSelected.not()) {
            return
        }
        if (activity.isCustomizeSetting()) {
            activity.miveVoSettings.forEach {
                it.name = activity.binding.nameInput.getEditTextText()!!.toString()
                // Icon and color come from the tag of the first selected button. first throws if
                // no button is selected.
                it.icon = activity.binding.iconButtons.first { it.isSelected }.tag as String
                it.color = activity.binding.colorButtons.first { it.isSelected }.tag as Int
            }
        }
        activity.miveVoSettings.forEach {
            it.inputType = activity.binding.inputTypeGroup.selectPosition
            // Hours and minutes become milliseconds: 1 h 30 min gives (60 + 30) * 60 * 1000 =
            // 5,400,000.
            it.maximumTime = (activity.binding.hourPicker.value * 60 + activity.binding.minutePicker.value).toLong() * 60 * 1000
        }
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS", activity.miveVoSettings)
            }
        )
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
