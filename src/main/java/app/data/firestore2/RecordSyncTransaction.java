/*
 * Rebuilds an account's recommended health-checkup or immunization schedule from reference rows
 * stored in Realm and reconciles it with the account's existing Firestore records in one write
 * batch. Which constructor is called picks the mode: old records before the country selects
 * checkups, and the country first selects immunizations. Inside the Realm transaction, execute
 * reads the reference rows through the owner repository, turns each one into a fresh record dated
 * from the account's birthday, and then matches fresh and old records by information index.
 * Matched records are updated without touching status or memo, unmatched fresh ones are created
 * under the user's document, and unmatched old ones are deleted. The commit result goes to
 * CheckupSyncListener with the source and account.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import app.firestore.tasks.CheckupSyncListener;
import app.firestore.tasks.CheckupSyncListener;
import app.ui.CommonUtilsKt;
import kotlin.collections.CollectionsKt;
import io.realm.Realm;
import io.realm.internal.OsResults;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Realm is used here only to read the reference rows; every change to records is written through
 * the Firestore batch, not to Realm.
 */
public final class RecordSyncTransaction implements Realm.Transaction {
    /**
     * 0 selects health checkups and 1 selects immunizations, and the value is fixed by the
     * constructor that ran. Any value other than 0 falls into the immunization branch.
     */
    public final int mode;

    public final CheckupScheduleRepository owner;
    public final Account account;
    /**
     * Records already stored for this account, read as SolriVia without checks and matched by
     * information index. Any record that gets updated or deleted must carry its Firestore
     * reference.
     */
    public final List oldRecords;
    public final String country;
    /**
     * Handed to CheckupSyncListener when the batch commit finishes; nothing in this class
     * completes it directly.
     */
    public final TaskCompletionSource source;

    /**
     * Checkup constructor. Both constructors take the same parameter types, so only the order of
     * old records and country tells them apart.
     */
    public RecordSyncTransaction(CheckupScheduleRepository owner, Account account, List oldRecords, String country, TaskCompletionSource source) {
        mode =0;
        this.owner = owner;
        this.account = account;
        this.oldRecords = oldRecords;
        this.country = country;
        this.source = source;

    }

