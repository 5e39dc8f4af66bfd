/*
 * Builds local reminders from the results of paired Firestore queries, one for accounts and one
 * for SolriVia records, with type choosing a health-checkup or an immunization reminder. Both
 * branches follow the same path. They map documents, drop accounts with the predicate built from
 * record account indexes, collect one text per informationIndex and pick a title, and they pack a
 * single account, or a group Account, into launch extras. The branches differ in the information
 * class the records are cast to, the title strings and the extra flag; only the health-checkup
 * title depends on the recommended-day setting. The shared TaskCompletionSource is settled with
 * the query's exception or null.
 */
package app.reminder.tasks

import android.os.Bundle
import app.extensions.FirestoreObjectMapper
import app.locale.RecommendedDayHolder
import app.prefs.RecommendedDayPrefs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService
import kotlin.math.abs

/**
 * Type 0 selects the health-checkup reminder; every other value gives the immunization reminder,
 * and both expect a two-element list result.
 */
class SolriViaNotifyListener(val task: TaskCompletionSource<Any?>, val intentService: LocalNotificationJobIntentService, val type: Int) : OnCompleteListener<Any> {
    override fun onComplete(queryTask: Task<Any>) {
        when (type) {
            // Health checkup reminder ahead of the date
            0 -> {
                // A failed query is passed to the outer task unchanged, and nothing else runs.
                if (queryTask.exception != null) {
                    task.setException(queryTask.exception!!)
                }
                else {
                    // Element 0 must be the account snapshot and element 1 the record snapshot;
                    // the positions are fixed by these indexed casts.
                    val queryResults = queryTask.result as List<*>
                    val accounts = arrayListOf<Account>()
                    (queryResults[0] as QuerySnapshot).documents.forEach {
                        // Documents that cannot be mapped come back null and are left out.
                        FirestoreObjectMapper.readDocument(it, Account::class.java)?.also {
                            account -> accounts.add(account)
                        }
                    }
                    val records = arrayListOf<SolriVia>()
                    (queryResults[1] as QuerySnapshot).documents.forEach {
                        FirestoreObjectMapper.readDocument(it, SolriVia::class.java)?.also {
                            record -> records.add(record)
                        }
                    }
                    // Accounts matched by the predicate built from the set of record account
                    // indexes are removed in place, which narrows the filter that follows.
                    accounts.removeAll(ExcludeIndexesFilter(records.map { it.accountIndex }.toHashSet()) as (Account) -> Boolean)
                    // Records pass only if they carry information and point at an account still in
                    // the list.
                    val componentMap = records.filter {
                        it.information != null && accounts.any { account ->
                            account.index == it.accountIndex
                        }
                    }.map {
                        // Information is cast to SolriViaInformationV2; any other type here
                        // throws.
                        it.informationIndex to (it.information as SolriViaInformationV2).name
                    }.toMap()
                    // Nothing matched, so the task completes with null and no notification is
                    // shown.
                    if (componentMap.isEmpty()) {
                        task.setResult(null)
                    }
                    else {
                        // A lone child is addressed by name, and several are covered by the
                        // localized "our children" string.
                        val target = if (accounts.size == 1) {
                            accounts.first().name
                        }
                        else {
                            intentService.resources.getString(R.string.our_children)
                        }
                        // The first value of the recommended-day setting chooses the wording: -1
                        // and 0 have their own strings, and anything else, such as -7, becomes "7
                        // days before" through abs.
                        val days = RecommendedDayPrefs.getRecommendedDayNotificationSettings(RecommendedDayHolder.INSTANCE).first
                        val title = when (days) {
                            -1 -> {
                                intentService.resources.getString(R.string.format_day_before_health_checkup, target)
                            }
                            0 -> {
                                intentService.resources.getString(R.string.format_day_of_health_checkup, target)
                            }
                            else -> {
                                intentService.resources.getString(R.string.format_days_before_health_checkup, target, abs(days))
                            }
                        }
                        // Checkup names are joined with the localized comma in the map's iteration
                        // order.
                        val content = componentMap.values.joinToString(intentService.resources.getString(R.string.comma))
                        // At least one account matched for the map to be non-empty, so first() has
                        // an element here.
                        val recommendedAccount = if (accounts.size == 1) {
                            accounts.first()
                        }
                        else {
                            // With several children an Account built with 1000 holds the full list
                            // and takes its uid from the first account.
                            Account(1000).apply {
                                this.accounts = accounts
                                this.uid = accounts.first().uid
                            }
                        }
                        // The flag asks the opened screen to start on the health checkup, and the
                        // chosen account travels with it as a Parcelable.
                        val extra = Bundle().apply {
                            this.putBoolean("com.briberix.www.parentingdiary.ARGUMENT_START_HEALTH_CHECKUP", true)
                            putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", recommendedAccount)
                        }
                        // The task is only settled after showNotification returns, so an exception
                        // thrown there leaves it open.
                        intentService.showNotification(title = title, text = content, accounts = accounts, extra = extra)
                        task.setResult(null)
                    }
                }
            }
            // Immunization reminder
            else -> {
                // Same failure handling as the health-checkup branch.
                if (queryTask.exception != null) {
                    task.setException(queryTask.exception!!)
                }
                else {
                    val queryResults = queryTask.result as List<*>
                    val accounts = arrayListOf<Account>()
                    (queryResults[0] as QuerySnapshot).documents.forEach {
                        FirestoreObjectMapper.readDocument(it, Account::class.java)?.also {
                            account -> accounts.add(account)
                        }
                    }
                    val records = arrayListOf<SolriVia>()
                    (queryResults[1] as QuerySnapshot).documents.forEach {
                        FirestoreObjectMapper.readDocument(it, SolriVia::class.java)?.also {
                            record -> records.add(record)
                        }
                    }
                    // The accounts are filtered through ExcludeIndexesFilterC, a predicate built
                    // from the records' account indexes.
                    accounts.removeAll(ExcludeIndexesFilterC(records.map { it.accountIndex }.toHashSet()) as (Account) -> Boolean)
                    val componentMap = records.filter {
                        it.information != null && accounts.any { account ->
                            account.index == it.accountIndex
                        }
                    }.map {
                        // Here information must be ImmunizationInformationV2, and its
                        // vaccineTypesAndMethods text is what the notification lists.
                        Pair(it.informationIndex, (it.information as ImmunizationInformationV2).vaccineTypesAndMethods)
                    }.toMap()
                    // No usable records left, so the task finishes without a notification.
                    if (componentMap.isEmpty()) {
                        task.setResult(null)
                    }
                    else {
                        val target = if (accounts.size == 1) {
                            accounts.first().name
                        }
                        else {
                            intentService.resources.getString(R.string.our_children)
                        }
                        // This title ignores the recommended-day setting and only inserts the
                        // target name.
                        val title = intentService.resources.getString(R.string.format_immunization_notification, target)
                        val content = componentMap.values.joinToString(intentService.resources.getString(R.string.comma))
                        val recommendedAccount = if (accounts.size == 1) {
                            accounts.first()
                        }
                        else {
                            Account(1000).apply {
                                this.accounts = accounts
                                this.uid = accounts.first().uid
                            }
                        }
                        // The immunization flag is set in place of the health-checkup one,
                        // together with the same account argument key.
                        val extra = Bundle().apply {
                            this.putBoolean("com.briberix.www.parentingdiary.ARGUMENT_START_IMMUNIZATION", true)
                            putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", recommendedAccount)
                        }
                        intentService.showNotification(title = title, text = content, accounts = accounts, extra = extra)
                        // Completing with null tells the waiting caller this notification has been
                        // handed off.
                        task.setResult(null)
                    }
                }
            }
        }
    }
}
