/*
 * Builds the ongoing account notification on account_information_channel. It shows a baby's name,
 * birthday, age and up to four latest records in collapsed and expanded custom RemoteViews. The
 * constructor fixes the icon, colour, tap intent and the ongoing, silent, alert-once behaviour.
 * refresh fills the views through updateViews, wires the refresh button to a broadcast to
 * BabyInformationNotificationReceiver, and posts through showNotification. When refresh gets no
 * time, it caches its inputs with the current time, and refreshFromStorage later replays that
 * cache under the same notification id. The two RemoteViews are reused across refreshes, so each
 * update overwrites what the previous one set.
 */
package app.widget2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.channel.AgeFormatter
import app.channel.ImageSize
import app.mivevo.RecordFormatter
import app.locale.NotificationSettingsHolder
import app.locale.NotificationSettingsHolder.NotificationSetting
import app.prefs.BabyInformationNotificationStoreKt
import app.util.AppUtils
import app.util.AppHelper
import com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationReceiver
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord
import com.briberix.www.parentingdiary.intro.IntroActivity
import com.briberix.www.parentingdiary.R
import java.util.Date

class AccountNotificationBuilder(
    private val context: Context,
    settings: NotificationSetting
) : NotificationCompat.Builder(context, "account_information_channel") {

    /**
     * notificationId is both the id passed to notify and the cache key. latestRecordTypes decides
     * which record rows are filled.
     */
    val settings: NotificationSetting = settings
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Built on first use. init hands these same objects to the builder, so changes made by later
     * refreshes appear when build() runs again.
     */
    val collapsedViews: RemoteViews by lazy {
        RemoteViews(context.packageName, R.layout.account_notification)
    }
    val expandedViews: RemoteViews by lazy {
        RemoteViews(
            context.packageName,
            R.layout.account_notification_expand_v2
        )
    }

    init {
        setSmallIcon(R.drawable.stat_favorite)
        setColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        // refresh sets this intent again. With FLAG_UPDATE_CURRENT, the existing PendingIntent
        // keeps its identity and takes the new intent's extras.
        setContentIntent(createContentIntent())
        // An ongoing, non-auto-cancel notification stays after a tap. setOnlyAlertOnce stops each
        // repeated notify from alerting again.
        setOngoing(true)
        setAutoCancel(false)
        setSound(null)
        setOnlyAlertOnce(true)
        setShowWhen(false)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setCustomContentView(collapsedViews)
        setCustomBigContentView(expandedViews)
        setStyle(NotificationCompat.DecoratedCustomViewStyle())
    }

    fun updateViews(
        account: Account,
        recordsSettings: List<MiveVoSetting>,
        latestRecords: List<*>,
        refreshTime: Long
    ) {
        // The birthday is a numeric date with the year, in the device's locale format. The same
        // string goes into both layouts.
        val birthday =
            DateUtils.formatDateTime(
                context,
                account.birthday.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
            )
        // The age is shown in months, weeks and days at once. Weeks and days are counted up to the
        // current Date().
        val age = context.getString(
            R.string.format_age_container,
            AgeFormatter.`formatAgeInMonths$default`(AgeFormatter.instance, account, null, false, 6),
            AgeFormatter.instance.formatAgeInWeeks(account, Date()),
            AgeFormatter.instance.formatAgeInDays(account, Date())
        )

        collapsedViews.apply {
            setTextViewText(
                R.id.name,
                context.resources.getString(R.string.format_name_birthday, account.name, birthday)
            )
            setTextViewText(
                R.id.age,
                age
            )
        }
        expandedViews.apply {
            // From Android N the refresh label carries the updated prefix with the full date and
            // time. Older versions show only the abbreviated time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setTextViewText(
                    R.id.refresh, context.resources.getString(
                        R.string.format_updated,
                        DateUtils.formatDateTime(
                            context,
                            refreshTime,
                            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_TIME or
                                DateUtils.FORMAT_NUMERIC_DATE
                        )
                    )
                )
            } else {
                setTextViewText(
                    R.id.refresh,
                    DateUtils.formatDateTime(
                        context,
                        refreshTime,
                        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_TIME
                    )
                )
            }
            setTextViewText(
                R.id.name, context.getString(
                    R.string.format_name_birthday,
                    account.name,
                    birthday
                )
            )
            setTextViewText(
                R.id.age,
                age
            )
            // Row slots in display order. Each slot holds the title, status-icon and content view
            // ids for one record.
            val containers = listOf(
                Triple<Int, Int, Int>(R.id.title1, R.id.status1, R.id.content1),
                Triple<Int, Int, Int>(R.id.title2, R.id.status2, R.id.content2),
                Triple<Int, Int, Int>(R.id.title3, R.id.status3, R.id.content3),
                Triple<Int, Int, Int>(R.id.title4, R.id.status4, R.id.content4)
            )
            // Row i shows latestRecordTypes[i] and latestRecords[i]. There can be at most four
            // types, and latestRecords needs at least as many entries as there are types, or the
            // indexing throws.
            settings.latestRecordTypes.forEachIndexed { index, recordType ->
                val container: Triple<Int, Int, Int> = containers[index]
                setTextViewText(
                    container.first,
                    RecordFormatter.getTitle(recordType, recordsSettings)
                )
                val record: Any? = latestRecords[index]
                // type 1 holds a temperature record, the others a living record
                if (recordType == 1) {
                    // Temperature rows have no status icon, so any bitmap left by an earlier
                    // refresh of the reused views is cleared.
                    setImageViewBitmap(container.second, null)
                    if (record is TemperatureRecord) {
                        setTextViewText(
                            container.third, RecordFormatter.formatTemperature(record) ?: "-"
                        )
                    } else {
                        // A record of another class, or null, shows "-" here, as does a null
                        // formatting result above.
                        setTextViewText(container.third, "-")
                    }
                } else {
                    // Any non-MiveVo entry, null included, clears the icon and shows "-".
                    if (record !is MiveVo) {
                        setImageViewBitmap(container.second, null)
                        setTextViewText(container.third, "-")
                    } else {
                        // The status icon is drawn at the pixel size of 12sp, in the colour given.
                        setImageViewBitmap(
                            container.second,
                            RecordFormatter.createStatusIcon(
                                record,
                                AppUtils.spToPx(context, 12),
                                -0x76000000
                            )
                        )
                        setTextViewText(
                            container.third, RecordFormatter.formatRecord(record) ?: "-"
                        )
                    }
                }
            }
        }
    }

    fun createContentIntent(): PendingIntent {
        // Repeated calls with request code -1 and the same intent reuse one PendingIntent, updated
        // in place.
        return PendingIntent.getActivity(
            context,
            -1,
            IntroActivity.createLaunchIntent(context),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun showNotification(account: Account?) {
        val notification: Notification
        // With a null account, the profile image keeps whatever bitmap an earlier call set.
        if (account != null) {
            // The thumbnail is requested as a 40dp square, converted to pixels.
            val accountThumbnail: Bitmap? = account.getAccountThumbnail(
                ImageSize(
                    AppUtils.dpToPx(context, 40),
                    AppUtils.dpToPx(context, 40)
                )
            )
            collapsedViews.setImageViewBitmap(R.id.userProfile, accountThumbnail)
            expandedViews.setImageViewBitmap(R.id.userProfile, accountThumbnail)
        }
        // Any failure while building or posting is shown as an error toast instead of propagating,
        // so refresh returns normally.
        try {
            notification = build()

            // This adds the ongoing flag to the flags the builder set.
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
            // Posting again with the same notificationId replaces the shown notification rather
            // than adding a second one.
            notificationManager.notify(settings.notificationId, notification)
        } catch (e: Exception) {
            AppHelper.showErrorToast(e, null)
        }
    }

    /**
     * The settings parameter is the record settings list and hides the field of the same name. The
     * field is reached as this.settings.
     */
    fun refresh(
        account: Account,
        settings: List<MiveVoSetting>,
        data: List<*>,
        refreshTime: Long?
    ) {
        // Records passed without a refresh time are cached with the current time
        @Suppress("NAME_SHADOWING")
        val refreshTime = refreshTime ?: Date().time.also { now ->
            BabyInformationNotificationStoreKt.saveCachedRecords(
                NotificationSettingsHolder.INSTANCE,
                this.settings.notificationId,
                account,
                settings,
                data,
                now
            )
        }
        // Order matters here: the views and intents are filled in before showNotification builds
        // from them.
        updateViews(account, settings, data, refreshTime)
        setContentIntent(createContentIntent())
        val refreshIntent = Intent(context, BabyInformationNotificationReceiver::class.java).apply {
            action = "com.briberix.www.parentingdiary.action.ACTION_BABY_INFORMATION_NOTIFICATION_UPDATE"
        }
        // Request code -100 keeps this broadcast PendingIntent apart from the content intent's -1.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                -100,
                refreshIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Makes the record content visible and hides the message view, in both layouts.
        collapsedViews.apply {
            setViewVisibility(R.id.contentFrame, View.VISIBLE)
            setViewVisibility(com.karumi.dexter.R.id.message, View.GONE)
        }
        expandedViews.apply {
            setViewVisibility(R.id.contentFrame, View.VISIBLE)
            setViewVisibility(com.karumi.dexter.R.id.message, View.GONE)
            setOnClickPendingIntent(
                R.id.refresh,
                pendingIntent
            )
            // On N and later, the refresh icon is placed as the end drawable of the refresh text.
            // Older versions only make the view visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setTextViewCompoundDrawables(
                    R.id.refresh, 0, 0, R.drawable.ic_refresh_grey_500_18dp, 0
                )
            } else {
                setViewVisibility(R.id.refresh, View.VISIBLE)
            }
            // INVISIBLE rather than GONE hides the progress indicator while it keeps its space in
            // the layout.
            setViewVisibility(R.id.refreshProgress, View.INVISIBLE)
        }
        showNotification(account)
    }

    fun refreshFromStorage() {
        // Returns silently when nothing is cached for this notification id. When the cached time
        // is non-null, refresh does not cache the same records again.
        val cachedData = BabyInformationNotificationStoreKt.loadCachedRecords(NotificationSettingsHolder.INSTANCE, settings.notificationId) ?: return
        refresh(
            cachedData.a, cachedData.b, cachedData.c, cachedData.d
        )
    }
}
