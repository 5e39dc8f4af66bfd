/*
 * Handles background work for local reminder alarms: after a boot or app update it re-validates
 * the stored selected uid, and for an alarm intent it decodes the JSON AlarmData, filters it, then
 * runs the lookup that matches its alarm type. The worker thread blocks on each resulting Task, so
 * the job ends only after that work settles. The "Cache" entry in LatestNotificationPrefs is state
 * shared between runs: it holds the last handled AlarmData and is used to drop repeats.
 * runForAccount runs a permission check first when the alarm's uid differs from the signed-in one,
 * and showNotification posts a notification that opens IntroActivity.
 */
package com.briberix.www.parentingdiary.localNotifications

import app.channel.ImageSize
import app.channel.LocalNotifications
import app.channel.LocalNotifications.AlarmData
import app.channel.NotificationType
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.util2.getCurrentApplication
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.intro.IntroActivity
import completion.CompletionForwarder
import tasks2.TaskContinuation
import app.locale.LocaleUtils.LocaleAwareBase
import app.locale.RecommendedDayHolder
import app.locale.SelectedUidHolder
import org.joda.time.DateTime
import app.util.AppHelper
import app.data.firestore.AccountListener
import app.data.firestore.FamilyDataQueries
import app.data.firestore.FirestoreProvider
import listeners.PermissionResultListener
import logging.log
import app.reminder.tasks.BirthdayLookup
import app.reminder.tasks.ReservedCheckupsLookup
import app.reminder.tasks.ReservedImmunizationsLookup
import app.reminder.tasks.UpcomingCheckupsLookup
import app.reminder.tasks.UpcomingImmunizationsLookup
import org.json.JSONObject
import app.prefs.LatestNotificationPrefs
import app.prefs.RecommendedDayPrefs
import app.prefs.SelectedUidPrefs
import account.viewmodel.RealmManager
import com.google.firebase.FirebaseApp
import androidx.core.content.ContextCompat.getColor
import kotlin.math.absoluteValue

