/*
 * Reads and writes a user's living records under users/{uid}/livingRecords in Firestore, and turns
 * Realm settings into one display setting per record status. Record changes that also touch entry
 * dates go in one WriteBatch with the record write, so both commit together. Methods that need an
 * existing record return a failed Task when it has no document reference. Pause, resume and stop
 * share pauseTime and allPauseTimes: pause sets pauseTime, resume moves the elapsed pause into
 * allPauseTimes and clears pauseTime, and stop subtracts every pause from the end time.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.listeners.account.FailedTaskFactory;
import com.briberix.www.parentingdiary.data.realm.MiveVoSetting;

import app.parsing.DeviceTypeResolver;
import app.parsing.NativeLibraryResolver;
import app.mivevo.RecordFormatter;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTime;
import app.data2.AsyncTaskHandler;
import app.ui.DateConverter;
import app.ui.ListUtils;
import io.realm.RealmQuery;
import logging.Loggable;
import app.auth2.AccountUidQuery;
import app.data.firestore.FirestoreProvider;
import ui.datetime.RandomColors;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MiveVoRepository implements Loggable {

    public static MiveVoRepository instance;
    public static final Companion Companion = new Companion();

    /** The one repository, made on first use. */
    public static MiveVoRepository getInstance() {
        MiveVoRepository repository = instance;
        if (repository == null) {
            synchronized (MiveVoRepository.class) {
                // Read again under the lock because another thread may have created the repository
                // between the unlocked check and taking the lock; without this, two instances
                // could exist.
                repository = instance;
                if (repository == null) {
                    repository = new MiveVoRepository();
                    instance = repository;
                }
            }
        }
        return repository;
    }

    public MiveVoRepository() {}

    /**
     * Asked of FirestoreProvider on every call; the repository keeps no Firestore reference of its
     * own.
     */
    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.INSTANCE.get();
    }

    /**
     * Builds one setting per status in MiveVo's status list, starting from built-in defaults
     * and overlaying any stored setting with the same status.
     */
    public final List<com.briberix.www.parentingdiary.data.firestore.MiveVoSetting> buildSettings(
            io.realm.RealmResults<MiveVoSetting> realmSettings) {
        ArrayList<com.briberix.www.parentingdiary.data.firestore.MiveVoSetting> items = new ArrayList<>();

        // Statuses come from MiveVo's list, so the result has one item per listed status, in list
        // order, whether or not a stored setting exists.
        for (int status : MiveVo.Companion.getStatuses()) {
            String name = "";
            String icon = "";
            int color = -1;
            // Defaults kept unless a branch below changes them: input type 2, a 30 minute
            // (1,800,000 ms) maximum and position 6.
            int type = 2;
            long maximumTime = 30 * 60 * 1000L; // 30 minutes
            int position = 6;

            // Fixed statuses are grouped by position, with both sides or both kinds sharing one
            // slot: breast milk 0, bottle 1, baby food 2, pumping 3, defecation and urine 4, sleep
            // 5.
            if (status == MiveVo.Companion.getBREAST_MILK_LEFT()
                    || status == MiveVo.Companion.getBREAST_MILK_RIGHT()) {
                type = 1;
                position = 0;
            } else if (status == MiveVo.Companion.getBOTTLE_BREAST_MILK()
                    || status == MiveVo.Companion.getBOTTLE_POWDERED_MILK()) {
                type = 1;
                position = 1;
            } else if (status == MiveVo.Companion.getBABY_FOODS()) {
                type = 1;
                position = 2;
            } else if (status == MiveVo.Companion.getBREAST_PUMPING_LEFT()
                    || status == MiveVo.Companion.getBREAST_PUMPING_RIGHT()) {
                type = 1;
                position = 3;
            } else if (status == MiveVo.Companion.getDEFECATION()
                    || status == MiveVo.Companion.getURINE()) {
                // Defecation and urine keep the default input type 2 and 30 minute maximum; only
                // their position changes.
                position = 4;
            } else if (status == MiveVo.Companion.getSLEEP()) {
                type = 1;
                // The value is 12 * 60 * 60 * 1000 = 43,200,000 ms, twelve hours, which overrides
                // the 30 minute default for sleep.
                maximumTime = 12 * 60 * 60 * 1000L; // 12 hours
                position = 5;
            } else if (MiveVo.Companion.getCustomizeStatuses().contains(status)) {
                // The base custom status gets a localized bath name, the first random color and
                // the bathtub icon, and keeps input type 2 and position 6.
                if (status == MiveVo.Companion.getCUSTOMIZE()) {
                    name = androidx.fragment.app.AppString.get(R.string.bath, "appCtx.getString(R.string.bath)");
                    color = ((Number) RandomColors.colors.get(0)).intValue();
                    icon = "bathtub";
                } else {
                    // Custom statuses are numbered upward from CUSTOMIZE, so the offset picks the
                    // color and places the item after the six fixed groups; an offset of 2 gives
                    // position 8. An offset past the end of RandomColors.colors throws.
                    int index = status - MiveVo.Companion.getCUSTOMIZE();
                    color = ((Number) RandomColors.colors.get(index)).intValue();
                    type = 0;
                    position = index + 6;
                }
            } else {
                // A status matching none of the groups gets input type -1, no maximum time and
                // position 1000, far beyond any position assigned above.
                type = -1;
                maximumTime = 0L;
                position = 1000;
            }

            com.briberix.www.parentingdiary.data.firestore.MiveVoSetting item =
                    new com.briberix.www.parentingdiary.data.firestore.MiveVoSetting();
            item.setStatus(status);
            item.setName(name);
            item.setIcon(icon);
            item.setColor(color);
            item.setInputType(type);
            item.setMaximumTime(maximumTime);
            item.setPosition(position);

            // A fresh query per status finds its stored setting; if several share the status, the
            // first match is used.
            RealmQuery<MiveVoSetting> query = realmSettings.where();
            query.realm.checkIfValid();
            query.equalTo("status", Integer.valueOf(status));
            MiveVoSetting setting = query.findFirst();
            if (setting != null) {
                // Only custom statuses take the stored name and color, and their icon is blanked,
                // so the base custom status loses its bathtub icon once a stored setting exists.
                // Fixed statuses keep an empty name and icon.
                if (MiveVo.Companion.getCustomizeStatuses().contains(status)) {
                    item.setName(setting.getName());
                    item.setColor(setting.getColor());
                    item.setIcon("");
                }

                // For every status with a stored setting, input type, maximum time and position
                // replace the defaults chosen above.
                item.setInputType(setting.getInputType());
                item.setMaximumTime(setting.getMaximumTime());
                item.setPosition(setting.getPosition());
            }

            items.add(item);
        }

        return items;
    }

    /**
     * Writes only the record, with account index, status and amount set, to a new auto-ID
     * document; unlike addRecord it writes no entry date and uses no batch.
     */
    public final Task<Void> addRecordWithAmount(Account account, int status, int amount) {
        MiveVo record = new MiveVo(account.getIndex(), status);
        record.setAmount(amount);

        return getFirestore().collection("users")
                .document(account.getUid())
                .collection("livingRecords")
                .document()
                .set(record);
    }

    public final Task<Void> addRecord(Account account, int status, int amount, String memo, Date startTime, Date endTime) {
        MiveVo record = new MiveVo(account.getIndex(), status);
        record.setAmount(amount);
        record.setMemo(memo);
        record.setStartTime(startTime);
        record.setEndTime(endTime);

        String accountUid = account.getUid();
        DocumentReference recordReference = getFirestore()
                .collection("users")
                .document(accountUid)
                .collection("livingRecords")
                .document();

        WriteBatch batch = getFirestore().batch();
        // The reference is a new auto-ID document, so MERGE writes the whole record just as a
        // plain set would.
        batch.set(recordReference, record, SetOptions.MERGE);

        // Indexes the new record under its generated ID with both start and end times, in the same
        // batch so record and entry date commit or fail together.
        EntryDatesKt.saveEntryDateDocument(
                batch,
                RecordType.LIVING,
                account.getUid(),
                record.getAccountIndex(),
                recordReference.getId(),
                ListUtils.listOfElements(new Date[]{startTime, endTime})
        );

        return batch.commit();
    }

    /**
     * Deletes the record and updates its entry date in one batch, using the record's own uid and
     * account index; without a reference nothing is written.
     */
    public final Task<Void> deleteRecord(MiveVo record) {
        DocumentReference recordReference = record.getReference();
        if (recordReference == null) {
            return FailedTaskFactory.failedTask("Unable to document reference from MiveVo instance.",
                    "forException(Exception(\"\u2026MiveVo instance.\"))");
        }

        WriteBatch batch = getFirestore().batch();
        batch.delete(recordReference);

        // Only the start time is passed here, whereas addRecord passes start and end.
        EntryDatesKt.saveEntryDate(
                batch,
                RecordType.LIVING,
                record.getUid(),
                record.getAccountIndex(),
                recordReference.getId(),
                ListUtils.singletonListOf(record.getStartTime())
        );

        return batch.commit();
    }

    public final Task<Boolean> stopRecord(MiveVo record, Date stopTime) {
        DocumentReference recordReference = record.getReference();
        if (recordReference == null) {
            return FailedTaskFactory.failedTask("Unable to retrieve document reference from MiveVo instance.",
                    "forException(Exception(\"\u2026MiveVo instance.\"))");
        }

        // A copy, so the record's own pause list is left unchanged.
        ArrayList<Long> newPauseTimes = new ArrayList<>(record.getAllPauseTimes());
        // A record still paused also counts its open pause, from pauseTime to now: paused at 10:20
        // with now at 10:30 adds 600,000 ms.
        if (record.getPauseTime() != null) {
            long newPauseTime = DateTimeUtils.currentTimeMillis();
            newPauseTimes.add(newPauseTime - record.getPauseTime().getTime());
        }

        // The end time is the stop time minus every pause: stopped at 10:30 with pauses of 5 and
        // 10 minutes gives 10:15. Copying stopTime leaves the caller's Date unchanged.
        Date newEndTime = new Date(stopTime.getTime());
        for (Long pauseTime : newPauseTimes) {
            newEndTime.setTime(newEndTime.getTime() - pauseTime);
        }

        // Once the pauses are folded into the end time the list is emptied, so the stop batch
        // receives an empty pause list.
        newPauseTimes.clear();

        // Records shorter than a minute are deleted instead of stopped
        if (newEndTime.getTime() - record.getStartTime().getTime() < 60000L) {
            // Here the document is deleted directly, with no entry date change; a record started
            // at 10:14:30 with that 10:15 end (30 seconds) takes this path. The two paths are told
            // apart by the Boolean each continuation produces.
            Task task = recordReference.delete().continueWith(DeviceTypeResolver.RESULT_FALSE);
            return task;
        }

        FirebaseFirestore firestore = getFirestore();
        // What the stop writes is decided by StopLivingRecordBatch, given the reference, the
        // record, the adjusted end time and the emptied pause list.
        androidx.fragment.app.StopLivingRecordBatch stopBatch = new androidx.fragment.app.StopLivingRecordBatch(recordReference, record, newEndTime, newPauseTimes);
        WriteBatch batch = firestore.batch();
        stopBatch.writeTo(batch);

        Task task = batch.commit().continueWith(NativeLibraryResolver.RESULT_TRUE);
        return task;
    }

    /**
     * Filters on the map key accountIndexes.N, e.g. accountIndexes.2 for index 2. Firestore
     * applies limit after ordering whatever the call order, so this yields the one record with the
     * greatest endTime.
     */
    public final Query fetchLatestRecord(Account account) {
        return AccountUidQuery.query(account, getFirestore().collection("users"), "livingRecords")
                .whereEqualTo(android.support.v4.media.BuilderOfText.of("accountIndexes.").append(account.getIndex()).toString(), Boolean.TRUE)
                .limit(1L)
                .orderBy("endTime", Query.Direction.DESCENDING);
    }

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    public final Query fetchRecordForStatus(Account account, int category) {
        Query recordsQuery = AccountUidQuery.query(account, getFirestore().collection("users"), "livingRecords");
        String accountKey = android.support.v4.media.BuilderOfText.of("accountIndexes.").append(account.getIndex()).toString();
        Boolean isTrue = Boolean.TRUE;
        recordsQuery = recordsQuery.whereEqualTo(accountKey, isTrue);

        // Categories 2 and 3 filter on the isFeeding and isBreastPumping flags and so cover
        // several statuses; 4 to 6 each filter on one exact status.
        if (category == 2) {
            recordsQuery = recordsQuery.whereEqualTo("isFeeding", isTrue);
        } else if (category == 3) {
            recordsQuery = recordsQuery.whereEqualTo("isBreastPumping", isTrue);
        } else if (category == 4) {
            recordsQuery = recordsQuery.whereEqualTo("status", MiveVo.Companion.getDEFECATION());
        } else if (category == 5) {
            recordsQuery = recordsQuery.whereEqualTo("status", MiveVo.Companion.getURINE());
        } else if (category == 6) {
            recordsQuery = recordsQuery.whereEqualTo("status", MiveVo.Companion.getSLEEP());
        } else {
            // A category in the custom list is mapped to its status by RecordFormatter; any other
            // category, 0 and 1 included, adds no filter, so the newest record of any status is
            // returned.
            List<Integer> customCategories = RecordFormatter.customizeStatuses;
            if (customCategories.contains(category)) {
                recordsQuery = recordsQuery.whereEqualTo("status", RecordFormatter.resolveStatus(category, null));
            }
        }

        return recordsQuery.orderBy("startTime", Query.Direction.DESCENDING).limit(1L);
    }

    public final Task<List<MiveVo>> fetchRecords(Account account, MiveVo lastRecord, DateTime from,
            DateTime to, Source source) {
        String uid = account.getUid();

        // lastRecord is optional, but when given it must carry a reference; this is checked before
        // any query starts.
        if (lastRecord != null && lastRecord.getReference() == null) {
            return FailedTaskFactory.failedTask("Reference is null.",
                    "forException(Exception(\"Reference is null.\"))");
        }

        ArrayList tasks = new ArrayList<>();

        // Get currently starting records
        tasks.add(getFirestore().collection("users")
                .document(uid)
                .collection("livingRecords")
                .whereEqualTo("endTime", null)
                .get(source));

        if (to == null) {
            to = new DateTime();
        }

        // The range is widened on both sides so that records around the borders are included
        DateTime beforeFrom = androidx.activity.t_2.h(from).minus(1);
        // Joda's minus(1) and plus(1) move each bound outward by one millisecond, so with the
        // strict upper bound a record starting exactly at the converted end time is still
        // included.
        DateTime afterTo = androidx.activity.t_2.h(to).plus(1);

        // Takes every record of this user starting inside the widened window; neither query
        // filters by account index, and the open-record query has no time bound.
        tasks.add(getFirestore().collection("users")
                .document(uid)
                .collection("livingRecords")
                .whereGreaterThanOrEqualTo("startTime", beforeFrom.toDate())
                .whereLessThan("startTime", afterTo.toDate())
                .get(source));

        // whenAllComplete waits for both queries even if one fails; AsyncTaskHandler receives both
        // outcomes with lastRecord, from and the filled-in to.
        Task result = Tasks.whenAllComplete(tasks).continueWith(new AsyncTaskHandler(lastRecord, from, to));
        return result;
    }

    public final Task<Void> pauseRecord(MiveVo record) {
        // Pausing a record that is already paused succeeds at once without writing.
        if (record.getPauseTime() != null) {
            Task task = Tasks.forResult(null);
            return task;
        }

        DocumentReference recordReference = record.getReference();
        if (recordReference == null) {
            return FailedTaskFactory.failedTask("Unable to retrieve document reference from MiveVo instance.",
                    "forException(Exception(\"\u2026MiveVo instance.\"))");
        }

        WriteBatch batch = getFirestore().batch();
        // Writing the record with MERGE first makes sure the document exists, since the update
        // that follows in the same batch would fail on a missing document.
        batch.set(recordReference, record, SetOptions.MERGE);
        // The pause start is the device's current time; the server timestamp is filled in by
        // Firestore when the write is applied.
        batch.update(
                recordReference,
                "pauseTime",
                new Date(),
                "timestamp",
                FieldValue.serverTimestamp()
        );

        return batch.commit();
    }

    public final Query fetchRecordsOfDay(Account account, Date date) {
        // The window runs from one day before to one day after the converted date, two days in
        // all, lower bound included and upper bound excluded.
        Date from = androidx.activity.t_2.h(DateConverter.toDateTime(date)).minusDays(1).toDate();
        Date to = androidx.activity.t_2.h(DateConverter.toDateTime(date)).plusDays(1).toDate();

        return AccountUidQuery.query(account, getFirestore().collection("users"), "livingRecords")
                .whereEqualTo(android.support.v4.media.BuilderOfText.of("accountIndexes.").append(account.getIndex()).toString(), Boolean.TRUE)
                .whereGreaterThanOrEqualTo("startTime", from)
                .whereLessThan("startTime", to)
                .orderBy("startTime");
    }

    // The names other callers use for the query above.

    public final Query query(Account account, Date date) {
        return fetchRecordsOfDay(account, date);
    }

    public final Query queryLivingRecords(Account account, Date date) {
        return fetchRecordsOfDay(account, date);
    }

    public final Task<Void> resumeRecord(MiveVo record) {
        // Resuming a record that is not paused succeeds at once without writing.
        if (record.getPauseTime() == null) {
            Task task = Tasks.forResult(null);
            return task;
        }

        DocumentReference recordReference = record.getReference();
        if (recordReference == null) {
            return FailedTaskFactory.failedTask("Unable to retrieve document reference from MiveVo instance.",
                    "forException(Exception(\"\u2026MiveVo instance.\"))");
        }

        ArrayList<Long> pauseTimes = new ArrayList<>(record.getAllPauseTimes());

        // The pause length is now minus pauseTime: paused at 10:00 and resumed at 10:07 appends
        // 420,000 ms. DateTimeUtils reads Joda's clock, which tests can fix, while pauseRecord
        // stored pauseTime from new Date().
        long systemTime = DateTimeUtils.currentTimeMillis();
        pauseTimes.add(systemTime - record.getPauseTime().getTime());

        WriteBatch batch = getFirestore().batch();
        batch.set(recordReference, record, SetOptions.MERGE);
        // pauseTime is cleared and the duration appended in one update, so the record is never
        // left paused with the pause already counted.
        batch.update(
                recordReference,
                "pauseTime",
                null,
                "allPauseTimes",
                pauseTimes,
                "timestamp",
                FieldValue.serverTimestamp()
        );

        return batch.commit();
    }

    /**
     * Settings live in one fixed document, livingRecordV3, under the user's settings collection.
     */
    public final DocumentReference settingsReference(String uid) {
        return getFirestore().collection("users").document(uid).collection("settings").document("livingRecordV3");
    }

    public final Task<Void> updateRecord(MiveVo record, int status, String memo, Date startTime) {
        DocumentReference recordReference = record.getReference();
        if (recordReference == null) {
            return FailedTaskFactory.failedTask("Unable to retrieve document reference from MiveVo instance.",
                    "forException(Exception(\"\u2026MiveVo instance.\"))");
        }

        Task<Void> task;
        // Start times are compared to the millisecond: mode 0 is passed when unchanged and 1 when
        // moved; what each mode writes is up to AccountSaveContinuation.
        if (record.getStartTime().getTime() == startTime.getTime()) {
            FirebaseFirestore firestore = getFirestore();
            AccountSaveContinuation update = new AccountSaveContinuation(recordReference, record, status, memo, startTime, 0);
            WriteBatch batch = firestore.batch();
            update.applyRecord(batch);
            task = batch.commit();
        } else {
            FirebaseFirestore firestore = getFirestore();
            AccountSaveContinuation update = new AccountSaveContinuation(recordReference, record, status, memo, startTime, 1);
            WriteBatch batch = firestore.batch();
            update.applyRecord(batch);
            task = batch.commit();
        }

        return task;
    }

    public static final class Companion {
        private Companion() {}
    }
}
