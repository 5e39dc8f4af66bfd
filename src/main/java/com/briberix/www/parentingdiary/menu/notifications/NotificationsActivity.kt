/*
 * An Android screen for notification settings: a recommended-day reminder time, two switches bound
 * to stored preferences, an auto-update cycle in minutes and a list of per-account notification
 * items. start packs accounts, settings, permissions and a flag into intent extras. onCreate reads
 * them back, preferring saved state, and finishes if any list is absent; onSaveInstanceState
 * writes the same keys. onCreate shows items for the current account at once and, when permissions
 * exist, queries other users before handing all results to TaskResultHandler. The presenter
 * reaches the activity through a weak reference that onDestroy clears.
 */
package com.briberix.www.parentingdiary.menu.notifications

import app.settings.ui2.SettingsAdapter
import app.account.AccountRepository
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.Permission
import app.locale.RecommendedDayHolder
import app.locale.NotificationSettingsHolder
import org.joda.time.DateTime
import kotlin.LazyThreadSafetyMode
import app.data.firestore.FirestoreProvider
import listeners.CompletionForwarder
import app.notifications.NotificationItemBuilder
import app.notifications.RecommendedDaySettingsView
import app.notifications.ReminderDialogClickListener
import app.notifications.SaveNotificationsClickListener
import app.notifications.TimePickerClickListener
import app.prefs.BabyInformationNotificationStoreKt
import app.prefs.GeneralPrefsKt
import app.prefs.RecommendedDayPrefs
import app.data.firestore2.TaskResultHandler
import java.lang.ref.WeakReference

class NotificationsActivity : ParentingDiaryBaseActivity() {

    companion object {
        /**
         * The lists are copied into ArrayList because putParcelableArrayListExtra requires one.
         * These four keys are also used in onCreate and onSaveInstanceState, so a renamed key must
         * change in all three places.
         */
        fun start(context: Context, accounts: List<Account>,  settings: List<MiveVoSetting>, permissions: List<Permission>, onlyBabyInformation: Boolean) {
            val intent = Intent(context, NotificationsActivity::class.java)
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS", ArrayList(accounts))
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", ArrayList(settings))
                .putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSIONS", ArrayList(permissions))
                .putExtra("com.briberix.www.parentingdiary.ARGUMENT_ONLY_BABY_INFORMATION_NOTIFICATION", onlyBabyInformation)
            context.startActivity(intent)
        }
    }

    /**
     * When true, onCreate reduces the layout to the auto-update section alone.
     */
    @JvmField var onlyBabyInformation = false
    /**
     * Built on first access, which is setContentView(ui.root) in onCreate. NONE skips locking, so
     * this must only be touched from one thread.
     */
    private val uiLazy = lazy(LazyThreadSafetyMode.NONE) { RecommendedDaySettingsView(this) }
    private val presenterLazy = lazy { NotificationItemBuilder() }

    var accounts = ArrayList<Account>()
    var settings = ArrayList<MiveVoSetting>()
    var permissions = ArrayList<Permission>()

    private val adapterLazy = lazy { SettingsAdapter() }
    /**
     * Read once when the activity is constructed. updateLastUpdated treats first as a day offset,
     * second as an hour and third as a minute.
     */
    @JvmField var dateParts = RecommendedDayPrefs.getRecommendedDayNotificationSettings(RecommendedDayHolder.INSTANCE)
    val adapter: SettingsAdapter get() = adapterLazy.value
    val presenter: NotificationItemBuilder get() = presenterLazy.value
    val ui: RecommendedDaySettingsView get() = uiLazy.value

