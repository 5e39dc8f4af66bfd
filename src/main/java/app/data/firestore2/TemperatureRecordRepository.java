/*
 * Builds temperature-record references and queries, and writes new records. addRecord fills a
 * TemperatureRecord and derives its document from the account's uid and the record's reference id.
 * It then commits the record and its entry-date update in one WriteBatch, so either both are
 * stored or neither is. The queries start from AccountUidQuery over the users collection, filter
 * by the account's index and order by date. getInstance makes one shared instance lazily.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import app.auth2.AccountUidQuery;
import app.data.firestore.FirestoreProvider;

/**
 * Body temperature records under users/{uid}/temperatureRecords, one document per account and
 * minute (TemperatureRecord.getReferenceId), each listed in the monthly entry-date document.
 */
public final class TemperatureRecordRepository {

    /**
     * Holds the instance getInstance creates; it stays null until the first call.
     */
    public static TemperatureRecordRepository instance;

    public TemperatureRecordRepository() {
    }

    /** The one repository, made on first use. */
    public static TemperatureRecordRepository getInstance() {
        TemperatureRecordRepository repository = instance;
        if (repository == null) {
            // The field is checked again inside the lock, so two racing first callers still make a
            // single repository.
            synchronized (TemperatureRecordRepository.class) {
                repository = instance;
                if (repository == null) {
                    repository = new TemperatureRecordRepository();
                    instance = repository;
                }
            }
        }
        return repository;
    }

    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.getFirestore();
    }

    public final FirebaseFirestore getDb() {
        return getFirestore();
    }

    public final DocumentReference createReference(String uid, TemperatureRecord record) {
        // The document id is read from the record, so addRecord fills the account index and date
        // before calling this; two records with the same id replace one another.
        return getFirestore().collection("users").document(uid).collection("temperatureRecords").document(record.getReferenceId());
    }

    /**
     * Writes a new record for the account and adds its date to the entry dates in one batch. Any
     * antipyretics type other than NONE counts as taken.
     */
    public final Task<Void> addRecord(Account account, Date date, double value, int antipyreticsType, String memo) {
        TemperatureRecord record = new TemperatureRecord();
        record.setAccountIndex(account.getIndex());
        record.setDate(date);
        record.setValue(value);
        record.setAntipyreticsType(antipyreticsType);
        // Example: NONE gives takenAntipyretics false, while any other type, even a number not
        // listed, gives true.
        record.setTakenAntipyretics(antipyreticsType != TemperatureRecord.NONE);
        record.setMemo(memo);
        DocumentReference reference = createReference(account.getUid(), record);
        WriteBatch batch = getFirestore().batch();
        batch.set(reference, record);
        // The new record's id is passed in so the entry-date document can refer to it, and the
        // date goes in as a one-element list.
        EntryDatesKt.saveEntryDateDocument(batch, RecordType.TEMPERATURE, account.getUid(), account.getIndex(), reference.getId(), Collections.singletonList(date));
        // The commit is atomic: if either write is rejected the task fails and neither is stored.
        return batch.commit();
    }

    public final Task<Void> add(Account account, Date date, double value, int antipyreticsType, String memo) {
        return addRecord(account, date, value, antipyreticsType, memo);
    }

    /** The account's latest record. */
    public final Query latestRecordQuery(Account account) {
        // Descending date with limit 1 gives the newest record only; the equality filter on
        // accountIndex with orderBy on date needs a composite index in Firestore.
        return AccountUidQuery.query(account, getFirestore().collection("users"), "temperatureRecords")
                .whereEqualTo("accountIndex", account.getIndex())
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1L);
    }

    public final Query getRecordsQuery(Account account) {
        // Gives the same single latest record as latestRecordQuery, not every record.
        return latestRecordQuery(account);
    }

    /** The account's records from the start of the from day to the end of the to day, by date. */
    public final Query getRecordsInRangeQuery(Account account, Date from, Date to) {
        // Example: from and to on the same day give records from that midnight up to, but not
        // including, the next midnight, in the device's time zone.
        return AccountUidQuery.query(account, getFirestore().collection("users"), "temperatureRecords")
                .whereEqualTo("accountIndex", account.getIndex())
                .whereGreaterThanOrEqualTo("date", startOfDay(from, 0))
                .whereLessThan("date", startOfDay(to, 1))
                .orderBy("date");
    }

    /**
     * Truncates to local midnight, then moves by daysLater days; Calendar carries over month and
     * year ends, so the last day of a month plus one gives the first of the next.
     */
    private static Date startOfDay(Date date, int daysLater) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, daysLater);
        return calendar.getTime();
    }
}