    /**
     * Immunization constructor: the country comes before the old records, which sets mode 1.
     */
    public RecordSyncTransaction(CheckupScheduleRepository owner, Account account, String country, List oldRecords, TaskCompletionSource source) {
        mode =1;
        this.owner = owner;
        this.account = account;
        this.country = country;
        this.oldRecords = oldRecords;
        this.source = source;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode){
            case 0 :
                CheckupScheduleRepository owner = this.owner;
                Account account = this.account;
                Iterable oldHealthCheckups = this.oldRecords;
                String country = this.country;
                TaskCompletionSource source= this.source;

                // Each checkup reference row yields exactly one fresh record; this branch filters
                // nothing out.
                io.realm.RealmResults<SolriViaInformationV2> results = owner.querySolriViaInformation(realm);
                ArrayList newHealthCheckupsResult = new ArrayList();
                OsResults.a_2 iterator = results.new a_2();
                while (iterator.hasNext()){
                    SolriViaInformationV2 information = (SolriViaInformationV2) iterator.next();
                    // The start is the birthday moved forward by the row's start month count, cut
                    // to midnight. With start 4, the window opens at midnight on the day 4 months
                    // after birth.
                    Date starDate = CommonUtilsKt.toJodaDateTime(account.getBirthday()).plusMonths(information.getStart()).toDateTimeAtStartOfDay().toDate();

                    // The end is one day before the end-month mark, so with end 6 the window
                    // closes at midnight on the day before the 6-month date. A following row that
                    // starts at 6 therefore does not overlap it.
                    Date endDate = CommonUtilsKt.toJodaDateTime(account.getBirthday()).plusMonths(information.getEnd())
                            .minusDays(1).toDateTimeAtStartOfDay().toDate();
                    // Begins with a blank record and then fills in account, row index, dates and
                    // country below.
                    SolriVia newSolriVia = new SolriVia(0, 0, 0, null,null,null, null,null, null, null, null, null, null, null, null, 32767, null);
                    newSolriVia.setAccountIndex(account.getIndex());
                    newSolriVia.setInformationIndex(information.getIndex());
                    // The sorting day uses the window start and the day-for-today uses the window
                    // end, the same dates as the recommended range.
                    newSolriVia.setDayForSorting(starDate);
                    newSolriVia.setDayForToday(endDate);
                    newSolriVia.setRecommendedStartDay(starDate);
                    newSolriVia.setRecommendedEndDay(endDate);
                    newSolriVia.setCountry(country);
                    newHealthCheckupsResult.add(newSolriVia);
                }

                // firebase에 저장된 Records중 업데이트 하거나 삭제할 ids를 알아내기 위해서 new ids리스트를 준비.
                com.google.firebase.firestore.WriteBatch firestoreBatch = owner.getFirestore().batch();

                Iterable newHealthCheckups = newHealthCheckupsResult;
                Iterable oldItems = oldHealthCheckups;
                // Old ids are the information indexes of the stored records, duplicates included;
                // collectionSizeOrDefault sizes the list from the collection, or uses 10 if the
                // size is not known.
                Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldHealthCheckups, 10));
                for (Object item : oldItems) {
                    SolriVia it = (SolriVia) item;
                    ids.add(it.getInformationIndex());
                }
                List oldIds = (List) ids;

                Iterable newItems = newHealthCheckups;
                ids = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(newHealthCheckups, 10)));
                for (Object item : newItems) {
                    SolriVia it = (SolriVia) item;
                    ids.add(it.getInformationIndex());
                }
                List newIds = (List) ids;
                // Concatenating the lists and passing them through a HashSet gives each distinct
                // index one visit. With old {1,2} and new {2,3}, the loop sees 1, 2 and 3 in no
                // fixed order.
                List idSum = CollectionsKt.plus(oldIds, newIds);

                // Every id in either list: update when in both, add when only new, delete when only old.
                Set hashSet = new HashSet(idSum);
                Iterator idSumIterator = hashSet.iterator();
                while (idSumIterator.hasNext()) {
                    Number id = (Number) idSumIterator.next();
                    // Linear search for the first stored record with this index. If several stored
                    // records share an index, only the first one is ever updated or deleted.
                    Iterable searched = oldHealthCheckups;
                    Object found = null;
                    Iterator searchIterator = searched.iterator();

                    Object it;
                    while (searchIterator.hasNext()) {
                        it = searchIterator.next();
                        SolriVia it2 = (SolriVia) it;
                        int oldIndex = it2.getInformationIndex();
                        if (id != null && oldIndex == id.intValue()) {
                            found = it;
                            break;
                        }
                    }

                    SolriVia oldSolriVia = (SolriVia) found;
                    // Same first-match search over the fresh records built above.
                    searched = newHealthCheckups;
                    found = null;
                    searchIterator = searched.iterator();

                    while (searchIterator.hasNext()) {
                        it = searchIterator.next();
                        SolriVia it3 = (SolriVia) it;
                        int newIndex = it3.getInformationIndex();
                        if (id != null && newIndex == id.intValue()) {
                            found = it;
                            break;
                        }
                    }
                    SolriVia newSolriVia = (SolriVia) found;
                    // Every id came from one of the two lists, so at least one lookup succeeds and
                    // exactly one branch below runs.
                    if (oldSolriVia != null && newSolriVia != null) {
                        // Firestore's update writes only the keys left in the map, so the fields
                        // removed below keep whatever values are already stored.
                        HashMap<String, Object> dataMap = newSolriVia.getData();
                        // Status and memo are dropped on every update, so recalculating the
                        // schedule does not reset what was recorded against an existing record.
                        dataMap.remove("status");
                        dataMap.remove("memo");
                        // A done record keeps its sorting day and doDay; a reserved one keeps its
                        // sorting day, its dayForToday and its reservation day.
                        if (oldSolriVia.getStatus() == SolriVia.Companion.getDO()) {
                            dataMap.remove("dayForSorting");
                            dataMap.remove("doDay");
                        } else if (oldSolriVia.getStatus() == SolriVia.Companion.getRESERVATION()) {
                            dataMap.remove("dayForSorting");
                            dataMap.remove("dayForToday");
                            dataMap.remove("reservationDay");
                        }
                        // checkNotNull throws if the stored record has no reference, so execute
                        // fails before the batch is committed.
                        DocumentReference reference = oldSolriVia.getReference();
                        Intrinsics.checkNotNull(reference);
                        firestoreBatch.update(reference, dataMap);
                    } else if (oldSolriVia == null && newSolriVia != null) {
                        // A record with no stored counterpart is written with set at
                        // users/{uid}/healthCheckups/{referenceId}, so the document id comes from
                        // the record itself.
                        firestoreBatch.set(owner.getFirestore().collection("users").document(account.getUid()).collection("healthCheckups").document(newSolriVia.getReferenceId()), newSolriVia, com.google.firebase.firestore.SetOptions.OVERWRITE);
                    } else if (oldSolriVia != null && newSolriVia == null) {
                        // An old record is deleted when the reference rows no longer produce its
                        // index.
                        DocumentReference oldReference = oldSolriVia.getReference();
                        Intrinsics.checkNotNull(oldReference);
                        firestoreBatch.delete(oldReference);
                    }
                }

                // The commit finishes asynchronously after execute returns, and only the listener
                // sees whether it succeeded.
                firestoreBatch.commit().addOnCompleteListener(new CheckupSyncListener(source, account));
                break;

            default:
                // These reuse locals declared under case 0, which share the switch block's scope.
                // They must be assigned here because the assignments in case 0 do not run on this
                // path.
                owner = this.owner;
                account = this.account;
                country = this.country;
                Iterable oldImmunizations = this.oldRecords;
                source= this.source;

                // Unlike checkup rows, immunization rows can be skipped below, so the fresh list
                // may have fewer entries than the query.
                io.realm.RealmResults<ImmunizationInformationV2> immunizationResults = owner.queryImmunizationInformation(realm);
                List newImmunizationsResult = new ArrayList();
                Date birthDay = account.getBirthday();
                OsResults.a_2 iterator2 = immunizationResults.new a_2();
                while (iterator2.hasNext()){
                    ImmunizationInformationV2 information = (ImmunizationInformationV2) iterator2.next();
                    SolriVia superRecommend = null;
                    // A row with a super index depends on another row. Its parent is looked up
                    // among the records already built in this loop, so the parent row must come
                    // earlier in the query order.
                    if (information.getSuperIndex() != -1){
                        int index = information.getSuperIndex();
                        Iterator solriViaIterator = newImmunizationsResult.iterator();
                        Object obj;
                        while (true) {
                            if (solriViaIterator.hasNext()) {
                                obj = solriViaIterator.next();
                                SolriVia it = (SolriVia)obj;
                                if (it.getInformationIndex() == index) {
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        superRecommend = (SolriVia)obj;
                        if (superRecommend == null){
                            // If no parent record was built, because the parent was skipped or not
                            // yet reached, this row is dropped too.
                            continue;
                        }
                    }

                    // The owner computes all four dates from the birthday, the parent record (null
                    // when there is none) and the row. Each result may be null and is turned into
                    // a Date only when present.
                    org.joda.time.base.AbstractInstant start = owner.computeImmunizationStartDate(birthDay, superRecommend,information);
                    Date recommendedStart = start != null ? start.toDate() : null;
                    org.joda.time.base.AbstractInstant end = owner.computeImmunizationEndDate(birthDay, superRecommend,information);
                    Date recommendedEnd = end != null ? end.toDate() : null;
                    org.joda.time.base.AbstractInstant start2 = owner.computeSecondStartDate(birthDay, superRecommend,information);
                    Date recommendedStart2 = start2 != null ? start2.toDate() : null;
                    org.joda.time.base.AbstractInstant end2 = owner.computeSecondEndDate(birthDay, superRecommend,information);
                    Date recommendedEnd2 = end2 != null ? end2.toDate() : null;
                    // Outside WHO, a row with no start date is dropped. For WHO it is kept, and a
                    // null start then leaves the sorting day null.
                    if (!Intrinsics.areEqual(country, "WHO")){
                        if( recommendedStart == null){
                            continue;
                        }
                    }

                    SolriVia solriVia = new SolriVia(0, 0,0, null,null,null, null,
                            null, null, null, null, null, null, null, null, 32767, null);
                    solriVia.setAccountIndex(account.getIndex());
                    solriVia.setInformationIndex(information.getIndex());
                    solriVia.setDayForSorting(recommendedStart);
                    // With no end date, the day-for-today falls back to the start, so a
                    // single-date recommendation still has a due day.
                    solriVia.setDayForToday(recommendedEnd == null ? recommendedStart : recommendedEnd);
                    solriVia.setRecommendedStartDay(recommendedStart);
                    solriVia.setRecommendedEndDay(recommendedEnd);
                    // The second recommended window is stored as computed, nulls included.
                    solriVia.setRecommendedStartDay2(recommendedStart2);
                    solriVia.setRecommendedEndDay2(recommendedEnd2);
                    solriVia.setCountry(country);
                    solriVia.setTag(information.getImmunizationType());
                    // The record is added before the next row is read, so later rows can find it
                    // as their parent.
                    newImmunizationsResult.add(solriVia);
                }

                //Save to firebase
                // firebase에 저장된 Records중 업데이트 하거나 삭제할 ids를 알아내기 위해서 new ids리스트를 준비.
                com.google.firebase.firestore.WriteBatch firestoreBatch2 = owner.getFirestore().batch();

                Iterable newImmunizations = newImmunizationsResult;
                Iterable mapItems = oldImmunizations;
                // Old and new index lists are built the same way as in the checkup branch.
                Collection ids2 = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(oldImmunizations, 10)));
                Iterator mapIterator = mapItems.iterator();

                Iterator idSumIterator2;
                while(mapIterator.hasNext()) {
                    Object item = mapIterator.next();
                    SolriVia it = (SolriVia)item;
                    Object informationIndex = it.getInformationIndex();
                    ids2.add(informationIndex);
                }

                List oldIds2 = (List)ids2;
                mapItems = newImmunizations;
                ids2 = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(newImmunizations, 10)));
                mapIterator = mapItems.iterator();

                while(mapIterator.hasNext()) {
                    Object item = mapIterator.next();
                    SolriVia it = (SolriVia)item;
                    Object informationIndex = it.getInformationIndex();
                    ids2.add(informationIndex);
                }

                List newIds2 = (List)ids2;
                List idSum2 = CollectionsKt.plus(oldIds2, newIds2);
                Set hashSet2 = new HashSet(idSum2);
                idSumIterator2 = hashSet2.iterator();
                while(idSumIterator2.hasNext()) {
                    // Unboxed straight to int; every index was collected from an int getter.
                    int id = ((Number)idSumIterator2.next()).intValue();
                    Iterable searched = oldImmunizations;
                    Object found = null;
                    Iterator searchIterator = searched.iterator();
                    Object newSolriVia;
                    while(searchIterator.hasNext()) {
                        newSolriVia = searchIterator.next();
                        SolriVia it2 = (SolriVia)newSolriVia;
                        int solriVia = it2.getInformationIndex();
                        if (solriVia == id) {
                            found = newSolriVia;
                            break;
                        }
                    }

                    SolriVia oldSolriVia = (SolriVia)found;
                    searched = newImmunizations;
                    found = null;
                    searchIterator = searched.iterator();

                    while(searchIterator.hasNext()) {
                        newSolriVia = searchIterator.next();
                        SolriVia it3 = (SolriVia)newSolriVia;
                        int newIndex = it3.getInformationIndex();
                        if (newIndex == id) {
                            found = newSolriVia;
                            break;
                        }
                    }

                    SolriVia newSolriVia2 = (SolriVia)found;
                    // Same rules as for checkups: status and memo are never overwritten, and done
                    // or reserved records keep their own dates.
                    if (oldSolriVia != null && newSolriVia2 != null) {
                        HashMap data = newSolriVia2.getData();
                        Map dataMap = data;
                        dataMap.remove("status");
                        dataMap.remove("memo");
                        if (oldSolriVia.getStatus() == SolriVia.Companion.getDO()) {
                            dataMap.remove("dayForSorting");
                            dataMap.remove("doDay");
                        } else if (oldSolriVia.getStatus() == SolriVia.Companion.getRESERVATION()) {
                            dataMap.remove("dayForSorting");
                            dataMap.remove("dayForToday");
                            dataMap.remove("reservationDay");
                        }

                        DocumentReference reference = oldSolriVia.getReference();
                        Intrinsics.checkNotNull(reference);
                        firestoreBatch2.update(reference, dataMap);
                    } else if (oldSolriVia == null && newSolriVia2 != null) {
                        // New immunization records go into the immunizations subcollection rather
                        // than healthCheckups.
                        firestoreBatch2.set(owner.getFirestore().collection("users").document(account.getUid()).collection("immunizations").document(newSolriVia2.getReferenceId()), newSolriVia2, com.google.firebase.firestore.SetOptions.OVERWRITE);
                    } else if (oldSolriVia != null && newSolriVia2 == null) {
                        DocumentReference oldReference = oldSolriVia.getReference();
                        Intrinsics.checkNotNull(oldReference);
                        firestoreBatch2.delete(oldReference);
                    }
                }

                // Both modes report to the same listener type with the same source and account.
                firestoreBatch2.commit().addOnCompleteListener(new CheckupSyncListener(source, account));
        }

    }
}
