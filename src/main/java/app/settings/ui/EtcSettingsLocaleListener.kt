/*
 * Applies the language chosen in the settings picker and then restarts the app. A click compares
 * the picker position with the activity's selectedLanguage. If they match, it only goes back.
 * Otherwise it stores the new locale through LocaleUtils, schedules IntroActivity to launch 200 ms
 * later through AlarmManager, and ends the process so every screen is rebuilt with that locale.
 */
package app.settings.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import app.locale.LocaleUtils
import com.briberix.www.parentingdiary.intro.IntroActivity
import com.briberix.www.parentingdiary.menu.appSettings.EtcSettingsActivity
import java.util.Locale

class EtcSettingsLocaleListener(private val activity: EtcSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = activity.binding.languagePicker.selectPosition
        if (activity.selectedLanguage == position) {
            return activity.onBackPressedDispatcher.onBackPressed()
        }

        // Positions 1 to 4 each pin a fixed language and country pair. Any other position, such as
        // 0, saves null for both values and applies the current system locale to this context
        // instead.
        when (position) {
            1 -> LocaleUtils.setLocale(activity, Locale.US.language, Locale.US.country)
            2 -> LocaleUtils.setLocale(activity, "in", "ID")
            3 -> LocaleUtils.setLocale(activity, Locale.KOREA.language, Locale.KOREA.country)
            4 -> LocaleUtils.setLocale(activity, Locale.JAPAN.language, Locale.JAPAN.country)
            else -> {
                val locale = LocaleUtils.getSystemLocale()
                LocaleUtils.saveLocale(activity, null, null)
                LocaleUtils.updateContextLocale(activity, locale.language, locale.country)
            }
        }
        // 현재 locale을 전체 액티비티에 반영하기 위해 강제로 리스타트를 한다.
        Intent(activity, IntroActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }.run {
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request, so
            // repeated changes schedule only one relaunch.
            val pendingIntent = PendingIntent.getActivity(
                activity, -5, this, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .set(AlarmManager.RTC, System.currentTimeMillis() + 200, pendingIntent)
            // The alarm has to be set before this call, because the process ends here and only the
            // scheduled intent starts the app again.
            System.exit(0)
        }
    }
}
