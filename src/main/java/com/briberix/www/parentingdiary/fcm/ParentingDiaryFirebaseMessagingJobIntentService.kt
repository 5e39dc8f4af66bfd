/*
 * Turns each incoming push message into local work, chosen by the `channelId` entry in the message
 * data. That work is one of five things: post a share notification, refresh stored notifications
 * and alarms, handle a baby-story notification after a Firestore read, rebuild local notifications
 * for a list of types, or reload the signed-in user. Every branch runs synchronously on the
 * calling thread, blocking on a Glide future or on `Tasks.await`, so its work is done before
 * `onHandleWork` returns. `onCreate` initializes FirebaseApp first, and the `FirebaseAuth`
 * instance is shared lazily by the branches that check sign-in.
 */
package com.briberix.www.parentingdiary.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.channel.AccountType
import app.channel.LocalNotifications
import app.channel.NotificationType
import app.channel.ObjectRef
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.appWidget.BaseAppWidgetJobIntentService
import com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationJobIntentService
import com.briberix.www.parentingdiary.intro.IntroActivity
import org.joda.time.DateTime
import app.extensions.FirebaseAuthKt
import app.fcm.StoryNotificationTask
import app.data.firestore.FirestoreProvider
import app.glide.glideWithContext
import app.glide.scheduleIntroAlarm
import app.firestore.tasks.CheckupSyncListener
import app.locale.LocaleUtils
import app.locale.LocaleUtils.LocaleAwareBase
import app.locale.MainPrefsKeys
import app.locale.NotificationSettingsHolder
import logging.Logger2
import com.google.firebase.FirebaseApp
import app.prefs.MainPrefs
import app.prefs.BabyInformationNotificationStoreKt
import app.ui.ColorResolver
import app.util2.getCurrentApplication
import java.util.Locale

