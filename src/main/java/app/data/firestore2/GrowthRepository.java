/*
 * Saves one day's growth measurements for an account to Firestore. saveGrowthRecords builds a
 * single data map from the type and value pairs, then adds either a body mass index entry or its
 * removal. It writes that map and the growth entry-date document in one batch, so once committed
 * both appear or neither does. The record's document id comes from SelteRex, using the account
 * index and the date. The repository is a lazily made shared instance.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.data.firestore.FirestoreProvider;
import app.ui.ListUtils;

public final class GrowthRepository {

    public static GrowthRepository instance;
    public static final Companion Companion = new Companion(null);

    /** The one repository, made on first use. */
    public static GrowthRepository getInstance() {
        GrowthRepository repository = instance;
        if (repository == null) {
            synchronized (GrowthRepository.class) {
                repository = instance;
                if (repository == null) {
                    repository = new GrowthRepository();
                    instance = repository;
                }
            }
        }
        return repository;
    }


    public GrowthRepository() {
    }


    /**
     * An empty list returns a finished task with a null result and writes nothing. Otherwise the
     * merge set leaves fields not in the map untouched, and the entry-date field is named after
     * the record document's id.
     */
    public final Task<Void> saveGrowthRecords(Account account, Date date, List<Pair<Integer, Double>> recordTypesAndValues) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(recordTypesAndValues, "recordTypesAndValues");
        if(recordTypesAndValues.isEmpty()) {
            Task task = Tasks.forResult(null);
            Intrinsics.checkNotNullExpressionValue(task, "forResult(null as Void?)");
            return task;
        }
        String referenceId = SelteRex.Companion.getReferenceId(account.getIndex(), date);
        DocumentReference recordReference = this.getRecordReference(account.getUid(), referenceId);
        HashMap<String, Object> data = this.buildGrowthData(account.getIndex(), date, recordTypesAndValues);
        WriteBatch batch = this.getFirestore().batch();
        batch.set(recordReference, data, SetOptions.MERGE);
        RecordType recordType = RecordType.GROWTH;
        String uid = account.getUid();
        int accountIndex = account.getIndex();
        String id = recordReference.getId();
        Intrinsics.checkNotNullExpressionValue(id, "recordReference.id");
        // A one-date list files the record in the growth document for its UTC year.
        EntryDatesKt.saveEntryDateDocument(batch, recordType, uid, accountIndex, id, ListUtils.singletonListOf(date));
        Task<Void> task = batch.commit();
        Intrinsics.checkNotNullExpressionValue(task, "batch.commit()");
        return task;
    }

    public final Task<Void> addRecord(Account account, Date date, List<Pair<Integer, Double>> recordTypesAndValues) {
        return saveGrowthRecords(account, date, recordTypesAndValues);
    }

    /**
     * Each non-null value is merged in through SelteRex.getDataToSet; null values are skipped and
     * count as missing. Type 0 is kept as the height and type 1 as the weight, and a later pair of
     * the same type replaces an earlier one. Other types only contribute their own data.
     */
    public final HashMap<String, Object> buildGrowthData(int accountIndex, Date date, List<Pair<Integer, Double>> recordTypesAndValues) {
        HashMap data = new HashMap<>();
        Iterator<Pair<Integer, Double>> iterator = recordTypesAndValues.iterator();
        Number height = null;
        Number weight = null;
        while (iterator.hasNext()) {
            Pair pair = iterator.next();
            int recordType = ((Number) pair.getFirst()).intValue();
            Number value = (Double) pair.getSecond();
            if (value != null) {
                double doubleValue = value.doubleValue();
                data.putAll(SelteRex.Companion.getDataToSet(recordType, accountIndex, date, doubleValue));
                if (recordType != 0) {
                    if (recordType != 1) {
                        continue;
                    }
                    weight = doubleValue;
                    continue;
                }
                height = doubleValue;
            }
        }
        // Record type 3 is derived from height in centimetres and weight: weight / (height in metres)^2.
        HashMap<String, Object> dataToSet;
        if (height != null && weight != null) {
            // For height 160 and weight 64, the height is 1.6 metres, 1.6 times 1.6 is 2.56, and
            // 64 divided by 2.56 gives 25.0.
            double heightInMeters = height.doubleValue() / 100.0;
            double bodyMassIndex = weight.doubleValue() / (heightInMeters * heightInMeters);
            dataToSet = SelteRex.Companion.getDataToSet(3, accountIndex, date, bodyMassIndex);
        } else {
            // Without both values, the map from getDataToDelete(3) is merged instead, so type 3
            // gets no new value.
            dataToSet = SelteRex.Companion.getDataToDelete(3);
        }
        // This is put last, so any keys it shares with earlier entries replace them.
        data.putAll(dataToSet);
        return data;
    }

    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.INSTANCE.getFirestore();
    }

    /**
     * Growth records live at users/uid/growthRecords/recordId.
     */
    public final DocumentReference getRecordReference(String uid, String recordId) {
        return this.getFirestore().collection("users").document(uid).collection("growthRecords").document(recordId);
    }

    public GrowthRepository(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
