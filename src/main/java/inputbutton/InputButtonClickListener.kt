/*
 * Handles a tap on an input button by opening MiveVoInputButtonMenuActivity for a result, placed
 * at the screen position of the button's circular container. It takes the account, button size and
 * status-enabled map from the ButtonAdapter, and the settings and fixed flag from the
 * SettingGroup. When the adapter still holds a live fragment, the intent is built here and
 * launched from that fragment, so the fragment gets the result. Otherwise the activity's own
 * startForResult helper is called with the same values.
 */
package inputbutton

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity

class InputButtonClickListener(
    private val button: InputButtonView,
    private val adapter: ButtonAdapter,
    private val item: SettingGroup
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = button.context as AppCompatActivity
        // With no account nothing is launched, so the tap is silently ignored.
        val account = adapter.account ?: return
        val location = IntArray(2)

        button.container.getLocationOnScreen(location)

        when (val fragment = adapter.fragment?.get()) {
            null -> {
                MiveVoInputButtonMenuActivity.startForResult(
                    activity,
                    location,
                    adapter.buttonSize,
                    item.settings,
                    account,
                    adapter.statusEnabled,
                    item.fixed
                )
            }

            else -> {
                val settings = item.settings
                val statusEnabled = adapter.statusEnabled
                val isDirectButton = item.fixed

                // The empty-settings and all-disabled checks run only on this fragment branch; the
                // branch above launches without them.
                if (settings.isEmpty()) {
                    return
                }

                // A status counts as enabled unless the map holds false for it, so a missing entry
                // (null) counts as enabled. For example, statuses a and b with the map {a=false}
                // give [false, true]: one of two disabled, so the menu opens.
                val statuses = settings.map { statusEnabled[it.status] != false }
                val disabledCount = statuses.filter { !it }.size

                // The menu only opens when at least one status is enabled
                if (disabledCount == settings.size) {
                    return
                }

                // Request code 1002 is the code the fragment's result callback receives when the
                // menu returns.
                fragment.startActivityForResult(
                    Intent(activity, MiveVoInputButtonMenuActivity::class.java).apply {
                        putExtra("com.briberix.www.parentingdiary.ARGUMENT_LOCATION", location)
                        putExtra("com.briberix.www.parentingdiary.ARGUMENT_BUTTON_SIZE", adapter.buttonSize)
                        putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", ArrayList(settings))
                        putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account)
                        putExtra("com.briberix.www.parentingdiary.ARGUMENT_STATUS_ACTIVATION", statusEnabled)
                        putExtra("com.briberix.www.parentingdiary.ARGUMENT_IS_DIRECT_BUTTON", isDirectButton)
                        // SINGLE_TOP together with CLEAR_TOP reuses a menu activity already in the
                        // task instead of stacking a second copy.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    1002
                )
            }
        }
    }
}
