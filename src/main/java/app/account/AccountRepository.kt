/*
 * Keeps one shared account repository that lazily fetches its singleton stores and exposes each of
 * them under several property and function names. storeValue runs a single Realm transaction built
 * from a string. updateAccount writes new values to the account document. When the birthday has
 * changed, it also chains four continuations that each receive an updated copy of the account, and
 * it returns the last task of that chain.
 */
package app.account

import androidx.activity.t_2
import androidx.fragment.app.MultiKindContinuation
import account.viewmodel.RealmManager
import app.callbacks.MultiCallback
import app.data.firestore2.UserRepository2
import app.data.firestore2.ChatRepository
import app.data.firestore2.CheckupScheduleRepository
import app.data.firestore2.DDayRepository
import app.data.firestore2.DiaryRepository
import app.data.firestore2.EntryDateQueryBuilder
import app.data.firestore2.GrowthChartImporter
import app.data.firestore2.GrowthRepository
import app.data.firestore2.MiveVoRepository
import app.data.firestore2.TemperatureRecordRepository
import app.data.firestore2.UserRepository
import app.dispatch2.Dispatcher
import app.sync.ReplyUserContinuation
import tasks2.TaskContinuation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.briberix.www.parentingdiary.data.firestore.Account
import logging.Loggable
import app.ui.DateConverter
import java.util.Date

/**
 * Needed because updateAccount casts each continuation object to a generic Continuation type, and
 * those casts are unchecked.
 */
@Suppress("UNCHECKED_CAST")
class AccountRepository private constructor() : Loggable {
    /**
     * Each store is looked up on first access only, so creating the repository does not touch any
     * of them.
     */
    val store by lazy { UserRepository.getInstance() }
    val profileStore by lazy { ChatRepository.getInstance() }
    val accountStore by lazy { UserRepository2.getInstance() }
    val childStore by lazy { GrowthRepository.getInstance() }
    val entryCache by lazy { CheckupScheduleRepository.instance }
    /**
     * entryCache and entryRepo both resolve to the same CheckupScheduleRepository.instance.
     */
    val entryRepo by lazy { CheckupScheduleRepository.instance }
    val photoStore by lazy { GrowthChartImporter.getInstance() }
    val noteStore by lazy { TemperatureRecordRepository.getInstance() }
    val imageStore by lazy { MiveVoRepository.getInstance() }
    val pageStore by lazy { DiaryRepository.getInstance() }
    val tagStore by lazy { DDayRepository.getInstance() }
    val syncStore by lazy { EntryDateQueryBuilder.getInstance() }

    // The names callers use for the stores above.
    val firestore get() = profileStore
    /**
     * Every alias reads the lazy property behind it, so aliases such as firestore, chat,
     * storyStore and refs return one shared object, and whichever is read first triggers its
     * lookup.
     */
    val chat get() = profileStore
    val storyStore get() = profileStore
    val refs get() = profileStore
    val miveVoRepository get() = imageStore
    val miveVo get() = imageStore
    val miveVoStore get() = imageStore
    val livingRecords get() = imageStore
    fun livingRecords() = imageStore
    val checkupScheduleRepository get() = entryRepo
    val immunizationRepository get() = entryRepo
    val queries get() = entryRepo
    val dDayRepository get() = tagStore
    fun ddays() = tagStore
    val diary get() = pageStore
    val diaryRepository get() = pageStore
    val diaryStore get() = pageStore
    val temperatureRecordRepository get() = noteStore
    val temperatureRecords get() = noteStore
    fun temperatureRecords() = noteStore
    val growthRepository get() = childStore
    fun growthRecords() = childStore
    val entryDate get() = syncStore
    val entryDateRepository get() = syncStore
    fun entryDateRepository() = syncStore
    fun entryDates() = syncStore
    val collectionName get() = store
    fun collections() = store
    val userRepository get() = store

    init {
        // The returned instance is discarded, so the call matters only for its side effect when
        // the repository is first created.
        FirebaseAuth.getInstance()
    }

    companion object {
        private var _instance: AccountRepository? = null

        val instance
            get() = _instance ?: synchronized(this) {
                _instance ?: AccountRepository().also { _instance = it }
            }
    }

    fun storeValue(value: String) {
        // A fresh Realm is opened on each call, and the finally block closes it whether or not the
        // transaction throws. Exceptions are caught without rethrowing, so the caller gets no
        // signal of failure.
        val realm = RealmManager.openRealm()
        try {
            realm.executeTransaction(Dispatcher(value))
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
    }

    fun updateAccount(
        old: Account,
        values: Map<String, Any>
    ): Task<Void> {

        // values must hold a String under "name", a Date under "birthday" and an Int under
        // "birthdayOffset". A missing key or a wrong type makes a cast throw before anything is
        // written.
        val newName: String = values.get("name") as String
        val newBirthday: Date = values.get("birthday") as Date
        val newBirthdayOffset = values.get("birthdayOffset") as Int

        // The document is found by the old uid and index, so a renamed account still updates its
        // existing document.
        val accountDocument = accountStore.accountDocument(old.uid, old.index)

        // Same birthday: updating the account document is enough.
        return if (t_2.h(DateConverter.toDateTime(old.birthday)).isEqual(t_2.h(DateConverter.toDateTime(newBirthday)))) {
            accountDocument.update(values)
        } else {
            // The three new fields are set on old.clone() rather than on old, and that object is
            // what every continuation receives.
            val account = old.clone()
            account.name = newName
            account.birthday = newBirthday
            account.birthdayOffset = newBirthdayOffset

            // continueWithTask starts each continuation only after the previous task finishes,
            // whether it succeeded or failed, so the four continuations run in this fixed order
            // after the document update.
            accountDocument.update(values)
                .continueWithTask(TaskContinuation(this, account) as Continuation<Void, Task<Any>>)
                .continueWithTask(ReplyUserContinuation(this, account) as Continuation<Any, Task<Any>>)
                .continueWithTask(MultiKindContinuation(this, account) as Continuation<Any, Task<Any>>)
                .continueWithTask(MultiCallback(account) as Continuation<Any, Task<Void>>)
        }
    }
}
