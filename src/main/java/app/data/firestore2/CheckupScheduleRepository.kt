/*
 * Builds a child's schedule of health checkups and immunizations, and writes status changes for
 * them to Firestore. Reference rows are seeded into Realm from bundled JSON assets picked by the
 * device language, and each row becomes a recommended entry dated from the birthday or from the
 * dose before it. Those entries are then overlaid with the child's stored Realm records. Every
 * read copies the country code into a local first, so one call uses one code. saveCheckupStatus
 * commits the main status change in one batch and then re-dates every following dose in the chain
 * with separate writes.
 */
package app.data.firestore2

import android.util.JsonReader
import app.util2.getCurrentApplication
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.briberix.www.parentingdiary.data.firestore.SolriVia
import com.briberix.www.parentingdiary.data.realm.Account
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2
import com.briberix.www.parentingdiary.data.realm.Immunization
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2.Companion.IMPLICIT_MONTH
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2.Companion.RELATIVE_DAY
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2.Companion.RELATIVE_MONTH
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2.Companion.RELATIVE_YEAR
import app.ui.DateConverter
import io.realm.Case
import org.joda.time.DateTime
import org.joda.time.LocalDate
import app.auth2.AccountUidQuery
import app.data.firestore2.EntryDatesKt.saveEntryDate
import app.data.firestore2.EntryDatesKt.saveEntryDateDocument
import app.tasks3.TaskCallback
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.exceptions.RealmException
import app.data.firestore.FirestoreProvider
import account.viewmodel.RealmManager
import app.prilarex.TaskDispatchListener
import com.google.firebase.firestore.FieldValue
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date
import java.util.Locale
import java.util.Scanner
import org.json.JSONArray
import org.json.JSONException

/**
 * Reached through the companion's instance property; the private constructor leaves that as the
 * only way to build one outside the class.
 */
class CheckupScheduleRepository private constructor() {

    /**
     * Derived afresh on every read from the default locale's language: "ja" gives "JP", "ko" gives
     * "KR", anything else gives "WHO". The result is compared with Locale.KOREA.country and
     * Locale.JAPAN.country and also names the asset folder, so Korean yields
     * "KR/immunization.json". A locale change between two reads can change the code, which is why
     * methods below copy it into a local before use.
     */
    val countryCode: String
        get() {
            val lang = Locale.getDefault().language

            return when (lang) {
                "ja" -> "JP"
                "ko" -> "KR"
                else -> "WHO"
            }
        }

    /** The same country code, under the name other callers read it by. */
    val country: String
        get() = countryCode

    /**
     * Opens its own default realm, seeds it if needed and returns a detached copy of the first row
     * with that index, or null when no row has it.
     */
    fun getSolriViaInformation(index: Int): SolriViaInformationV2? {
        val realm = RealmManager.openDefaultRealm()

        seedSolriViaIfNeeded(realm)

        realm.checkIfValid()
        val query = RealmQuery(realm, SolriViaInformationV2::class.java).equalTo("index", index)
        val instance = query.findFirst()?.run { realm.copyFromRealm(this)}

        // The copy made above is what stays usable after this close; a managed object from the
        // query would be invalid once the realm closes.
        realm.close()

        return instance
    }

    /**
     * Seeds only for the Korean code, and only when the table holds no rows at all, so rows
     * already present are never refreshed here. The caller owns the realm and keeps it open.
     */
    fun seedSolriViaIfNeeded(realm: Realm) {
        if (countryCode != Locale.KOREA.country) {
            return
        }

        realm.checkIfValid()
        if (RealmQuery(realm, SolriViaInformationV2::class.java).count() == 0L) {
            // assets.open throws IOException if the asset is absent; the stream is closed by
            // importSolriViaInfo through its Scanner.
            val stream = getCurrentApplication().assets.open("KR/health_checkup.json")
            // reuse an open transaction or run one of its own
            if (realm.isInTransaction()) {
                importSolriViaInfo(realm, stream)
            } else {
                // Realm does not allow nested transactions, so a transaction is begun here only
                // when the caller has none open.
                realm.beginTransaction()
                importSolriViaInfo(realm, stream)
                realm.commitTransaction()
            }
        }
    }

    /**
     * Results are live and tied to the passed realm, valid only while that realm stays open, and
     * ordered by ascending index.
     */
    fun querySolriViaInformation(realm: Realm): RealmResults<SolriViaInformationV2> {
        seedSolriViaIfNeeded(realm)

        realm.checkIfValid()
        return RealmQuery(realm, SolriViaInformationV2::class.java).sort("index", Sort.ASCENDING).findAll()
    }