class LocalNotificationJobIntentService : LocaleAwareBase(),
        AccountListener {

    companion object {

        const val DEFAULT_ZERO = 0

        const val JOB_ID = 2002

        /**
         * Resolves the source with true at once when expUid is the signed-in uid; otherwise it
         * fetches permissions and lets PermissionResultListener settle it. onHandleWork calls this
         * only after checking that a user is signed in, so the uid lookup below expects a non-null
         * value.
         */
        fun validateUid(expUid: String, service: LocalNotificationJobIntentService, fs: FirebaseFirestore): Task<Void> {

            val task = TaskCompletionSource<Boolean>()
            val uid = FirebaseAuth.getInstance().uid!!
            if (expUid != uid) {
                FamilyDataQueries.getPermissions(service, fs, uid).addOnCompleteListener(
                        PermissionResultListener(task, expUid)
                )
            } else {
                task.setResult(true)
            }

            // TaskContinuation is then chained on the Boolean result, and that chained Task<Void>
            // is what callers wait on.
            return task.task.continueWithTask(TaskContinuation(fs, expUid) as Continuation<Boolean, Task<Void>>)
        }
    }

    /**
     * Reset at the start of each onHandleWork to the time the work began; in this class it is read
     * only for the log line.
     */
    var dateFormatter: DateTime = DateTime()

    override fun onHandleWork(intent: Intent) {

        dateFormatter = DateTime()
        log("onHandleWork: ${dateFormatter.toString("yyyy-MM-dd HH:mm:ss")}")

        val auth = FirebaseAuth.getInstance()
        // With no signed-in user, the birthday, immunization and solriVia alarms are cancelled and
        // no alarm is processed.
        if (auth.currentUser == null) {
            LocalNotifications.cancelAlarms(LocalNotifications.INSTANCE, listOf(NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia), null, 2)
            return
        }

        val fs = FirestoreProvider.firebaseHolder.firestore()

        when (intent.action) {
            // Boot, quick power-on and package replacement only re-validate the saved uid; a blank
            // uid ends the work here.
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED, "android.intent.action.QUICKBOOT_POWERON" -> {
                val expUid: String = SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE)
                        .takeIf { it.isNotBlank() }
                        ?: return

                try {
                    // Tasks.await blocks this thread until validation finishes; errors are printed
                    // rather than rethrown, so the job still finishes normally.
                    Tasks.await(validateUid(expUid, this, fs))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {

                val alarmDataJsonStr = intent.getStringExtra("com.briberix.www.parentingdiary.ARGUMENT_ALARM_DATA")
                if (alarmDataJsonStr != null) {

                    val alarmData = AlarmData(JSONObject(alarmDataJsonStr))
                    // alarm types 2 and 3 only run while the recommended-day setting is on
                    if ((alarmData.alarmType == 2 || alarmData.alarmType == 3)
                            && !RecommendedDayPrefs.isRecommendedDayNotificationEnabled(RecommendedDayHolder.INSTANCE)) {
                        return
                    }

                    // Alarms scheduled for an account other than the currently selected uid are
                    // ignored.
                    if (alarmData.uid != SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE)) {
                        return
                    }

                    // The previously handled alarm, if any, is decoded from the same JSON form
                    // that is written below.
                    val prevAlarmDataObj = LatestNotificationPrefs.getPreferences().getString("Cache", null)
                    val prevAlarmData =
                            if (prevAlarmDataObj != null) {
                                AlarmData(JSONObject(prevAlarmDataObj))
                            } else {
                                null
                            }

                    // skip an alarm equal to the last handled one (same account and type, time within a second); type 1 always runs
                    if (alarmData.alarmType == 1 || prevAlarmData == null || prevAlarmData.uid != alarmData.uid || prevAlarmData.alarmType != alarmData.alarmType || (prevAlarmData.date.time - alarmData.date.time).absoluteValue >= 1000L) {

                        // The cache is written before the lookup starts, so a repeat arriving
                        // during the lookup is already filtered, and it keeps this alarm even if
                        // the lookup fails.
                        LatestNotificationPrefs.getPreferences().edit {
                            putString("Cache", alarmData.toJson().toString())
                        }

                        // Alarm types 1 to 5 each map to one lookup; any other type gives null and
                        // nothing is awaited.
                        val lookupTask: Task<Void>? =
                                when (alarmData.alarmType) {
                                    1 ->
                                        runForAccount(fs, alarmData) { BirthdayLookup(fs, alarmData, this).invoke(it) }
                                    2 ->
                                        runForAccount(fs, alarmData) { UpcomingImmunizationsLookup(fs, alarmData, this).invoke(it) }
                                    3 ->
                                        runForAccount(fs, alarmData) { UpcomingCheckupsLookup(fs, alarmData, this).invoke(it) }
                                    4 ->
                                        runForAccount(fs, alarmData) { ReservedImmunizationsLookup(fs, alarmData, this).invoke(it) }
                                    5 ->
                                        runForAccount(fs, alarmData) { ReservedCheckupsLookup(fs, alarmData, this).invoke(it) }
                                    else -> null
                                }
                        if (lookupTask != null) {
                            try {
                                Tasks.await(lookupTask)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * validationTask is settled either by PermissionResultListener after the permissions query, or
     * with 2 directly when the alarm belongs to the signed-in user. CompletionForwarder then links
     * that completion to task and block; block receives task, and onHandleWork waits until task
     * gets a result or an error.
     */
    fun runForAccount(fs: FirebaseFirestore, alarmData: AlarmData, block: (TaskCompletionSource<Void>) -> Unit): Task<Void> {

        val task = TaskCompletionSource<Void>()
        val validationTask = TaskCompletionSource<Int>()

        val uid = FirebaseAuth.getInstance().uid!!
        if (alarmData.uid != uid) {
            FamilyDataQueries.getPermissions(this, fs, uid).addOnCompleteListener(
                    PermissionResultListener(validationTask, alarmData)
            )
        } else {
            validationTask.setResult(2)
        }

        validationTask.task.addOnCompleteListener(CompletionForwarder(task, block))
        return task.task
    }

    fun showNotification(title: String, text: String, accounts: List<Account>, extra: Bundle?) {

        if (accounts.isEmpty()) {
            return
        }

        // The id comes from LatestNotificationPrefs, then from the "pref" file, then defaults to
        // 1; the stored value becomes id + 1 and wraps back to 1 at Integer.MAX_VALUE. Example: a
        // stored 7 gives this notification id 7 and stores 8.
        val id = 1.let { DEFAULT_ID ->

            val idWithDefault = LatestNotificationPrefs.getPreferences().getInt("ALARM_NOTIFICATION_ID",
                    getCurrentApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("ALARM_NOTIFICATION_ID", DEFAULT_ID))

            // commit = true writes synchronously, so the next call reads the new counter.
            LatestNotificationPrefs.getPreferences().edit(commit = true) {

                putInt("ALARM_NOTIFICATION_ID",
                        if (idWithDefault == Integer.MAX_VALUE)
                            DEFAULT_ID
                        else
                            idWithDefault + 1)
            }

            idWithDefault
        }


        val intent = IntroActivity.createLaunchIntent(this)
        if (extra != null) {
            intent.putExtras(extra)
        }

        // The same id serves as the request code, so FLAG_UPDATE_CURRENT does not overwrite the
        // extras of a PendingIntent held by another notification with a different id.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel("popup_channel")
            // A missing channel is created with high importance, lights and vibration. An existing
            // one is only renamed from the current string resource and registered again, which
            // updates its name.
            if (channel == null) {

                val newChannel = NotificationChannel("popup_channel", getString(R.string.alarm_notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
                newChannel.enableLights(true)
                newChannel.lightColor = ContextCompat.getColor(this, R.color.colorPrimary)
                newChannel.enableVibration(true)

                notificationManager.createNotificationChannel(newChannel)
            } else {
                channel.name = getString(R.string.alarm_notification_channel_name)
                notificationManager.createNotificationChannel(channel)
            }
        }

        // One account shows its own thumbnail. Several are wrapped in an Account(1000) that holds
        // the whole list. The icon is 40 dp converted to pixels, so a density of 2.5 gives 100 by
        // 100 pixels.
        val profileIcon = if (accounts.size == 1) {
            accounts.last().getAccountThumbnail(ImageSize((resources.displayMetrics.density * 40).toInt(), (40 * resources.displayMetrics.density).toInt()))
        } else {
            val account = Account(1000)
            account.accounts = accounts
            account.getAccountThumbnail(ImageSize((resources.displayMetrics.density * 40).toInt(), (40 * resources.displayMetrics.density).toInt()))
        }

        // Before Android O the channel id is ignored; autoCancel removes the notification when it
        // is tapped.
        val builder = NotificationCompat.Builder(this,
                "popup_channel"
        ).apply {

            setColor(getColor(this@LocalNotificationJobIntentService, R.color.colorPrimary))
            setContentTitle(title)
            setContentText(text)
            setAutoCancel(true)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(pendingIntent)
            setLargeIcon(profileIcon)
            setSmallIcon(R.drawable.stat_notification)
        }

        // A failure to post the notification is shown as an error toast instead of ending the work
        // with an exception.
        try {
            val notificationManager = getCurrentApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(id, builder.build())
        } catch (e: Exception) {
            AppHelper.showErrorToast(e, null)
        }
    }

    /**
     * onCreate runs before onHandleWork, so Firebase is initialized and Realm is reset before
     * FirebaseAuth and Firestore are used there.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        RealmManager.resetRealm(this)
    }

}
