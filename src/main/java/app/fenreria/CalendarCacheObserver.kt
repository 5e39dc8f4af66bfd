/*
 * Turns changes in three Realm cache listeners into updates on a weakly held history fragment:
 * calendar entry marks, the selected date, per-tab record lists and the stats highlight. The Realm
 * and the three listener wrappers are created lazily on first use. They all share one Realm
 * instance, and each wrapper is given this object as its delegate. Calling rebind with an account
 * registers the latest-record and entry-date wrappers. Edits and deletions go through the account
 * repository's image store and return tasks, and every UI step is skipped while viewRef is null or
 * its fragment has been collected.
 */
package app.fenreria

import account.viewmodel.RealmManager
import androidx.activity.t_2
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.account.AccountRepository
import app.data.firestore2.RecordType
import app.locale.SortDirectionHolder
import app.prefs.MiveVoTimelinePrefs
import android.view.View
import com.briberix.www.parentingdiary.data.cache.___EntryDate
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVoUnrelatedToType
import com.briberix.www.parentingdiary.data.cache.___MiveVo
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListener
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerDelegate
import com.briberix.www.parentingdiary.data.listeners.entryDate.EntryDateChangeListenerWrapper
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoUnrelatedToTypeChangeListener
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoUnrelatedToTypeChangeListenerDelegate
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoUnrelatedToTypeChangeListenerWrapper
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoChangeListener
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoChangeListenerDelegate
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoChangeListenerWrapper
import org.joda.time.DateTime
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults
import app.ui.DateConverter
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference
import java.util.Date