    /**
     * An empty list only hides the auto-update section and leaves the adapter as it was. Otherwise
     * items are matched by account uid plus index. Example: old [A0, B0] and new [A0] means B0 is
     * missing, so the adapter is cleared and the new list is used with no state carried. Old [A0]
     * and new [A0, B1] means A0's latestRecordTypes and extra are copied onto the new A0, while B1
     * keeps its own.
     */
    fun showNotifications(notifications: ArrayList<Triple<Account, List<MiveVoSetting>, NotificationSettingsHolder.NotificationSetting>>) {
        if (notifications.isEmpty()) {
            ui.autoUpdateSection.visibility = View.GONE
        } else {
            for (oldItem in adapter.items) {
                if (!notifications.any { newItem ->
                    newItem.first.uid == oldItem.first.uid &&
                    newItem.first.index == oldItem.first.index
                })  {
                    adapter.items.clear()
                    break
                }
            }

            // The adapter is empty here either on the first call or because the loop above found a
            // dropped account.
            if (adapter.items.isEmpty()) {
                adapter.items = notifications
                adapter.notifyDataSetChanged()
            } else {
                // Carry the state of the matching previous item over to the new one
                notifications.forEach { updated ->
                    val rewriteTarget = adapter.items.find { previous ->
                        previous.first.uid == updated.first.uid  &&
                                previous.first.index == updated.first.index
                    }
                    // New items with no previous match keep their own latestRecordTypes and extra.
                    if (rewriteTarget != null) {
                        updated.third.latestRecordTypes = rewriteTarget.third.latestRecordTypes
                        updated.third.extra = rewriteTarget.third.extra
                    }
                }

                adapter.items = notifications
                adapter.notifyDataSetChanged()
            }

            ui.autoUpdateSection.visibility = View.VISIBLE
        }
    }

