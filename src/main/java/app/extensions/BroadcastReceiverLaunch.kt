package app.extensions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs [block] asynchronously for this [BroadcastReceiver] through
 * [goAsync][BroadcastReceiver.goAsync]. If [block] does not finish within 8 seconds, the
 * [intent] is broadcast again 5 seconds later, up to 3 times.
 *
 * @param context the [Context] used to schedule a retry. Pass `null` to not retry.
 * @param intent the [Intent] that is broadcast again on a retry. Pass `null` to not retry.
 * @param block the operation to run. It may be run again on a retry.
 */
fun BroadcastReceiver.launch(
    context: Context?,
    intent: Intent?,
    block: suspend CoroutineScope.() -> Unit) {
    // goAsync keeps the broadcast alive past onReceive; finish is always called at the end,
    // whether the block timed out or not.
    val pendingResult = goAsync()

    GlobalScope.launch {
        val result = withTimeoutOrNull(8000L) {
            block()
            // A non-null result marks completion, so null from withTimeoutOrNull means only a
            // timeout.
            0
        }

        if (result == null && intent != null && context != null) {
            val n = intent.getIntExtra("com.briberix.www.parentingdiary.ARGUMENT_RETRY_COUNT", 0)

            // The count is carried in the intent itself, so at most 3 retries follow the first
            // attempt.
            if (n < 3) {
                intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_RETRY_COUNT", n + 1)

                // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent so the new
                // retry count is delivered.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
                        as AlarmManager

                // RTC does not wake the device, so a retry may be delayed past 5 seconds while it
                // sleeps.
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 5000L,
                    pendingIntent)
            }
        }

        pendingResult.finish()
    }
}