    /**
     * Returns an empty list outside the Korean code. Otherwise one entry is built per reference
     * row, ordered by ascending index, and then stored records for the same row overwrite status,
     * dates and memo.
     */
    fun getHealthCheckups(account: Account): List<SolriVia> {
        val countryCode = countryCode
        if (countryCode != Locale.KOREA.country) {
            return emptyList()
        }

        val realm = RealmManager.openDefaultRealm()

        // inspect defined solriViaInformation according to eligible date
        val informationList = querySolriViaInformation(realm)
        val recommendedList = ArrayList<SolriVia>()
        for (info in informationList) {
            // Both bounds come from the birthday separately. With start 4 and end 6, the window
            // runs from four months after birth to the day before six months after birth, so it
            // covers the fourth and fifth months of age.
            val recommendedStartDate = DateConverter.toDateTime(account.birthday).plusMonths(info.start).toDate()
            val recommendedEndDate = DateConverter.toDateTime(account.birthday).plusMonths(info.end).minusDays(1).toDate()
            val solriVia = SolriVia()
            solriVia.accountIndex = account.index
            solriVia.informationIndex = info.index
            solriVia.dayForSorting = recommendedStartDate
            solriVia.recommendedStartDay = recommendedStartDate
            solriVia.recommendedEndDay = recommendedEndDate
            solriVia.country = countryCode
            recommendedList.add(solriVia)
        }

        // inspect user-done or reservation of dones...
        val doList = account.solriViaList.where()
                .equalTo("country", countryCode, Case.SENSITIVE)
                .beginGroup()
                .notEqualTo("status", com.briberix.www.parentingdiary.data.realm.SolriVia.Status.NOT_YET_HEALTH_CHECKUP)
                .or()
                .isNotEmpty("memo")
                .endGroup()
                .sort("information.index", Sort.ASCENDING).findAll()

        // union both records by updating status from infristory if conditions are met
        for (doSolriVia in doList) {
            // first, update status and date corresponding to information which both has
            val information = doSolriVia.information

            // A stored record whose information index matches no recommended entry is dropped. If
            // two stored records share one index, the later one in sort order overwrites the
            // earlier.
            recommendedList.find { it.informationIndex == information?.index }
                    ?.let { matchedRecommendedSolriVia ->
                        matchedRecommendedSolriVia.status = doSolriVia.status
                        // A done record sorts by its done day and a reserved one by its
                        // reservation day. Any other status keeps the recommended start date.
                        matchedRecommendedSolriVia.dayForSorting =
                                if (matchedRecommendedSolriVia.status == SolriVia.DO)
                                    // A DO status without a solriViaDay, or a RESERVATION
                                    // without a reservationDay, throws here. Stored records must
                                    // always hold the date that matches their status.
                                    doSolriVia.solriViaDay!!
                                else if (matchedRecommendedSolriVia.status == SolriVia.RESERVATION)
                                    doSolriVia.reservationDay!!
                                else
                                    matchedRecommendedSolriVia.dayForSorting
                        // These three fields are copied as stored, nulls included, so a reserved
                        // record clears any doDay on the entry.
                        matchedRecommendedSolriVia.doDay = doSolriVia.solriViaDay
                        matchedRecommendedSolriVia.reservationDay = doSolriVia.reservationDay
                        matchedRecommendedSolriVia.memo = doSolriVia.memo
                    }
        }

        // The realm closes after every live result has been read. The returned list holds only
        // plain SolriVia objects.
        realm.close()

        return recommendedList
    }

    /**
     * Same as getSolriViaInformation but for immunization rows, and filtered by the current
     * country as well as by index.
     */
    fun getImmunizationInformation(index: Int): ImmunizationInformationV2? {
        val realm = RealmManager.openDefaultRealm()
        seedImmunizationIfNeeded(realm)

        realm.checkIfValid()
        val query = RealmQuery(realm, ImmunizationInformationV2::class.java)
                .equalTo("country", countryCode, Case.SENSITIVE)
                .equalTo("index", index)
        val instance = query.findFirst()?.run { realm.copyFromRealm(this)}

        realm.close()

        return instance
    }

    /**
     * Seeds for any country, "WHO" included. The emptiness check is per country, so a locale
     * switch adds the new country's rows next to the old ones without deleting them.
     */
    fun seedImmunizationIfNeeded(realm: Realm) {
        val countryCode = countryCode
        realm.checkIfValid()
        val query = RealmQuery(realm, ImmunizationInformationV2::class.java)
                .equalTo("country", countryCode, Case.SENSITIVE)
        if (query.count() == 0L) {
            // The path is built from the code, for example "JP/immunization.json"; a missing asset
            // makes assets.open throw IOException.
            val stream = getCurrentApplication().assets.open("$countryCode/immunization.json")
            // reuse an open transaction or run one of its own
            if (realm.isInTransaction()) {
                importImmunizationInfo(realm, stream, countryCode)
            } else {
                realm.beginTransaction()
                importImmunizationInfo(realm, stream, countryCode)
                realm.commitTransaction()
            }
        }
    }

    /**
     * Live results for the current country only, in ascending index order, valid while the passed
     * realm stays open.
     */
    fun queryImmunizationInformation(realm: Realm): RealmResults<ImmunizationInformationV2> {
        seedImmunizationIfNeeded(realm)

        realm.checkIfValid()
        return RealmQuery(realm, ImmunizationInformationV2::class.java)
                .equalTo("country", countryCode, Case.SENSITIVE)
                .sort("index", Sort.ASCENDING)
                .findAll()
    }

