/*
 * Turns completed Firestore query tasks into local notifications: a birthday greeting or an
 * upcoming-immunization reminder, chosen by the type passed in. The query result is mapped into
 * Account objects, and for the reminder also into SolriVia records. The records are then reduced
 * to the accounts still present after filtering. The resulting text, the account list and optional
 * launch extras go to the service's showNotification. Every branch that does not throw settles the
 * shared TaskCompletionSource exactly once, with the query's exception or with null, so a caller
 * waiting on that source learns when handling is done.
 */
package app.reminder.tasks

import android.os.Bundle
import app.channel.LocalNotifications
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
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2
import com.briberix.www.parentingdiary.localNotifications.LocalNotificationJobIntentService
import kotlin.math.abs

/**
 * Type 0 takes the birthday branch; every other value takes the immunization branch, so which
 * query was run and what result shape it has must match the type given here.
 */
class ChildEventNotifyListener(
    val task: TaskCompletionSource<Any?>,
    val intentService: LocalNotificationJobIntentService,
    val type: Int
) : OnCompleteListener<Any> {
    /**
     * Each branch either forwards the query's exception or finishes with a null result, including
     * when there is nothing to show.
     */
    override fun onComplete(queryTask: Task<Any>) {
        when (type) {
            // Birthday greeting
            0 -> {
                // The failure is copied into the outer task so a caller waiting on it sees the
                // same exception instead of a silent null.
                if (queryTask.exception != null) {
                    task.setException(queryTask.exception!!)
                }
                else {
                    // In this branch the query result has to be a single QuerySnapshot of
                    // accounts; any other shape throws at this cast.
                    val accountSnapshot = queryTask.result as QuerySnapshot
                    if (accountSnapshot.isEmpty) {
                        // With no matching accounts no notification is built and the task
                        // completes normally.
                        task.setResult(null)
                    }
                    else {
                        val accounts = arrayListOf<Account>()
                        // Documents that readDocument maps to null are skipped, so accounts can
                        // hold fewer entries than the snapshot.
                        accountSnapshot.documents.forEach {
                            FirestoreObjectMapper.readDocument(it, Account::class.java)?.also {
                                account -> accounts.add(account)
                            }
                        }
                        // Each account gets a birthday notification scheduled before the greeting
                        // below is shown.
                        accounts.forEach {
                            LocalNotifications.INSTANCE.scheduleBirthdayNotification(it)
                        }
                        // Each account is mapped to text by AccountNameSuffixMapper and the pieces
                        // are joined with the localized comma, so two accounts give something like
                        // "A, B" inside the congratulation format.
                        val content = intentService.resources.getString(R.string.format_congratulations_birthday, accounts.asSequence().map(AccountNameSuffixMapper(intentService) as (Account) -> String).joinToString(intentService.resources.getString(R.string.comma)))
                        intentService.showNotification(title = intentService.resources.getString(R.string.congratulations), text = content, accounts = accounts, extra = null)
                        task.setResult(null)
                    }
                }
            }
            // Immunization reminder ahead of the date
            else -> {
                if (queryTask.exception != null) {
                    task.setException(queryTask.exception!!)
                }
                else {
                    // Here the result is a list whose element 0 holds the account snapshot and
                    // element 1 holds the record snapshot.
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
                    // Accounts for which the predicate built from the records' account indexes
                    // returns true are dropped before matching.
                    accounts.removeAll(ExcludeIndexesFilterB(records.map { it.accountIndex }.toHashSet()) as (Account) -> Boolean)
                    // Only records with information whose account survived the removal are kept,
                    // keyed by informationIndex; if two records share an index, toMap keeps the
                    // later one.
                    val componentMap = records.filter {
                        it.information != null && accounts.any { account ->
                            account.index == it.accountIndex
                        }
                    }.map {
                        Pair(it.informationIndex, (it.information as ImmunizationInformationV2).vaccineTypesAndMethods)
                    }.toMap()
                    // An empty map means no remaining account has a usable record, so the task
                    // ends without a notification.
                    if (componentMap.isEmpty()) {
                        task.setResult(null)
                    }
                    else {
                        // One account is named directly, and several share the localized "our
                        // children" wording.
                        val target = if (accounts.size == 1) {
                            accounts.first().name
                        }
                        else {
                            intentService.resources.getString(R.string.our_children)
                        }
                        // Days picks the title: -1 gives the day-before text, 0 the same-day text,
                        // and any other value uses its absolute size, so -3 reads as 3 days
                        // before.
                        val days = RecommendedDayPrefs.getRecommendedDayNotificationSettings(RecommendedDayHolder.INSTANCE).first
                        val title = when (days) {
                            -1 -> {
                                intentService.resources.getString(R.string.format_day_before_immunization, target)
                            }
                            0 -> {
                                intentService.resources.getString(R.string.format_day_of_immunization, target)
                            }
                            else -> {
                                intentService.resources.getString(R.string.format_days_before_immunization, target, abs(days))
                            }
                        }
                        val content = componentMap.values.joinToString(intentService.resources.getString(R.string.comma))
                        // A non-empty componentMap needs at least one matching account, so first()
                        // cannot hit an empty list here.
                        val recommendedAccount = if (accounts.size == 1) {
                            accounts.first()
                        }
                        else {
                            // Several children are packed into one Account built with 1000,
                            // carrying the whole list and the first account's uid.
                            Account(1000).apply {
                                this.accounts = accounts
                                this.uid = accounts.first().uid
                            }
                        }
                        // These extras are passed to showNotification together with the account
                        // chosen above.
                        val extra = Bundle().apply {
                            this.putBoolean("com.briberix.www.parentingdiary.ARGUMENT_START_IMMUNIZATION", true)
                            putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", recommendedAccount)
                        }
                        intentService.showNotification(title = title, text = content, accounts = accounts, extra = extra)
                        task.setResult(null)
                    }
                }
            }
        }
    }
}
