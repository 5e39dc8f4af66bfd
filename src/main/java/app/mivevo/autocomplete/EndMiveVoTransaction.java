/*
 * Firestore transaction function that ends an ongoing record. It reads the document and, only if
 * it exists without an endTime, writes the record back with endTime set, pause fields cleared and
 * a server timestamp. In the same transaction it merges the record's start and end dates into a
 * per-user entryDates document keyed by type, account index and dates. Both writes commit or fail
 * together. apply returns TRUE when it ended the record and FALSE when the record was missing or
 * already ended.
 */
package app.mivevo.autocomplete;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.data.firestore2.DateComparator;
import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.RecordType;
import app.ui.MediaUtilsKt;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import app.data.firestore.FirestoreProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

public final class EndMiveVoTransaction implements Transaction.Function<Object> {

    public final DocumentReference reference;
    public final MiveVo record;
    public final Date endTime;

    public EndMiveVoTransaction(DocumentReference reference, MiveVo record, Date endTime) {
        this.reference = reference;
        this.record = record;
        this.endTime = endTime;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference reference = this.reference;
        MiveVo record = this.record;
        Date endTime = this.endTime;
        // Firestore transactions require all reads before any write, so this get comes first.
        DocumentSnapshot snapshot = transaction.get(reference);
        // Only a record that still exists and has not been ended yet is closed.
        if (snapshot.exists() && snapshot.get("endTime") == null) {
            // The update runs after the overwrite in the same transaction, so its endTime, cleared
            // pauses and timestamp replace whatever the record object carried.
            transaction.set(reference, record, SetOptions.OVERWRITE);
            transaction.update(reference,
                    "endTime", endTime,
                    "pauseTime", null,
                    "allPauseTimes", new ArrayList<Date>(),
                    "timestamp", FieldValue.serverTimestamp());
            RecordType recordType = RecordType.LIVING;
            String uid = record.getUid();
            // A null uid throws here, failing the transaction before any write is committed.
            Objects.requireNonNull(uid);
            int accountIndex = record.getAccountIndex();
            String recordKey = reference.getId();
            List<Date> dates = MediaUtilsKt.listOfElements(record.getStartTime(), endTime);
            // Lists with fewer than two entries are used unchanged. Example: start and end both at
            // the same millisecond leave one date after filtering.
            if (dates.size() >= 2) {
                // Drop dates with the same time and sort the rest.
                HashSet<Long> timeStampSet = new HashSet<>();
                ArrayList<Date> filteredList = new ArrayList<>();
                for (Date date : dates) {
                    if (timeStampSet.add(date.getTime())) {
                        filteredList.add(date);
                    }
                }
                dates = CollectionsKt.sortedWith(filteredList, new DateComparator<>());
            }
            // A null key skips the entryDates write, but the record is still ended and TRUE is
            // returned.
            String key = EntryDatesKt.buildEntryDateKey(recordType, accountIndex, dates);
            if (key != null) {
                DocumentReference entryDateRef = FirestoreProvider.INSTANCE.getFirestore()
                        .collection("users")
                        .document(uid)
                        .collection("entryDates")
                        .document(key);
                // MERGE keeps other fields of the shared document, so each record adds or replaces
                // only the field named by its own document id.
                transaction.set(entryDateRef,
                        MapsKt.mapOf(
                                new Pair<>("accountIndex", accountIndex),
                                new Pair<>("type", "living"),
                                new Pair<>(recordKey, dates),
                                new Pair<>("timestamp", FieldValue.serverTimestamp())), SetOptions.MERGE);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