    /**
     * Builds recommended immunization entries in ascending index order, then overlays stored
     * records. When a stored record lands on a dose that has following doses, it re-dates that
     * whole chain from it.
     */
    fun getImmunizations(account: Account): List<SolriVia> {
        val countryCode = countryCode

        val realm = RealmManager.openDefaultRealm()

        // inspect defined immunizationInformation according to eligible date
        val immunizationInformationList = queryImmunizationInformation(realm)
        val recommendedImmunizations = mutableListOf<SolriVia>()
        val birthday = account.birthday

        for (info in immunizationInformationList) {
            // A superIndex of -1 anchors the row on the birthday. Otherwise the row is dated from
            // the entry already built for superIndex, so a dependent row must come after its super
            // row in index order. If the super entry is absent, this row is skipped by the
            // continue.
            val superSolriVia = if (info.superIndex != -1) {
                recommendedImmunizations.find { it.informationIndex == info.superIndex } ?: continue
            } else {
                null
            }
            // Each of the four bounds may be null independently; the four compute functions below
            // explain when.
            val recommendedStartDate = computeImmunizationStartDate(birthday, superSolriVia, info)?.toDate()
            val recommendedEndDate = computeImmunizationEndDate(birthday, superSolriVia, info)?.toDate()
            val recommendedStartDate2 = computeSecondStartDate(birthday, superSolriVia, info)?.toDate()
            val recommendedEndDate2 = computeSecondEndDate(birthday, superSolriVia, info)?.toDate()
            // observe superIndex's recommendedStartDate and recommendedEndDate
            if (countryCode == "WHO" || recommendedStartDate != null) {
                val immunization = SolriVia()
                immunization.accountIndex = account.index
                immunization.informationIndex = info.index
                immunization.dayForSorting = recommendedStartDate
                immunization.recommendedStartDay = recommendedStartDate
                immunization.recommendedEndDay = recommendedEndDate
                immunization.recommendedStartDay2 = recommendedStartDate2
                immunization.recommendedEndDay2 = recommendedEndDate2
                immunization.country = countryCode
                immunization.tag = info.immunizationType
                // Storing the reference row here is what later lets the overlay and the chain walk
                // cast information back to ImmunizationInformationV2.
                immunization.information = info
                recommendedImmunizations.add(immunization)
            }
        }

        // inspect user-done or reservation of dones...
        val immunizationList = account.immunizationList.where()
            .equalTo("country", countryCode, Case.SENSITIVE)
            .beginGroup()
            .notEqualTo("status", Immunization.Status.NOT_YET_IMMUNIZATION)
            .or()
            .isNotEmpty("memo")
            .endGroup()
            .sort("information.index", Sort.ASCENDING)
            .findAll()

        // union both records by updating status from infristory if conditions are met
        for (doImmunization in immunizationList) {
            // first, update status and date corresponding to information which both has
            val information = doImmunization.information

            // Entries built above always carry an ImmunizationInformationV2. The safe cast and the
            // return@let only skip an entry whose information is something else.
            recommendedImmunizations.find { it.informationIndex == information?.index }
                    ?.let { matchedRecommendedSolriVia ->
                        val info = matchedRecommendedSolriVia.information as? ImmunizationInformationV2
                                ?: return@let
                        matchedRecommendedSolriVia.status = doImmunization.status
                        matchedRecommendedSolriVia.dayForSorting =
                                if (matchedRecommendedSolriVia.status == SolriVia.DO)
                                    doImmunization.immunizationDay!!
                                else if (matchedRecommendedSolriVia.status == SolriVia.RESERVATION)
                                    doImmunization.reservationDay!!
                                else
                                    matchedRecommendedSolriVia.dayForSorting
                        matchedRecommendedSolriVia.doDay = doImmunization.immunizationDay
                        matchedRecommendedSolriVia.reservationDay = doImmunization.reservationDay
                        matchedRecommendedSolriVia.memo = doImmunization.memo
                        // When this dose has following doses, their windows are recomputed from
                        // it. The entry now holds the stored doDay, so a dose marked done moves
                        // the next dose's window to start from its actual done day instead of its
                        // recommended start.
                        if (info.subIndex != -1) {
                            var subIndex = info.subIndex
                            // each following dose is scheduled from the one before it
                            var superImmunization = matchedRecommendedSolriVia

                            // Walks the subIndex links until -1 or until a link has no entry for
                            // this account. The seeded data must end every chain at -1, since
                            // there is no other stop.
                            while (subIndex != -1) {
                                val subImmunization = recommendedImmunizations.find {
                                    it.informationIndex == subIndex && it.accountIndex == account.index
                                }

                                if (subImmunization != null) {
                                    // A plain cast is enough here because every entry in this list
                                    // got an ImmunizationInformationV2 when it was built.
                                    val subInfo = subImmunization.information as ImmunizationInformationV2
                                    val recommendedStartDate = computeImmunizationStartDate(birthday, superImmunization, subInfo)?.toDate()
                                    val recommendedEndDate = computeImmunizationEndDate(birthday, superImmunization, subInfo)?.toDate()
                                    val recommendedStartDate2 = computeSecondStartDate(birthday, superImmunization, subInfo)?.toDate()
                                    val recommendedEndDate2 = computeSecondEndDate(birthday, superImmunization, subInfo)?.toDate()
                                    // A following dose already done or reserved keeps its own sort
                                    // date. Its stored record, which comes later in ascending
                                    // index order, is applied by the outer loop after this and
                                    // sets that date again.
                                    subImmunization.dayForSorting =
                                            if (subImmunization.status == SolriVia.DO
                                                    || subImmunization.status == SolriVia.RESERVATION)
                                                subImmunization.dayForSorting
                                            else
                                                recommendedStartDate
                                    subImmunization.recommendedStartDay = recommendedStartDate
                                    subImmunization.recommendedEndDay = recommendedEndDate
                                    subImmunization.recommendedStartDay2 = recommendedStartDate2
                                    subImmunization.recommendedEndDay2 = recommendedEndDate2

                                    // Advancing the base to the just-recomputed entry makes each
                                    // dose build on the dates of the one before it.
                                    subIndex = subInfo.subIndex
                                    superImmunization = subImmunization
                                } else {
                                    break
                                }
                            }
                        }
                    }
        }

        realm.close()

        return recommendedImmunizations
    }

