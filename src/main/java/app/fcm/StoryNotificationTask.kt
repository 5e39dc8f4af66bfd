/*
 * Builds one of two callbacks depending on the constructor used, storing both kinds of state in
 * the same four untyped fields. The first constructor feeds onSchedule, which fails or completes a
 * TaskCompletionSource; when the flag is set, it first starts a thread and waits up to two seconds
 * on a latch. The second constructor feeds then, which reads a message data map and may post a
 * story notification that opens the intro screen. Each callback casts the fields to the types its
 * own constructor stored, so calling the other callback throws a ClassCastException.
 */
package app.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.fragment.app.FlushReportsAndRelease
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.briberix.www.parentingdiary.ParentingDiaryApplication
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.fcm.ParentingDiaryFirebaseMessagingJobIntentService
import com.briberix.www.parentingdiary.intro.IntroActivity
import app.ui.ColorResolver
import app.glide.glideWith
import gb.d0_2
import com.google.android.datatransport.TransportScheduleCallback
import app.locale.InstanceHolderC
import app.locale.LocaleUtils
import app.prefs.GeneralPrefsKt
import app.prefs.BadgePrefsKt
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class StoryNotificationTask : TransportScheduleCallback, Continuation<Any?, Unit> {

    /**
     * What these fields hold depends on which constructor ran; onSchedule and then each read them
     * under different casts.
     */
    val owner: Any?
    val payload: Any?
    val flag: Boolean
    val extra: Any?

    constructor(owner: d_2, completionSource: TaskCompletionSource<d0_2>, flag: Boolean, result: d0_2) {
        this.owner = owner
        this.payload = completionSource
        this.flag = flag
        this.extra = result
    }

    /**
     * Used for then: owner is the service, payload is the message data and extra is the story id.
     */
    constructor(
        flag: Boolean,
        service: ParentingDiaryFirebaseMessagingJobIntentService,
        data: Map<*, *>,
        storyId: String?
    ) {
        this.flag = flag
        this.owner = service
        this.payload = data
        this.extra = storyId
    }

    override fun onSchedule(exception: Exception?) {
        @Suppress("UNCHECKED_CAST")
        val completionSource = payload as TaskCompletionSource<Any?>
        val result = extra as d0_2?
        if (exception != null) {
            // task 실패
            completionSource.trySetException(exception)
            // On failure the flag is ignored and nothing is waited for.
            return
        }

        if (flag) {
            // The latch starts at a count of one and is passed to the started thread, so a single
            // countDown there ends the wait early.
            val latch = CountDownLatch(1)
            Thread(FlushReportsAndRelease(owner as d_2, latch)).start()
            // wait at most two seconds, ignoring interrupts but restoring the interrupt flag afterwards
            var interrupted = false
            try {
                var remainingNanos = TimeUnit.SECONDS.toNanos(2L)
                // The deadline is fixed once, so interrupts never extend the total wait. For
                // example, an interrupt at 0.5 s leaves about 1.5 s, and an interrupt after 2 s
                // leaves zero or less, which makes await return at once.
                val deadline = System.nanoTime() + remainingNanos
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                        // The boolean from await is ignored, so a timeout still falls through to
                        // completing the task.
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                        remainingNanos = deadline - System.nanoTime()
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // A null result is allowed, and trySetResult has no effect if the source was already
        // completed.
        completionSource.trySetResult(result)
    }

    override fun then(task: Task<Any?>): Unit {
        val service = owner as ParentingDiaryFirebaseMessagingJobIntentService
        val data = payload as Map<*, *>
        val storyId = extra as String?
        if (GeneralPrefsKt.getPrefs().getBoolean("BABY_STORY_NOTIFICATION_ACTIATION", true) && flag) {
            val application = service.applicationContext as? ParentingDiaryApplication
            // Suppressed while any activity is in the foreground. A context that is not
            // ParentingDiaryApplication does not suppress it.
            if (application != null && application.foregroundActivityCount != 0) return

            // Title, body and storyUserId are required, and a missing value ends the call
            // silently. A non-String value would throw at these casts instead.
            val notiTitle = data["title"] as String? ?: return
            val notiBody = data["body"] as String? ?: return
            val storyUserId = data["storyUserId"] as String? ?: return
            val notiIcon = data["icon"] as String?

            val intent = IntroActivity.createLaunchIntent(service)
            intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_START_BABY_STORY", true)
            intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", storyId)
            intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", storyUserId)
            // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent gets its
            // extras replaced, so the latest story ids win.
            val startActivityPi = PendingIntent.getActivity(
                service,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            // Notification channels exist only from Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The channel is kept only for a saved Korean or Japanese language and deleted for
                // any other.
                if (LocaleUtils.getSavedLanguage(service) == Locale.KOREA.language || LocaleUtils.getSavedLanguage(
                        service
                    ) == Locale.JAPAN.language
                ) {
                    val prilaRexNotificationChannel =
                        notificationManager.getNotificationChannel("baby_story_channel")
                    if (prilaRexNotificationChannel == null) {
                        val notificationChannel = NotificationChannel(
                            "baby_story_channel",
                            service.getString(R.string.baby_story_notification_channel_name),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        notificationChannel.enableLights(true)
                        notificationChannel.lightColor = ContextCompat.getColor(
                            service,
                            R.color.colorPrimary
                        )
                        notificationChannel.enableVibration(true)
                        notificationManager.createNotificationChannel(notificationChannel)
                    } else {
                        prilaRexNotificationChannel.name =
                            service.getString(R.string.baby_story_notification_channel_name)
                        // Re-creating an existing channel only updates its name, which picks up
                        // the current translation; the user's other channel settings are kept.
                        notificationManager.createNotificationChannel(prilaRexNotificationChannel)
                    }
                } else {
                    notificationManager.deleteNotificationChannel(
                        "baby_story_channel"
                    )
                }
            }

            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationCompatBuilder =
                NotificationCompat.Builder(service, "baby_story_channel")
            notificationCompatBuilder.setColor(ColorResolver.getColor(
                service,
                R.color.colorPrimary
            ))
            notificationCompatBuilder.setContentTitle(notiTitle)
            notificationCompatBuilder.setContentText(notiBody)
            // The badge number is looked up per story id.
            notificationCompatBuilder.setNumber(BadgePrefsKt.getBadgeCount(InstanceHolderC.INSTANCE, storyId))
            notificationCompatBuilder.setAutoCancel(
                true
            )
            notificationCompatBuilder.setSound(defaultSoundUri)
            notificationCompatBuilder.setContentIntent(startActivityPi)

            if (notiIcon != null) {
                val futureTarget = glideWith(service)
                    .asBitmap()
                    .circleCrop()
                    .load(notiIcon)
                    .submit()
                var notifyBitmap: Bitmap? = null
                try {
                    // get() blocks the calling thread until Glide finishes the circle-cropped
                    // load.
                    notifyBitmap = futureTarget.get()
                } catch (e: Exception) {
                    // Any load failure falls through to the plain notification below.
                    e.printStackTrace()
                }
                if (notifyBitmap != null) {
                    notificationCompatBuilder.setLargeIcon(notifyBitmap)
                    notificationCompatBuilder.setSmallIcon(R.drawable.stat_notification)
                    val notificationManagerCompat =
                        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Id 0 is used for every story, so each new notification replaces the previous
                    // one.
                    notificationManagerCompat.notify(
                        0,
                        notificationCompatBuilder.build()
                    )
                    // Returning here keeps the fallback below from posting a second time.
                    return
                }
            }
            // Reached when there is no icon URL or the bitmap could not be loaded.
            notificationCompatBuilder.setSmallIcon(R.drawable.stat_notification)
            val notificationManagerCompat =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManagerCompat.notify(0, notificationCompatBuilder.build())
        }

    }

}