class CalendarCacheObserver:
    LatestMiveVoUnrelatedToTypeChangeListenerDelegate,
    EntryDateChangeListenerDelegate, MiveVoChangeListenerDelegate {
    /**
     * Kept as a Lazy object rather than only a delegate, so its initialization state stays
     * reachable; the Realm opens the first time realm or any wrapper is touched.
     */
    val realmLazy = lazy { RealmManager.openRealm() }
    private val realm by realmLazy
    private val settingsLazy by lazy { AccountRepository.instance }
    private val latestWrapperLazy = lazy {
        LatestMiveVoUnrelatedToTypeChangeListenerWrapper(realm, this)
    }
    /**
     * This wrapper is fixed to RecordType.LIVING with the flag true, and unlike the other two it
     * is read through a getter that goes to the Lazy on each access.
     */
    private val entryDateWrapperLazy = lazy {
        EntryDateChangeListenerWrapper(
            realm, this, RecordType.LIVING, true
        )
    }
    private val miveVoWrapperLazy = lazy {
        MiveVoChangeListenerWrapper(realm, this)
    }
    val miveVoWrapper by miveVoWrapperLazy
    val latestWrapper by latestWrapperLazy
    val entryDateWrapper get() = entryDateWrapperLazy.value
    /**
     * Every UI step below reads this afresh and does nothing when it is null or the fragment has
     * been cleared.
     */
    var viewRef: WeakReference<MiveVoHistoryFragment>? = null

    /** Writes the edited amount, memo and start time onto the stored record. */
    fun updateRecord(record: MiveVo, newRecord: MiveVo): Task<Void> =
        settingsLazy.imageStore.updateRecord(record, newRecord.amount, newRecord.memo, newRecord.startTime)

    fun deleteRecord(record: MiveVo): Task<Void> = settingsLazy.imageStore.deleteRecord(record)
    /**
     * Each wrapper is unregistered before it is registered again; the record wrapper is only
     * unregistered here and is not registered with the account.
     */
    fun rebind(account: Account) {
        miveVoWrapper.unregister()
        latestWrapper.unregister()
        latestWrapper.register(account)
        entryDateWrapper.unregister()
        entryDateWrapper.register(account)
    }

    override fun entryDateCacheDidChange(
        listener: EntryDateChangeListener,
        results: RealmResults<___EntryDate>,
        changeSet: OrderedCollectionChangeSet,
    ) {
        // Merges the dates of every cached entry-date row into one sorted set with duplicates
        // dropped; rows holding [b, a] and [a, c] give {a, b, c}.
        val entryDateSet = results.fold(
            mutableListOf<String>()
        ) { acc, cur ->
            acc.addAll(cur.dates)
            acc
        }.toSortedSet()
        viewRef?.get()?.apply {
            ui.calendarView.setEntryDates(entryDateSet, false)
        }
    }

    override fun latestMiveVoUnrelatedToTypeCacheDidChange(
        listener: LatestMiveVoUnrelatedToTypeChangeListener,
        results: RealmResults<___LatestMiveVoUnrelatedToType>,
        changeSet: OrderedCollectionChangeSet
    ) {
        // The first cached latest record supplies the date to select; with empty results the
        // current time is used instead.
        val endTime = results.firstOrNull()?.endTime ?: Date()
        viewRef?.get()?.apply {
            ui.calendarView.apply {
                setMinDateFromAccount(account, DateTime(), true)
                selectDate(t_2.h(DateConverter.toDateTime(endTime)), true)
            }
        }
    }

    override fun miveVoCacheDidChange(
        listener: MiveVoChangeListener,
        results: RealmResults<___MiveVo>,
        changeSet: OrderedCollectionChangeSet,
    ) {
        val direction = SortDirectionHolder.SortDirection.Descending
        val usedStatusList = listener.usedStatusList
        val statusSet = mutableSetOf<Int>()
        val oldResults = listener.records
        // Symmetric difference of the previous snapshot and the new results, by the elements'
        // equality: old {A, B} and new {B, C} give [A, C].
        val changedRecords = (oldResults - results) + (results - oldResults)
        // Only changed records with a used status and an end time count, earliest start first, so
        // firstResult is the earliest such change.
        val resultsInOperation = changedRecords.filter {
            usedStatusList.contains(it.status) && it.endTime != null
        }.sortedBy { it.startTime }
        val firstResult = resultsInOperation.firstOrNull()
        // NOTE: 0: 无变更, 1: 新增, 2: 修改, 3: 删除
        val firstResultOperation = run start@ {
            firstResult ?: return@start 0
            // A managed record absent from the old snapshot is an addition and one present is a
            // modification; a record no longer managed is a modification if its path is still in
            // the results, otherwise a deletion.
            if (firstResult.isManaged) {
                if (oldResults.any { it.path == firstResult.path }) 2 else 1
            } else {
                if (results.any { it.path == firstResult.path }) 2 else 3
            }
        }
        statusSet.addAll(resultsInOperation.map { it.status })
        // The snapshot is replaced only after the difference above is computed; replacing it
        // earlier would make the difference empty.
        listener.setRecords(results)

        val currentMiveVo = firstResult?.run {
            // NOTE: 根据增删改操作判断，如果不满足条件，默认使用状况最相近的记录
            if (
                isIn(listener.date) && (firstResultOperation == 1 || firstResultOperation == 2)
            ) {
                toFirestoreObject()
            } else {
                // Fallback: pick the used status nearest to the changed record's status, then
                // within that status the record whose start time is closest; with changed status 5
                // and used statuses 3 and 6, status 6 is chosen.
                val statusRecords = listener.getUsedRecords(usedStatusList)
                statusRecords.minByOrNull {
                    kotlin.math.abs(status - it.status)
                }?.status?.let {
                    statusRecords.filter { record -> record.status == it }
                        .minByOrNull {
                            kotlin.math.abs(
                                startTime.time - it.startTime.time
                            )
                        }
                }?.toFirestoreObject()
            }
        }
        // Without a date the method returns here, after the snapshot was already updated, so no
        // tab, timeline or highlight changes.
        val date = listener.date ?: return

        // Tab 0 is refreshed only when a changed status has a feeding term, sorted descending when
        // the feeding order preference equals Descending.
        if (statusSet.any { MiveVo.hasFeedingTerm(it) }) {
            val records = listener.getFeedingRecords(
                usedStatusList,
                MiveVoTimelinePrefs.getFeedingTimelineOrder(SortDirectionHolder.INSTANCE) == direction
            )
            viewRef?.get()?.apply {
                ui.recordTabs.setTabRecords(0, records.map {
                    it.toFirestoreObject()
                }, date)
            }
        }
        // Tab 1 follows the same rule for pumping statuses and the pumping order preference.
        if (statusSet.any {
                listener.breastPumpingStatusList.contains(it)
            }
        ) {
            val records = listener.getBreastPumpingRecords(
                usedStatusList,
                MiveVoTimelinePrefs.getPumpingTimelineOrder(SortDirectionHolder.INSTANCE) == direction
            )
            viewRef?.get()?.apply {
                ui.recordTabs.setTabRecords(1, records.map {
                    it.toFirestoreObject()
                }, date)
            }
        }
        // Tab 2 is refreshed on every call that reaches here with a live fragment, and the list
        // and empty view are always shown opposite each other.
        viewRef?.get()?.apply {
            val livingRecords = listener.getUsedRecords(
                usedStatusList,
                MiveVoTimelinePrefs.getAllTimelineOrder(SortDirectionHolder.INSTANCE) == direction
            ).map {
                it.toFirestoreObject()
            }
            ui.recordTabs.setTabRecords(2, livingRecords, date)
            ui.recordsContainer.visibility = if (livingRecords.isNotEmpty())
                View.VISIBLE
            else
                View.GONE
            ui.emptyView.visibility = if (livingRecords.isEmpty())
                View.VISIBLE
            else
                View.GONE
            // && binds tighter than ||, so the test is (empty view shown and calendar has an
            // entry) or (list shown and calendar has none).
            if (
                ui.emptyView.isVisible && ui.calendarView.hasEntry(date) ||
                ui.emptyView.isGone && !ui.calendarView.hasEntry(date)
            ) {
                // NOTE: 列表与日历的条目状态不一致时，关闭省流模式
                historyController.entryDateWrapper.disableDataSaver()
            }
        }

        // NOTE: 显示时间轴要的内容
        usedStatusList.filter { statusSet.contains(it) }.forEach {
            // Reads listener.records, which now holds the new results: each changed used status,
            // in usedStatusList order, gets its records on the date that have an end time, oldest
            // first.
            val statusRecords = listener.records.filter { record ->
                record.status == it && record.isIn(date) && record.endTime != null
            }
                .sortedBy { record -> record.startTime.time }
            viewRef?.get()?.showRecords(
                date, it, statusRecords.map { it.toFirestoreObject() }
            )
        }
        // The highlight is cleared and the loading card hidden on every call that has a date;
        // currentMiveVo may still be null when no changed record qualified.
        viewRef?.get()?.ui?.statsView?.highlight(null)
        viewRef?.get()?.ui?.loadingCard?.isVisible = false
        if (statusSet.isNotEmpty()) {
            // NOTE: 仅在有记录变更时展示条目内容
            viewRef?.get()?.ui?.statsView?.highlight(currentMiveVo)
        }
    }
}