    /**
     * Validates the entry, builds the changed copy, and commits the main update with its
     * entry-date writes in one batch. It then recomputes and writes every following dose in the
     * chain. The early failures inside the chain walk happen after the batch commit has been
     * issued, so a failed result does not mean the main update was not written.
     */
    fun saveCheckupStatus(account: com.briberix.www.parentingdiary.data.firestore.Account, allRecommededSolriViaList: List<SolriVia>, solriVia: SolriVia, status: Int, reservationDate: Date?, solriViaDate: Date?, memo: String): Task<Void> {
        val type = RecordType.IMMUNIZATION

        // The entry must carry immunization reference data and a Firestore document reference;
        // otherwise a failed task returns before anything is written.
        if (solriVia.information !is ImmunizationInformationV2) {
            return Tasks.forException(Exception("Unable to retrieve Immunization Information from Immunization instance."))
        }

        val information = solriVia.information as ImmunizationInformationV2

        // check reference is valid
        if (solriVia.reference == null) {
            return Tasks.forException(Exception("Unable to retrieve reference from Immunization instance."))
        }

        val country = solriVia.country
        val taskList = mutableListOf<Task<Void>>()

        val modifiedSolriVia = SolriVia()
        modifiedSolriVia.accountIndex = solriVia.accountIndex
        modifiedSolriVia.informationIndex = solriVia.informationIndex
        // The new entry takes the requested status and dates; the recommended window is carried
        // over unchanged from the passed entry.
        modifiedSolriVia.status = status
        // DO needs solriViaDate and RESERVATION needs reservationDate; a missing one throws
        // instead of failing the task.
        modifiedSolriVia.dayForSorting = if (modifiedSolriVia.status == SolriVia.DO) solriViaDate!!
        else if (modifiedSolriVia.status == SolriVia.RESERVATION) reservationDate!!
        else solriVia.recommendedStartDay
        // dayForToday is the reservation day for a reservation. Otherwise it is the recommended
        // end, falling back to the start when there is no end.
        modifiedSolriVia.dayForToday = if (modifiedSolriVia.status == SolriVia.RESERVATION) reservationDate!!
        else solriVia.recommendedEndDay ?: solriVia.recommendedStartDay
        modifiedSolriVia.doDay = solriViaDate
        modifiedSolriVia.recommendedStartDay = solriVia.recommendedStartDay
        modifiedSolriVia.recommendedEndDay = solriVia.recommendedEndDay
        modifiedSolriVia.recommendedStartDay2 = solriVia.recommendedStartDay2
        modifiedSolriVia.recommendedEndDay2 = solriVia.recommendedEndDay2
        modifiedSolriVia.reservationDay = reservationDate
        modifiedSolriVia.information = solriVia.information
        modifiedSolriVia.memo = memo
        modifiedSolriVia.country = country

        // batch update for main
        val finishMainImmunization = TaskCompletionSource<Void>()
        val batch = getFirestore().batch()
        // Only status-related fields and memo are written to the main document; its recommended
        // window is left as stored. The timestamp is filled in by the server at commit.
        val updates = hashMapOf(
                "status" to modifiedSolriVia.status,
                "dayForSorting" to modifiedSolriVia.dayForSorting,
                "dayForToday" to modifiedSolriVia.dayForToday,
                "doDay" to modifiedSolriVia.doDay,
                "reservationDay" to modifiedSolriVia.reservationDay,
                "memo" to modifiedSolriVia.memo,
                "timestamp" to FieldValue.serverTimestamp())
        batch.update(solriVia.reference!!, updates)
        // Status DO hands the new done date to saveEntryDateDocument. For any other status, if the
        // entry had a done date before, that earlier date goes to saveEntryDate. Both receive the
        // same batch as the status update.
        if (status == SolriVia.DO) {
            saveEntryDateDocument(batch, type,
                    account.uid, account.index, solriVia.reference!!.id, listOf(solriViaDate!!))
        } else if (solriVia.doDay != null) {
           saveEntryDate(batch, type,
                    account.uid, account.index, solriVia.reference!!.id, listOf(solriVia.doDay!!))
        }
        // The commit's completion reaches finishMainImmunization through TaskDispatchListener, and
        // that source's task is what joins the list.
        batch.commit().addOnCompleteListener(TaskDispatchListener(finishMainImmunization, 1) as OnCompleteListener<Void>)
        taskList.add(finishMainImmunization.task)

        // The chain is recomputed from the modified entry, so a new done date shifts later doses.
        // For example, a next dose with start 2 in RELATIVE_MONTH then begins two months after
        // solriViaDate.
        if (information.subIndex != -1) {
            val birthday = account.birthday
            // each following dose is scheduled from the one before it
            var baseSolriVia = modifiedSolriVia
            var modifiedSubScheduleSolriVia: SolriVia? = modifiedSolriVia
            var subIndex = information.subIndex
            while (subIndex != -1) {
                // Each following dose is looked up in the passed list by information index and
                // account. The base, however, is the copy recomputed in the step before.
                modifiedSubScheduleSolriVia = allRecommededSolriViaList.find {
                    it.informationIndex == subIndex && it.accountIndex == account.index
                }

                // Any missing entry, reference data or reference ends the walk with a failed task;
                // updates already added to the list keep running.
                if (modifiedSubScheduleSolriVia == null) {
                    return Tasks.forException(Exception("Unable to find Sub Immunization from Immunization List."))
                }

                val subInformation = (modifiedSubScheduleSolriVia.information as? ImmunizationInformationV2)
                        ?: return Tasks.forException(Exception("Unable to retrieve Immunization Information from Immunization instance."))

                if (modifiedSubScheduleSolriVia.reference == null) {
                    return Tasks.forException(Exception("Unable to retrieve document reference from Immunization instance."))
                }

                val recommendedStartDate = computeImmunizationStartDate(birthday, baseSolriVia, subInformation)?.toDate()
                val recommendedEndDate = computeImmunizationEndDate(birthday, baseSolriVia, subInformation)?.toDate()
                val recommendedStartDate2 = computeSecondStartDate(birthday, baseSolriVia, subInformation)?.toDate()
                val recommendedEndDate2 = computeSecondEndDate(birthday, baseSolriVia, subInformation)?.toDate()
                // Fields are set on the value returned by copy(); the reference is set on it again
                // before the write.
                val subScheduleSolriVia = modifiedSubScheduleSolriVia.copy()
                subScheduleSolriVia.dayForSorting =
                        if (modifiedSubScheduleSolriVia.status == SolriVia.DO
                                || modifiedSubScheduleSolriVia.status == SolriVia.RESERVATION)
                            modifiedSubScheduleSolriVia.dayForSorting
                        else
                            recommendedStartDate
                // A reserved following dose keeps its stored dayForSorting as its dayForToday.
                // Otherwise the new end is used, or the new start when there is no end.
                subScheduleSolriVia.dayForToday = if (modifiedSubScheduleSolriVia.status == SolriVia.RESERVATION)
                    modifiedSubScheduleSolriVia.dayForSorting
                else
                    recommendedEndDate ?: recommendedStartDate
                subScheduleSolriVia.recommendedStartDay = recommendedStartDate
                subScheduleSolriVia.recommendedEndDay = recommendedEndDate
                subScheduleSolriVia.recommendedStartDay2 = recommendedStartDate2
                subScheduleSolriVia.recommendedEndDay2 = recommendedEndDate2
                subScheduleSolriVia.information = subInformation
                subScheduleSolriVia.reference = modifiedSubScheduleSolriVia.reference

                // Each following dose is a separate update outside the batch, so each can succeed
                // or fail on its own.
                taskList.add(
                        modifiedSubScheduleSolriVia.reference!!.update(
                                "dayForSorting", subScheduleSolriVia.dayForSorting,
                                "dayForToday", subScheduleSolriVia.dayForToday,
                                "recommendedStartDay", subScheduleSolriVia.recommendedStartDay,
                                "recommendedEndDay", subScheduleSolriVia.recommendedEndDay,
                                "recommendedStartDay2", subScheduleSolriVia.recommendedStartDay2,
                                "recommendedEndDay2", subScheduleSolriVia.recommendedEndDay2,
                                "timestamp", FieldValue.serverTimestamp()))

                subIndex = subInformation.subIndex
                baseSolriVia = subScheduleSolriVia
            }
        }

        // whenAllComplete finishes once every task has finished, successful or not; the final
        // result is decided by TaskCallback.
        return Tasks.whenAllComplete(taskList).continueWithTask(TaskCallback(account) as Continuation<List<Task<*>>, Task<Void>>)
    }

