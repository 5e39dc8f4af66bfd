/*
 * Turns finished Play services tasks into results through one OnCompleteListener class whose
 * secondary constructors each fix a case index and two captured values. onComplete switches on
 * that index and casts the captures back to the types its constructor took, so each capture's
 * position must match what its branch expects. All branches except the presenter one complete a
 * TaskCompletionSource, letting callers chain on the derived value. The presenter branch reads a
 * user and its accounts and opens the notifications screen, and it finishes the activity on every
 * path.
 */
package app.dalnenor

import android.os.Bundle
import app.account.AccountRepository
import app.channel.LocalNotifications
import app.data.firestore.LatestRecordGetterTaskData
import app.diary.ui.GrowthChartPresenter
import app.extensions.FirestoreObjectMapper
import app.reminder.tasks.ExcludeIndexesFilterB
import account.viewmodel.RealmManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SelteRex
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.firestore.Permission
import com.briberix.www.parentingdiary.data.firestore.User
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService
import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity
import io.realm.Sort
import errors.reportError

/**
 * caseIndex selects the branch in onComplete; the captures are stored untyped, and some
 * constructors put the source first while others put it second.
 */
class TaskContinuation<T> private constructor(
    private val caseIndex: Int,
    private val firstCapture: Any,
    private val secondCapture: Any,
) : OnCompleteListener<T> {

    constructor(presenter: AccountEditPresenter, uid: String) : this(0, presenter, uid)
    constructor(source: TaskCompletionSource<Any?>, result: LatestRecordGetterTaskData) : this(1, source, result)
    constructor(repository: AccountRepository, source: TaskCompletionSource<Any?>) : this(2, repository, source)
    constructor(presenter: GrowthChartPresenter, source: TaskCompletionSource<Any?>) : this(3, presenter, source)
    constructor(source: TaskCompletionSource<Any?>, data: LocalNotifications.AlarmData) : this(4, source, data)
    constructor(source: TaskCompletionSource<Any?>, uid: String) : this(5, source, uid)
    constructor(source: TaskCompletionSource<Any?>, service: LocalNotificationJobIntentService) : this(6, source, service)

    /**
     * Every branch checks task.exception before reading task.result, because reading the result of
     * a failed task throws.
     */
    override fun onComplete(task: Task<T>) {
        when (caseIndex) {
            0 -> {
                val presenter = firstCapture as AccountEditPresenter
                val uid = secondCapture as String
                presenter.run {
                    // The activity comes from the presenter's reference and may already be gone,
                    // so each finish call tolerates null.
                    if (task.exception != null) activityRef?.get()?.finish()
                    else {
                        // The result is expected to be a two-element list: index 0 is the user
                        // document and index 1 is the account query.
                        val userSnapshot = (task.result as List<*>)[0] as DocumentSnapshot
                        val accountSnapshot = (task.result as List<*>)[1] as QuerySnapshot

                        val user = FirestoreObjectMapper.readDocument(userSnapshot, User::class.java)
                        // Documents that fail to map to Account are dropped, so an account list
                        // that comes back empty after mapping is handled as a failure below.
                        val accounts = accountSnapshot.documents.mapNotNull { FirestoreObjectMapper.readDocument(it, Account::class.java) }

                        if (user != null && accounts.isNotEmpty()) {
                            // The Realm results are converted to Firestore objects before close()
                            // is called, because managed Realm objects cannot be read once their
                            // Realm is closed.
                            val miveVoSettingList = RealmManager.openRealm().run {
                                this.where(___MiveVoSetting::class.java).equalTo("uid", uid).sort("status", Sort.ASCENDING)
                                    .findAll()
                                    .map { it.toFirestoreObject() }.also { close() }
                            }
                            // Permissions are kept only when convertToObject returns non-null, and
                            // are then ordered by PermissionTimestampComparator.
                            val permissions = user.permissions.values.mapNotNull { Permission.convertToObject(it) }.sortedWith(PermissionTimestampComparator<Permission>())
                            val activity = activityRef?.get()
                            // Whether or not the screen was started, the activity is finished
                            // afterwards.
                            if (activity != null) {
                                NotificationsActivity.start(activity, accounts, miveVoSettingList, permissions, true)
                                activityRef?.get()?.finish()
                            } else activityRef?.get()?.finish()
                        } else activityRef?.get()?.finish()
                    }
                }
            }
            1 -> {
                val source = firstCapture as TaskCompletionSource<Any?>
                val result = secondCapture as LatestRecordGetterTaskData
                // A failure propagates to the source; an empty query still completes with the same
                // result object, leaving its record untouched.
                if (task.exception != null) source.setException(task.exception!!)
                else {
                    val querySnapshot = task.result as QuerySnapshot?
                    if (querySnapshot != null) querySnapshot.documents.firstOrNull()?.let { result.record = FirestoreObjectMapper.readDocument(it, MiveVo::class.java) }
                    source.setResult(result)
                }
            }
            2 -> {
                val repository = firstCapture as AccountRepository
                val source = secondCapture as TaskCompletionSource<Any?>
                // Errors are only reported, and the source always completes with null, so anything
                // waiting on it never sees a failure.
                if (task.exception != null) task.exception!!.reportError()
                source.setResult(null)
            }
            3 -> {
                val source = secondCapture as TaskCompletionSource<Any?>
                // Reading task.result on a failed task throws, so the exception is checked
                // first; a failure completes with null, as when no record is found, because the
                // caller joins this task with whenAllComplete and reads every result.
                if (task.exception != null) { source.setResult(null); return }
                val querySnapshot = task.result as QuerySnapshot?
                val firstDocument = querySnapshot?.documents?.firstOrNull()
                // A missing snapshot and an empty query are treated alike, both giving null.
                if (querySnapshot != null && firstDocument != null) {
                    source.setResult(FirestoreObjectMapper.readDocument(firstDocument, SelteRex::class.java))
                } else source.setResult(null)
            }
            4 -> {
                val source = firstCapture as TaskCompletionSource<Any?>
                val alarmData = secondCapture as LocalNotifications.AlarmData
                if (task.exception == null) {
                    // Only the first permission owned by the alarm's uid is used; when none exists
                    // the result is 0.
                    val permission = (task.result!! as Iterable<Permission>).firstOrNull { it.owner == alarmData.uid }
                    if (permission == null) source.setResult(0)
                    else {
                        source.setResult(
                            when (alarmData.alarmType) {
                                1 -> permission.account
                                2 -> permission.immunization
                                3 -> permission.solriVia
                                4 -> permission.immunization
                                5 -> permission.solriVia
                                else -> 0
                            }
                        )
                    }
                } else source.setException(task.exception!!)
            }
            5 -> {
                val source = firstCapture as TaskCompletionSource<Any?>
                val uid = secondCapture as String
                // Completes with true when any permission in the result is owned by uid, and with
                // false for an empty result.
                if (task.exception != null) source.setException(task.exception!!)
                else source.setResult((task.result!! as Iterable<Permission>).any { it.owner == uid })
            }
            else -> {
                // This branch handles case 6 and any index above it.
                val source = firstCapture as TaskCompletionSource<Any?>
                val service = secondCapture as LocalNotificationJobIntentService
                if (task.exception != null) source.setException(task.exception!!)
                else {
                    // Index 0 holds the accounts query and index 1 the health checkup query; the
                    // accounts are copied into an ArrayList so that removeIf can change them.
                    val accounts = ((task.result!! as List<*>)[0] as QuerySnapshot).documents.mapNotNull { FirestoreObjectMapper.readDocument(it, Account::class.java) }.let { ArrayList(it) }
                    val healthCheckups = ((task.result!! as List<*>)[1] as QuerySnapshot).documents.mapNotNull { FirestoreObjectMapper.readDocument(it, SolriVia::class.java) }
                    val excludeFilter = ExcludeIndexesFilterB(
                            HashSet(
                                healthCheckups.map { it.accountIndex }
                            )
                        )
                    // Removes each account for which the filter, built from the set of checkups'
                    // accountIndex values, returns true.
                    accounts.removeIf { account -> excludeFilter.invoke(account) as Boolean }

                    // Keeps a checkup only if it has information and its accountIndex matches an
                    // account that is still left.
                    val notificationHealthCheckups = healthCheckups.filter {
                        it.information != null && accounts.any { _account -> _account.index == it.accountIndex }
                    }
                    // toMap keys by informationIndex, so for duplicate keys the later pair wins.
                    // Two children sharing one informationIndex therefore add a single name to the
                    // text.
                    val localizedMap = notificationHealthCheckups.map { Pair(it.informationIndex, (it.information as SolriViaInformationV2).name) }.toMap()

                    // With nothing to report, no notification is shown and the source completes
                    // with null.
                    if (localizedMap.isEmpty()) source.setResult(null)
                    else {
                        // A single child is named directly, while several share the localized
                        // our_children string.
                        val name = if (accounts.size == 1) accounts.first().name else service.resources.getString(R.string.our_children)
                        val title = service.resources.getString(R.string.format_health_checkup_notification, name)
                        val text = localizedMap.values.joinToString(service.resources.getString(R.string.comma))
                        // Several children are combined into one placeholder account that carries them all
                        val notifyAccount = if (accounts.size == 1) accounts.first()
                        else Account(index = 1000).also {
                            it.accounts = accounts
                            // accounts cannot be empty here, because a non-empty map needs at
                            // least one checkup that matched a remaining account.
                            it.uid = accounts.first().uid
                        }
                        // These extras travel with the notification so that opening it starts the
                        // health checkup view for notifyAccount.
                        val extras = Bundle().apply {
                            putBoolean("com.briberix.www.parentingdiary.ARGUMENT_START_HEALTH_CHECKUP", true)
                            putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", notifyAccount)
                        }
                        // The notification is shown before the source completes with null, so
                        // anything chained on the source runs after it is posted.
                        service.showNotification(title, text, accounts, extras)
                        source.setResult(null)
                    }
                }
            }
        }
    }
}
