/*
 * Keeps the set of dates that have entries for one record type in step with a Firestore query,
 * with a cached copy in the entry date preferences. register fills the set from the cache, starts
 * the query through the base listener, and passes the cached set to the delegate straight away.
 * Each later snapshot is turned into a new set of formatted date strings on an IO coroutine. When
 * that set differs from the last one, it replaces preEntryDates and is saved under the account's
 * preference key. It is then passed to the delegate on the main scope. The export type merges
 * several document kinds and filters them by permission and country.
 */
package com.briberix.www.parentingdiary.data.listeners.entryDate.__old

import androidx.core.content.edit
import app.calendar.CalendarView
import com.google.common.collect.Sets
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.firestore.MiveVo
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener
import app.util.AppHelper
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.prefs.SelectedUidPrefs
import app.prefs.EntryDateKeysKt
import app.data.firestore2.RecordType
import app.locale.HolderH
import app.locale.SelectedUidHolder
import app.ui.ScopeProvider

/**
 * Each instance serves the single RecordType given at construction. register assigns account and
 * query before calling super.register(). preEntryDates acts both as the value shown at startup and
 * as the baseline for detecting changes.
 */
internal class EntryDateSnapshotListener(private val metadata: RecordType) : BaseQuerySnapshotListener() {
    /**
     * The last set passed to the delegate. Each new snapshot's set is compared against it, so a
     * snapshot that changes nothing writes nothing and notifies no one.
     */
    private var preEntryDates = emptySet<String>()

    /**
     * Held weakly so this listener does not keep the delegate alive. A cleared reference or a null
     * field skips notifications without error.
     */
    var delegate: WeakReference<EntryDateSnapshotListenerDelegate?>? = null

    /**
     * Set by register. onEvent saves a changed set only while this is non-null, under a key built
     * from this account.
     */
    var account: Account? = null