    /**
     * Returns null when start is -1, or when a super entry has neither done day nor recommended
     * start. The base is the super's done day, else its recommended start, else the birthday. The
     * date is then moved by the start unit and the offset, and checked against the minimum.
     */
    fun computeImmunizationStartDate(birthday: Date, repeatImmunization: SolriVia?, info: ImmunizationInformationV2): DateTime? {
        if (info.start == -1) return null

        val base = if (repeatImmunization != null) {
            if (repeatImmunization.doDay != null) {
                LocalDate.fromDateFields(repeatImmunization.doDay!!)
            }
            else if (repeatImmunization.recommendedStartDay != null) {
                LocalDate.fromDateFields(repeatImmunization.recommendedStartDay!!)
            }
            else {
                return null
            }
        } else {
            LocalDate.fromDateFields(birthday)
        }

        var recommendedDate = when(info.startDateUnit) {
            RELATIVE_YEAR -> base.plusYears(info.start)
            RELATIVE_MONTH -> base.plusMonths(info.start)
            RELATIVE_DAY -> base.plusDays(info.start)
            // IMPLICIT_MONTH picks the first day of calendar month start. It uses the year of
            // birthday plus minimum years when the minimum is given in years, else the base's
            // year. With start 10 and minimum 1 year, that is the first day of October in the year
            // of the first birthday.
            IMPLICIT_MONTH -> {
                if (info.minimum != -1 && info.minimumDateUnit == ImmunizationInformationV2.RELATIVE_YEAR) {
                    LocalDate.fromDateFields(birthday).plusYears(info.minimum).withMonthOfYear(info.start).withDayOfMonth(1)
                } else {
                    base.withMonthOfYear(info.start).withDayOfMonth(1)
                }
            }
            else -> throw IllegalStateException("Immunization information is invalid : " + info.index)
        }

        recommendedDate = when(info.startOffsetUnit) {
            RELATIVE_YEAR -> recommendedDate.plusYears(info.startOffset)
            RELATIVE_MONTH -> recommendedDate.plusMonths(info.startOffset)
            RELATIVE_DAY -> recommendedDate.plusDays(info.startOffset)
            else -> recommendedDate
        }

        // The minimum is always measured from the birthday, even for a dose dated from an earlier
        // one.
        if (info.minimum != -1) {
            // Japanese rows with index 38 or above skip the minimum check and keep the computed
            // date.
            if (info.country == Locale.JAPAN.country && info.index >= 38) {
                // set exception on index 38 and above
                return recommendedDate.toDateTimeAtStartOfDay()
            }
            val minimumDate = when(info.minimumDateUnit) {
                RELATIVE_YEAR -> LocalDate.fromDateFields(birthday).plusYears(info.minimum)
                RELATIVE_MONTH -> LocalDate.fromDateFields(birthday).plusMonths(info.minimum)
                RELATIVE_DAY -> LocalDate.fromDateFields(birthday).plusDays(info.minimum)
                else -> throw IllegalStateException("Immunization information is invalid : " + info.index)
            }

            // Only implicit start units are clamped. If the start falls before the minimum and the
            // end date lies after the minimum, the start moves up to the minimum. Otherwise the
            // row has no usable window and null is returned. With start at four months and minimum
            // at six months, the start becomes the six-month date when the end is later.
            if (recommendedDate < minimumDate && ImmunizationInformationV2.isImplicitUnit(info.startDateUnit)) {
                // adjust if the minimum value is smaller then recommendedEndDate
                val endDate = computeImmunizationEndDate(birthday, repeatImmunization, info)?.toLocalDate()
                if (endDate != null && endDate.isAfter(minimumDate)) {
                    recommendedDate = minimumDate
                }
                else {
                    // return null if you should ignore minimum as well as recommendedEndDate
                    return null
                }
            }
        }

        return recommendedDate.toDateTimeAtStartOfDay()
    }