    fun updateLastUpdated() {
        // Only offsets 0 to -3 have a label; any other value yields an empty day label.
        val dateLabel = when(dateParts.first) {
            -3 -> resources.getString(R.string.format_days_ago, 3)
            -2 -> resources.getString(R.string.format_days_ago, 2)
            -1 -> resources.getString(R.string.a_day_ago)
            0 -> resources.getString(R.string.the_day)
            else -> ""
        }

        // Sets the hour and minute onto the current time; the label shows only hours and minutes.
        // Example: (-1, 9, 30) gives the a_day_ago text plus an abbreviated 9:30, joined by
        // format_multiple_string.
        val nextDateTime = dateParts.let { parts ->
            try {
                val formatter = DateTime()
                val working = formatter.run {
                    // Joda's field set throws for an hour outside 0 to 23 or an hour that does not
                    // exist locally, which sends control to the fallback.
                    val local = withMillis(chronology.hourOfDay().set(millis, parts.second))
                    local.withMinuteOfHour(parts.third)
                }
                working
            } catch (e: Exception) {
                // The fallback keeps only the minute, so the time shown is hour 0 of today.
                org.joda.time.LocalDate.now().toDateTimeAtStartOfDay().withMinuteOfHour(parts.third)
            }
        }

        val timeLabel = DateUtils.formatDateTime(this, nextDateTime.millis,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_TIME)

        val message = getString(R.string.format_multiple_string, dateLabel, timeLabel)
        ui.headerLabel.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so values restored after recreation replace the launch
        // arguments.
        val source = savedInstanceState ?: intent.extras

        // finish() returns Unit, so a missing list ends the activity before any view is set up.
        accounts = source?.getParcelableArrayList<Account>("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS")?.run {
            this
        } ?: return finish()

        settings = source.getParcelableArrayList<MiveVoSetting>("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS")?.run {
            this
        } ?: return finish()

        permissions = source.getParcelableArrayList<Permission>("com.briberix.www.parentingdiary.ARGUMENT_PERMISSIONS")?.run {
            this
        } ?: return finish()

        onlyBabyInformation = source.getBoolean("com.briberix.www.parentingdiary.ARGUMENT_ONLY_BABY_INFORMATION_NOTIFICATION",
                false)

        setContentView(ui.root)

        // Removes every child of the section's parent, then re-adds the section alone at
        // match_parent width and wrap_content height (-1, -2) and hides its first child.
        if (onlyBabyInformation) {
            ui.autoUpdateSection.run {
                val layout = parent as LinearLayout
                layout.removeAllViews()

                layout.addView(this, LinearLayout.LayoutParams(-1, -2))
                getChildAt(0).visibility = View.GONE
            }
        }

        ui.saveButton.setOnClickListener(SaveNotificationsClickListener(this))
        ui.recommendedDayRow.setOnClickListener(TimePickerClickListener(this))

        updateLastUpdated()

        ui.recommendedDaySwitch.isChecked =
                RecommendedDayPrefs.isRecommendedDayNotificationEnabled(RecommendedDayHolder.INSTANCE)
        ui.prilaRexSwitch.isChecked = GeneralPrefsKt.getPrefs().getBoolean("BABY_STORY_NOTIFICATION_ACTIATION", true)
        ui.infoButton.setOnClickListener(ReminderDialogClickListener(this))
        // The stored cycle is in milliseconds and is shown as whole minutes; 900000 ms gives 15.
        // Zero is shown as not used.
        ui.minutesSeekBar.progress =
                (BabyInformationNotificationStoreKt.getAutoUpdateCycle(NotificationSettingsHolder.INSTANCE) / 1000 / 60).toInt()

        if (ui.minutesSeekBar.progress == 0) {
            ui.minutesLabel.setText(R.string.not_used)
        } else {
            resources.getString(R.string.format_minutes, ui.minutesSeekBar.progress)
                    .run { ui.minutesLabel.setText(this) }
        }

        ui.scrollList.adapter = adapter

        presenter.apply {
            activityRef = WeakReference(this@NotificationsActivity)
            val accountUid = uid2
            val accounts = accounts
            val settings = settings
            val permissions = permissions
            // Requires a signed-in user; a null uid throws here.
            val authorUid = FirebaseAuth.getInstance().uid!!
            // Items for the current account are built from the passed lists and shown at once,
            // before any remote result arrives.
            buildNotificationItems(accounts, hashMapOf<String, List<MiveVoSetting>>(accountUid to settings)).run {
                activityRef?.get()?.showNotifications(this)
            }

            if (permissions.isNotEmpty()) {
                val tasks = mutableListOf<Task<*>>()
                // Collects the permission owners plus the signed-in user, then drops the current
                // account, whose data is already local.
                val set = permissions
                    .map(Permission::owner)
                    .plus(authorUid)
                    .toMutableList()
                set.remove(accountUid)
                // Each uid adds two tasks: an account query, and the settings document fetch
                // forwarded into completionSource.
                set.forEach { uid ->
                    val provider = lazyService.value as AccountRepository
                    val repository = provider.accountStore
                    val task = repository.queryAccounts(uid)
                    tasks.add(task)

                    val completionSource = TaskCompletionSource<Any>()
                    FirestoreProvider.firestore()
                            .collection("users")
                            .document(uid)
                            .collection("settings")
                            .document("livingRecordV3")
                            .get()
                            .addOnCompleteListener(CompletionForwarder(completionSource, uid))
                    tasks.add(completionSource.task)
                }

                // whenAllSuccess fails if any task fails. On success its results follow the order
                // the tasks were added, two per uid.
                Tasks.whenAllSuccess<Any>(tasks)
                        .addOnCompleteListener(TaskResultHandler(this, accounts, accountUid, settings) as com.google.android.gms.tasks.OnCompleteListener<List<Any>>)
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so that later presenter callbacks going through activityRef find no
        // activity.
        presenter.activityRef = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same keys that onCreate reads, so a recreated activity does not fall back to
        // the launch intent.
        outState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS", accounts)
        outState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", settings)
        outState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_PERMISSIONS", permissions)
        outState.putBoolean("com.briberix.www.parentingdiary.ARGUMENT_ONLY_BABY_INFORMATION_NOTIFICATION", onlyBabyInformation)
        super.onSaveInstanceState(outState)
    }

}
