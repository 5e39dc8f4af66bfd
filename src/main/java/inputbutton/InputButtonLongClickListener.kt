/*
 * Responds to a long press on an input button with a short vibration. It then opens a bottom sheet
 * that creates a record for the status of the group's first setting. Confirming the sheet runs a
 * RecordSelectAction over the group's settings and account.
 */
package inputbutton

import android.content.Context
import android.os.Vibrator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.getCurrentApplication
import bottomsheet.mivevo.BaseMiveVoBottomSheet
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity

class InputButtonLongClickListener(
    flag: Boolean,
    private val item: SettingGroup,
    private val button: InputButtonView,
    private val adapter: ButtonAdapter
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Fixed buttons consume the long press without acting.
        if (item.fixed) {
            return true
        }

        try {
            val context = getCurrentApplication()
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            vibrator.vibrate(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val activity = button.context as AppCompatActivity
        val account = adapter.account ?: return true
        val settings = item.settings

        // Settings must not be empty, because first() throws on an empty list. The activity is
        // passed as null when it is not a ParentingDiaryBaseActivity.
        BaseMiveVoBottomSheet.createForType(
            activity as? ParentingDiaryBaseActivity,
            settings.first().status
        ).apply {
            setOnConfirmListener(RecordSelectAction(activity, settings, account))
        }.openCreator(activity.supportFragmentManager, account, settings, null)

        // Returning true consumes the press, so no click follows it.
        return true
    }
}