    /**
     * Returns null when end is zero or negative, or when a super entry has no base date. The base
     * rule is the same as for the start.
     */
    fun computeImmunizationEndDate(birthday: Date, repeatImmunization: SolriVia?, info: ImmunizationInformationV2): DateTime? {
        if (info.end <= 0) return null

        val base = if (repeatImmunization != null) {
            if (repeatImmunization.doDay != null) {
                LocalDate.fromDateFields(repeatImmunization.doDay!!)
            }
            else if (repeatImmunization.recommendedStartDay != null) {
                LocalDate.fromDateFields(repeatImmunization.recommendedStartDay!!)
            }
            else {
                return null
            }
        } else {
            LocalDate.fromDateFields(birthday)
        }

        var recommendedDate = when(info.endDateUnit) {
                RELATIVE_YEAR -> base.plusYears(info.end)
                RELATIVE_MONTH -> base.plusMonths(info.end)
                RELATIVE_DAY -> base.plusDays(info.end)
                ImmunizationInformationV2.IMPLICIT_MONTH -> {
                    if (info.minimum != -1 && info.minimumDateUnit == ImmunizationInformationV2.RELATIVE_YEAR) {
                        LocalDate.fromDateFields(birthday).plusYears(info.minimum).withMonthOfYear(info.end).withDayOfMonth(1)
                    } else {
                        base.withMonthOfYear(info.end).withDayOfMonth(1)
                    }
                }
                else -> throw IllegalStateException("Immunization information is invalid : " + info.index)
            }
                .minusDays(1)

        recommendedDate = when(info.endOffsetUnit) {
            RELATIVE_YEAR -> recommendedDate.plusYears(info.endOffset)
            RELATIVE_MONTH -> recommendedDate.plusMonths(info.endOffset)
            RELATIVE_DAY -> recommendedDate.plusDays(info.endOffset)
            else -> recommendedDate
        }

        // The maximum, also counted from the birthday and less one day, caps the end. A later
        // computed end is pulled back to it.
        if (info.maximum != -1) {
            var maximumDate = when(info.maximumDateUnit) {
                RELATIVE_YEAR -> LocalDate.fromDateFields(birthday).plusYears(info.maximum)
                RELATIVE_MONTH -> LocalDate.fromDateFields(birthday).plusMonths(info.maximum)
                RELATIVE_DAY -> LocalDate.fromDateFields(birthday).plusDays(info.maximum)
                else -> throw IllegalStateException("Immunization information is invalid : " + info.index)
            }

            maximumDate = maximumDate.minusDays(1)

            if (recommendedDate.isAfter(maximumDate)) {
                recommendedDate = maximumDate
            }
        }

        return recommendedDate.toDateTimeAtStartOfDay()
    }