    /**
     * Loads the cached dates for metadata, builds the query for account, and registers with the
     * base listener. It then passes the cached set to the delegate, so the caller has dates before
     * the first snapshot arrives.
     */
    fun register(account: Account) {
        // A second call while registered is ignored, so the first account, query and preEntryDates
        // stay in place.
        if (isRegistered()) return

        // A permission of 0 starts the record type without any entry dates
        preEntryDates = when (metadata) {
            // For example, a growth permission of 0 gives an empty set without reading
            // preferences. Any other value reads the set stored under the growth key for this
            // account, or an empty mutable set when nothing is stored.
            RecordType.GROWTH -> when (SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE)) {
                0 -> emptySet<String>()
                else -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "GROWTH_RECORD_ENTRY_DATE"), mutableSetOf())
            }!!
            // Temperature is gated here like the other types, although the export branch of
            // onEvent never counts temperature documents.
            RecordType.TEMPERATURE -> when (SelectedUidPrefs.getTemperature(SelectedUidHolder.INSTANCE)) {
                0 -> emptySet<String>()
                else -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "TEMPERATURE_RECORD_ENTRY_DATE"), mutableSetOf())
            }!!
            RecordType.LIVING -> when (SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE)) {
                0 -> emptySet<String>()
                else -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "LIVING_RECORD_ENTRY_DATE"), mutableSetOf())
            }!!
            RecordType.IMMUNIZATION -> when (SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE)) {
                0 -> emptySet<String>()
                else -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "IMMUNIZATION_ENTRY_DATE"), mutableSetOf())
            }!!
            // Health checkup is gated by the getSolriVia permission, the same value onEvent checks
            // for solriVia documents in the export case.
            RecordType.HEALTH_CHECKUP -> when (SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE)) {
                0 -> emptySet<String>()
                else -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "HEALTH_CHECKUP_ENTRY_DATE"), mutableSetOf())
            }!!
            RecordType.DIARY -> when (SelectedUidPrefs.getDiary(SelectedUidHolder.INSTANCE)) {
                0 -> emptySet<String>()
                else -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "DIARY_ENTRY_DATE"), mutableSetOf())
            }!!
            // The export type has no permission check here and always reads its cached set. Its
            // permissions are applied per document in onEvent instead.
            RecordType.EXPORT_BABYS_DAY -> EntryDateKeysKt.getEntryDatePrefs().getStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "EXPORT_BABYS_DAY_ENTRY_DATE"), mutableSetOf())
        }!!

        this.account = account
        // Built from the same metadata and account as the preference key, so the snapshots and the
        // cached set describe the same record type and account.
        query = repository.entryDateRepository().query(metadata, account)

        super.register()

        // Passes the cached set even when it is empty. Later calls come from onEvent, and only
        // when the set changes.
        delegate?.get()?.entryDateSnapshotDidListen(this, preEntryDates)
    }

    /**
     * The conversion runs in GlobalScope on Dispatchers.IO, so it is not tied to any lifecycle and
     * can finish after its owner is gone. The weak reference lets the final callback be dropped in
     * that case.
     */
    override fun onEvent(snapshot: QuerySnapshot) {
        val listener = WeakReference(this)
        
        GlobalScope.launch(
            context = Dispatchers.IO,
            start = CoroutineStart.DEFAULT,
            block = {
                val dateFormat = CalendarView.createDateFormat()
                
                val entryDates = if (metadata == RecordType.EXPORT_BABYS_DAY) {
                    // Permissions are read once per snapshot. A value of 0 keeps that document
                    // type out of the merged export set.
                    val growthPermission = SelectedUidPrefs.getGrowth(SelectedUidHolder.INSTANCE)
                    val livingPermission = SelectedUidPrefs.getLiving(SelectedUidHolder.INSTANCE)
                    val immunizationPermission = SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE)
                    val solriViaPermission = SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE)
                    
                    // A document without a string country field passes. Otherwise the country must
                    // match the device language: with language ja, JP passes and KR fails, and any
                    // language other than ja or ko needs WHO.
                    fun testCountry(doc: DocumentSnapshot): Boolean {
                        val c = doc.data?.get("country") as? String ?: return true
                        
                        return when (Locale.getDefault().language) {
                            "ja" -> c == "JP"
                            "ko" -> c == "KR"
                            else -> c == "WHO"
                        }
                    }
    
                    snapshot
                        .documents
                        .asSequence()
                        .filter {
                            // Temperature documents, and documents with a missing or unknown type,
                            // never add to the export set. Immunization and solriVia documents
                            // must also pass testCountry.
                            when (it.data?.get("type") as? String) {
                                "growth"        -> growthPermission        != 0
                                "temperature"   -> false
                                "living"        -> livingPermission        != 0
                                "immunization"  -> immunizationPermission  != 0 && testCountry(it)
                                "solriVia" -> solriViaPermission != 0 && testCountry(it)
                                else -> false
                            }
                        }
                        .map { d ->
                            val dates = mutableListOf<Date>()
    
                            // A null data map becomes empty through orEmpty, so such a document
                            // adds no dates.
                            d
                                .getData()
                                .orEmpty()
                                .forEach {
                                    // These metadata fields are skipped so that only date-carrying
                                    // fields are read.
                                    if (it.key == "accountIndex" ||
                                        it.key == "country" ||
                                        it.key == "type"
                                    ) return@forEach
    
                                    // Only list values are read. A field holding a bare Timestamp
                                    // or any other non-list value is skipped.
                                    val range = it
                                        .value as? List<*>?: return@forEach
    
                                    // A one-element list is a single moment; any longer list uses
                                    // its first two elements as a start and end and adds every
                                    // time MiveVo.getCoveredTimes returns between them.
                                    if (range.isEmpty()) return@forEach
                                    // Elements are cast directly to Timestamp. Any other element
                                    // throws ClassCastException and ends this coroutine before
                                    // preEntryDates, the preferences or the delegate are touched.
                                    if (range.size == 1) {
                                        range
                                            .first<Any?>()
                                            .let { t ->
                                                t as Timestamp
                                            }
                                            .toDate()
                                            .let {
                                                dates.add(it)
                                            }
    
                                    } else {
                                        // For example, a document {type: growth, a: [t1], b: [t2,
                                        // t3]} adds t1 followed by every date getCoveredTimes
                                        // returns for the span t2 to t3.
                                        MiveVo.getCoveredTimes(
                                            range[0]
                                                .let { t ->
                                                    t as Timestamp
                                                }
                                                .toDate(),
                                            range[1]
                                                .let { t ->
                                                    t as Timestamp
                                                }
                                                .toDate()
                                        )
                                            .let {
                                                dates.addAll(it)
                                            }
                                    }
                                }
    
                            // One list per document. flatten joins them, so dates from every field
                            // of every kept document end up in one set.
                            dates
                        }
                        .flatten()
                        .map {
                            // Dates that format to the same string collapse into a single element
                            // when toSet builds the set.
                            dateFormat.format(it)
                        }
                        .toSet()
                } else {
                    // Every other record type counts all documents in the snapshot, with no
                    // permission or country filtering. The field walk below follows the same rules
                    // as the export branch.
                    snapshot
                        .documents
                        .asSequence()
                        .map { d ->
                            val dates = mutableListOf<Date>()
    
                            d
                                .getData()
                                .orEmpty()
                                .forEach {
                                    if (it.key == "accountIndex" ||
                                        it.key == "country" ||
                                        it.key == "type"
                                    ) return@forEach
    
                                    val range = it
                                        .value as? List<*>?: return@forEach
    
                                    // As above: an empty list is skipped, one element is a single
                                    // moment, and a longer list spans its first two elements.
                                    if (range.isEmpty()) return@forEach
                                    if (range.size == 1) {
                                        range
                                            .first<Any?>()
                                            .let { t ->
                                                t as Timestamp
                                            }
                                            .toDate()
                                            .let {
                                                dates.add(it)
                                            }
    
                                    } else {
                                        MiveVo.getCoveredTimes(
                                            range[0]
                                                .let { t ->
                                                    t as Timestamp
                                                }
                                                .toDate(),
                                            range[1]
                                                .let { t ->
                                                    t as Timestamp
                                                }
                                                .toDate()
                                        )
                                            .let {
                                                dates.addAll(it)
                                            }
                                    }
                                }
    
                            dates
                        }
                        .flatten()
                        .map {
                            dateFormat.format(it)
                        }
                        .toSet()
                }
                
                if (Sets.symmetricDifference(preEntryDates, entryDates).isEmpty()) return@launch
                preEntryDates = entryDates

                account?.let { account ->
                    when (metadata) {
                        // Reached only when the set has changed. For example, an old set {A, B}
                        // and a new set {A, B} have an empty symmetric difference, so the
                        // coroutine ends with no write and no callback. A new set {A} differs by
                        // {B}, so it continues. Each branch saves under the key that register
                        // reads for that type, so the next register starts from this set.
                        RecordType.EXPORT_BABYS_DAY -> {
                            // The core-ktx edit helper uses apply by default, so the write returns
                            // before the data reaches disk.
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "EXPORT_BABYS_DAY_ENTRY_DATE"), entryDates)
                            }
                        }
                        
                        RecordType.DIARY -> {
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "DIARY_ENTRY_DATE"), entryDates)
                            }
                        }
                        
                        RecordType.GROWTH -> {
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "GROWTH_RECORD_ENTRY_DATE"), entryDates)
                            }
                        }
                        
                        RecordType.TEMPERATURE -> {
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "TEMPERATURE_RECORD_ENTRY_DATE"), entryDates)
                            }
                        }
                        
                        RecordType.LIVING -> {
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "LIVING_RECORD_ENTRY_DATE"), entryDates)
                            }
                        }
                        
                        RecordType.IMMUNIZATION -> {
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "IMMUNIZATION_ENTRY_DATE"), entryDates)
                            }
                        }
                        
                        RecordType.HEALTH_CHECKUP -> {
                            EntryDateKeysKt.getEntryDatePrefs().edit {
                                putStringSet(EntryDateKeysKt.buildEntryDateKey(HolderH.INSTANCE, account, "HEALTH_CHECKUP_ENTRY_DATE"), entryDates)
                            }
                        }
                    }
                }

                ScopeProvider.mainScope().launch {
                    // When account is null, nothing is saved but the delegate is still told. The
                    // callback runs on the main scope and is skipped if this listener has already
                    // been collected.
                    listener.get()?.let { self ->
                        delegate?.get()?.entryDateSnapshotDidListen(self, entryDates)
                    }
                }
            }
        )
    }

    /**
     * A query error only shows a toast. preEntryDates, the preferences and the delegate stay as
     * they were.
     */
    override fun onError(e: FirebaseFirestoreException) {
        AppHelper.showErrorToast(e, null)
    }
}