class ParentingDiaryFirebaseMessagingJobIntentService : LocaleAwareBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Deferred so `FirebaseAuth.getInstance()` runs only when a branch needs it, which is after
     * `onCreate` has initialized FirebaseApp.
     */
    val authLazy = lazy { FirebaseAuth.getInstance() }
    fun getAuth(): FirebaseAuth = authLazy.value

    /**
     * Reset on every call and used only to timestamp the log line; despite its name it holds a
     * `DateTime`, not a formatter.
     */
    var dateFormatter = DateTime()

    override fun onHandleWork(intent: Intent) {
        // Without the parcelled message nothing happens. A message with no `channelId`, or an
        // unknown one, also matches no branch and is dropped.
        val message = intent.getParcelableExtra<RemoteMessage>("ARGUMENT_REMOVE_MESSAGE") ?: return

        dateFormatter = DateTime()

        Logger2.log("onHandleWork: ${dateFormatter.toString("yyyy-MM-dd HH:mm:ss")}")

        // Firestore is created only by the two branches that read it.
        val firestoreLazy = lazy { FirestoreProvider.getFirestore() }
        val channelId = message.data["channelId"]
        if (channelId != null) {
            when (channelId) {
                "share_channel" -> {
                    val data = message.data
                    // Share notifications go only to users whose sign-in type is
                    // `AccountType.Account`. A missing `ownerName` drops the message, while
                    // `ownerProfile` is optional.
                    if (FirebaseAuthKt.getSignInType(getAuth()) != AccountType.Account) return
                    val userName = data["ownerName"] ?: return
                    val userProfile = data["ownerProfile"]

                    val intent = IntroActivity.createLaunchIntent(this)
                    // The fixed request code -4 with `FLAG_UPDATE_CURRENT` makes repeated share
                    // messages reuse and update one PendingIntent. An explicit mutability flag is
                    // required on Android 12 and later.
                    val pendingIntent = PendingIntent.getActivity(this, -4, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


                    // Notification channels exist only from API 26, so older devices post through
                    // the builder without one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                        val oldNotification = notificationManager.getNotificationChannel("share_channel")

                        if (oldNotification == null) {

                            val notificationChannel = NotificationChannel(
                                "share_channel",
                                getString(R.string.share_channel_name),
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                                .apply {
                                    enableLights(true)
                                    lightColor = ContextCompat.getColor(this@ParentingDiaryFirebaseMessagingJobIntentService, R.color.colorPrimary)
                                    enableVibration(true)
                                }

                            notificationManager.createNotificationChannel(notificationChannel)

                        } else {
                            oldNotification.name = getString(R.string.share_channel_name)
                            notificationManager.createNotificationChannel(oldNotification)
                        }
                    }

                    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    val builder = NotificationCompat.Builder(this, "share_channel")
                        .apply {
                            setColor(ColorResolver.resolveColor(this@ParentingDiaryFirebaseMessagingJobIntentService, R.color.colorPrimary))
                            setContentTitle(getString(R.string.format_share_notification_title, userName))
                            setAutoCancel(true)
                            setSound(soundUri)
                            setContentIntent(pendingIntent)
                        }


                    // The new-share flag is set whether or not the profile image loads.
                    MainPrefs.setAddNewShare(MainPrefsKeys.INSTANCE, true)

                    var coverBitmap: Bitmap? = null

                    if (userProfile != null) {
                        // `submit().get()` blocks this worker thread until Glide finishes. A
                        // failed load is caught and leaves `coverBitmap` null, so the notification
                        // still posts, just without a large icon.
                        val futureCover = glideWithContext(this)
                            .asBitmap()
                            .circleCrop()
                            .load(userProfile)
                            .submit()

                        try {
                            coverBitmap = futureCover.get()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (coverBitmap != null) {
                        builder.setLargeIcon(coverBitmap)
                        builder.setSmallIcon(R.drawable.stat_notification)

                        val notificationManager = getCurrentApplication().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        // Both paths use notification id 0, so each new share notification
                        // replaces the previous one.
                        notificationManager.notify(0, builder.build())

                    } else {
                        builder.setSmallIcon(R.drawable.stat_notification)

                        val notificationManager = getCurrentApplication().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.notify(0, builder.build())
                    }
                }
                "sync_channel" -> {
                    // Cancels the notification with id -104. Any failure here is ignored so the
                    // refresh steps below still run.
                    try {
                        val notification = getCurrentApplication().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notification.cancel(-104)
                    } catch (e: Exception) {
                    }

                    // Stored notifications are cleared before the job that rebuilds them is
                    // enqueued, and then the alarms are rescheduled.
                    BabyInformationNotificationStoreKt.clearNotifications(NotificationSettingsHolder.INSTANCE)

                    BabyInformationNotificationJobIntentService.enqueueWork(this)

                    BaseAppWidgetJobIntentService.rescheduleAlarms(this)
                    scheduleIntroAlarm(this, 200)
                }
                "baby_story_channel" -> {
                    val firestore = firestoreLazy.value
                    val data = message.data

                    // Story notifications are handled only when the saved language is Korean
                    // ("ko") or Japanese ("ja").
                    if (LocaleUtils.getSavedLanguage() != Locale.KOREA.language && LocaleUtils.getSavedLanguage() != Locale.JAPAN.language) return

                    if (FirebaseAuthKt.getSignInType(getAuth()) != AccountType.Account) return

                    val storyId = data["storyId"]

                    // A missing `activation` counts as active; any value other than "true"
                    // (case-insensitive) counts as inactive.
                    val isActive = data["activation"]?.equals("true", ignoreCase = true) ?: true

                    val uid = getAuth().uid
                    // Completed with null straight away when `storyId` or the signed-in uid is
                    // missing. Otherwise its completion is left to `CheckupSyncListener` once
                    // `users/{uid}/unreadBabyStories/{storyId}` has been read.
                    val justRead = TaskCompletionSource<Boolean?>()
                    if (storyId == null || uid == null) {
                        justRead.setResult(null)
                    } else {

                        val documentReference = firestore
                            .collection("users")
                            .document(uid)
                            .collection("unreadBabyStories")
                            .document(storyId)

                        documentReference
                            .get()
                            .addOnCompleteListener(CheckupSyncListener(justRead, storyId) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>)
                    }
                    val readTask = justRead.getTask()

                    // `continueWith` runs `StoryNotificationTask` on `ObjectRef.executor` once the
                    // read finishes, whether it succeeded or failed. `Tasks.await` then blocks
                    // until that continuation ends, and its exceptions are only printed.
                    val justDeleted = (readTask as com.google.android.gms.tasks.Task<Any?>).continueWith(ObjectRef.executor, StoryNotificationTask(isActive, this, data, storyId))
                    try {
                        Tasks.await(justDeleted)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "update_local_notification_channel" -> {
                    val firestore = firestoreLazy.value
                    val data = message.data
                    val typeString = data["type"]

                    if (typeString == null) return

                    // Example: "birthday, removeAll,foo" becomes [birthday, removeAll]. Entries
                    // are trimmed, and unknown or blank entries are dropped, so an empty list can
                    // still be passed on.
                    val typeStrings = typeString.split(",")
                    val types = mutableListOf<NotificationType>()

                    for (t in typeStrings) {
                        val type = when (t.trim()) {
                            "immunization" -> NotificationType.immunization
                            "birthday" -> NotificationType.birthday
                            "solriVia" -> NotificationType.solriVia
                            "removeAll" -> NotificationType.removeAll
                            else -> null
                        }
                        if (type != null) {
                            types.add(type)
                        }
                    }

                    // The uid comes from the message data, not from the signed-in user. Without it
                    // nothing is updated.
                    val uid = data["uid"] ?: return
                    val task = LocalNotifications.INSTANCE.updateAllNotifications(firestore, types, uid)

                    try {
                        Tasks.await(task)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "update_auth" -> {
                    val firebaseUser = getAuth().currentUser
                    if (firebaseUser == null) return
                    // Reloads the current user's profile from the server. The empty listener adds
                    // nothing, and the await makes the reload finish before the job returns.
                    val task = firebaseUser
                        .reload()
                        .addOnCompleteListener { }

                    try {
                        Tasks.await(task)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Runs before any `onHandleWork` call, so the Firebase services used by the branches are
        // initialized first.
        FirebaseApp.initializeApp(this)
    }
}