    /**
     * Second window start, null when startDateUnit2 is -1. For a super entry the base prefers its
     * done day, then its second recommended start, then its first. Unknown units return the base
     * unchanged instead of throwing, and no offset or limits apply.
     */
    fun computeSecondStartDate(birthday: Date, repeatImmunization: SolriVia?, info: ImmunizationInformationV2): DateTime? {
        if (info.startDateUnit2 == -1) return null

        val base = if (repeatImmunization != null) {
            if (repeatImmunization.doDay != null) {
                LocalDate.fromDateFields(repeatImmunization.doDay!!)
            }
            else if (repeatImmunization.recommendedStartDay2 != null) {
                LocalDate.fromDateFields(repeatImmunization.recommendedStartDay2!!)
            }
            else if (repeatImmunization.recommendedStartDay != null) {
                LocalDate.fromDateFields(repeatImmunization.recommendedStartDay!!)
            }
            else {
                return null
            }
        } else {
            LocalDate.fromDateFields(birthday)
        }

        val recommendedDate = when(info.startDateUnit2) {
            RELATIVE_YEAR -> base.plusYears(info.start2)
            RELATIVE_MONTH -> base.plusMonths(info.start2)
            RELATIVE_DAY -> base.plusDays(info.start2)
            else -> base
        }

        return recommendedDate.toDateTimeAtStartOfDay()
    }

    /**
     * Second window end, null when end2 is zero or negative. It uses the same base order as the
     * second start, and the result is one day before the shifted base. End2 of 2 years from birth
     * gives the day before the second birthday; an unknown unit gives the day before the base.
     */
    fun computeSecondEndDate(birthday: Date, repeatImmunization: SolriVia?, info: ImmunizationInformationV2): DateTime? {
        if (info.end2 <= 0) return null

        val base = if (repeatImmunization != null) {
            if (repeatImmunization.doDay != null) {
                LocalDate.fromDateFields(repeatImmunization.doDay!!)
            }
            else if (repeatImmunization.recommendedStartDay2 != null) {
                LocalDate.fromDateFields(repeatImmunization.recommendedStartDay2!!)
            }
            else if (repeatImmunization.recommendedStartDay != null) {
                LocalDate.fromDateFields(repeatImmunization.recommendedStartDay!!)
            }
            else {
                return null
            }
        } else {
            LocalDate.fromDateFields(birthday)
        }

        val recommendedDate = when(info.endDateUnit2) {
            RELATIVE_YEAR -> base.plusYears(info.end2)
            RELATIVE_MONTH -> base.plusMonths(info.end2)
            RELATIVE_DAY -> base.plusDays(info.end2)
            else -> base
        }

        return recommendedDate.minusDays(1).toDateTimeAtStartOfDay()
    }

    fun getFirestore(): FirebaseFirestore = FirestoreProvider.getFirestore()

    // The names other callers use for the functions above.

    fun getInformation(index: Int): ImmunizationInformationV2? = getImmunizationInformation(index)

    /**
     * Same call as saveCheckupStatus, so it also re-dates and writes the following doses.
     */
    fun updateImmunization(account: com.briberix.www.parentingdiary.data.firestore.Account, allRecommededSolriViaList: List<SolriVia>, solriVia: SolriVia, status: Int, reservationDate: Date?, solriViaDate: Date?, memo: String): Task<Void> =
            saveCheckupStatus(account, allRecommededSolriViaList, solriVia, status, reservationDate, solriViaDate, memo)

    /**
     * Outside the Korean code it returns an already-successful task holding the account. Otherwise
     * it fetches this account's documents for the country and hands the open realm to
     * CheckupFetchContinuation with last argument 0. The realm is not closed here.
     */
    fun downloadHealthCheckups(account: com.briberix.www.parentingdiary.data.firestore.Account): Task<com.briberix.www.parentingdiary.data.firestore.Account> {
        val countryCode = countryCode

        if (countryCode != Locale.KOREA.country) {
            return Tasks.forResult(account)
        }

        val realm = RealmManager.openDefaultRealm()

        return AccountUidQuery.query(account, getFirestore().collection("users"), "healthCheckups")
                .whereEqualTo("accountIndex", account.index)
                .whereEqualTo("country", countryCode)
                .get(Source.DEFAULT)
                .continueWithTask(CheckupFetchContinuation(realm, this, account, countryCode, 0) as Continuation<QuerySnapshot, Task<com.briberix.www.parentingdiary.data.firestore.Account>>)
    }

    /**
     * No country check here, so every code, "WHO" included, fetches. The continuation gets last
     * argument 1 and the realm, which again stays open after return.
     */
    fun downloadImmunizations(account: com.briberix.www.parentingdiary.data.firestore.Account): Task<com.briberix.www.parentingdiary.data.firestore.Account> {
        val countryCode = countryCode
        val realm = RealmManager.openDefaultRealm()

        return AccountUidQuery.query(account, getFirestore().collection("users"), "immunizations")
                .whereEqualTo("accountIndex", account.index)
                .whereEqualTo("country", countryCode)
                .get(Source.DEFAULT)
                .continueWithTask(CheckupFetchContinuation(realm, this, account, countryCode, 1) as Continuation<QuerySnapshot, Task<com.briberix.www.parentingdiary.data.firestore.Account>>)
    }

    /**
     * An account index of 1000 drops the accountIndex filter, so documents of every account for
     * the country are returned. Any other index filters to that account. Both order by
     * dayForSorting.
     */
    fun buildSolriViaFirestoreQuery(account: com.briberix.www.parentingdiary.data.firestore.Account): Query {
        val query = AccountUidQuery.query(account, getFirestore().collection("users"), "healthCheckups")
                .whereEqualTo("country", countryCode)

        return if (account.index == 1000) {
            query.orderBy("dayForSorting")
        } else {
            query.whereEqualTo("accountIndex", account.index)
                    .orderBy("dayForSorting")
        }
    }

    /**
     * With index 1000 results are ordered by account, then tag, then information index. Otherwise
     * they are filtered to the account and ordered by tag, then information index.
     */
    fun buildImmunizationFirestoreQuery(account: com.briberix.www.parentingdiary.data.firestore.Account): Query {
        val query = AccountUidQuery.query(account, getFirestore().collection("users"), "immunizations")
                .whereEqualTo("country", countryCode)

        return if (account.index == 1000) {
            query.orderBy("accountIndex")
                    .orderBy("tag")
                    .orderBy("informationIndex")
        } else {
            query.whereEqualTo("accountIndex", account.index)
                    .orderBy("tag")
                    .orderBy("informationIndex")
        }
    }

    companion object {
        /**
         * A public field, so Java callers can read or assign it directly, bypassing the getter
         * below.
         */
        @JvmField
        var INSTANCE: CheckupScheduleRepository? = null

        /**
         * The first null check avoids locking once an instance exists. The second, inside the
         * lock, stops two threads that both saw null from each creating one.
         */
        val instance: CheckupScheduleRepository
            get() {
                if (INSTANCE == null) {
                    synchronized(this) {
                        if (INSTANCE == null) {
                            INSTANCE = CheckupScheduleRepository()
                        }

                        return INSTANCE!!
                    }
                } else {
                    return INSTANCE!!
                }
            }

        @JvmStatic
        @Throws(RealmException::class)
        fun importSolriViaInfo(realm: Realm, inputStream: InputStream) {

            realm.checkIfValid()
            realm.delete(SolriViaInformationV2::class.java)

            // The "\\A" delimiter makes next() return the entire input as one token. An empty
            // stream makes next() throw NoSuchElementException, which is not wrapped.
            val scanner = Scanner(inputStream, Charsets.UTF_8.name()).useDelimiter("\\A")
            try {
                val reader = JSONArray(scanner.next())
                for (i in 0 until reader.length()) {
                    val json = reader.getJSONObject(i)
                    realm.configuration.getSchemaMediator().createOrUpdateUsingJsonObject(SolriViaInformationV2::class.java, realm, json, true)
                }
            } catch (e: JSONException) {
                throw RealmException("Failed to read JSON", e)
            } finally {
                scanner.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun importImmunizationInfo(realm: Realm, inputStream: InputStream, country: String) {

            realm.checkIfValid()

            val reader = JsonReader(InputStreamReader(inputStream, Charsets.UTF_8))
            reader.use { jsonReader ->
                jsonReader.beginArray()

                while (jsonReader.hasNext()) {
                    realm.configuration.getSchemaMediator().createUsingJsonStream(ImmunizationInformationV2::class.java, realm, jsonReader)
                }

                jsonReader.endArray()
            }

            realm.checkIfValid()

            // rows just imported have no country yet
            val informationList = RealmQuery(realm, ImmunizationInformationV2::class.java)
                    .sort("index", Sort.ASCENDING)
                    .isNull("country")
                    .findAll()

            // Rows seeded earlier for other countries already carry a country and are left as they
            // are.
            for (info in informationList) {
                info.country = country
            }
        }
    }
}
