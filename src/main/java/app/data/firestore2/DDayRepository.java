/*
 * Builds a fixed schedule of 35 d-day milestones for a child account from its birthday. The
 * schedule is either returned as unsaved DDay objects or written to Firestore in one batch. Each
 * milestone's document id joins the account index and the raw offset, so one account always maps
 * to the same 35 documents under its dDays collection. A lazily created shared instance is reached
 * through getInstance.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.data.firestore.BaseData;
import com.briberix.www.parentingdiary.data.firestore.DDay;
import com.briberix.www.parentingdiary.data.realm.Account;

import java.util.ArrayList;
import java.util.List;

import app.ui.DateConverter;
import app.ui.ListUtils;
import app.data.firestore.FirestoreProvider;
import app.tasks3.TaskCallback;
import app.auth2.AccountUidQuery;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.SetOptions;
import org.joda.time.DateTime;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DDayRepository {
    public static DDayRepository instance;
    public static final Companion Companion = new Companion(null);

    public static DDayRepository getInstance() {
        return Companion.getInstance();
    }

    public DDayRepository() {
    }

    /**
     * Builds 35 DDay objects with their references already set, but writes nothing; the caller
     * decides when to save them. The uid argument selects the users/{uid}/dDays collection.
     */
    public final List<DDay> createDDays(Account account, String uid) {
        // Positive entries are day offsets, negative entries are year offsets.
        Integer[] integers = new Integer[35];
        integers[0] = 10;
        integers[1] = 30;
        integers[2] = 50;
        integers[3] = 100;
        integers[4] = 200;
        integers[5] = 300;
        integers[6] = -1;
        integers[7] = 400;
        integers[8] = 500;
        integers[9] = 600;
        integers[10] = 700;
        integers[11] = -2;
        integers[12] = 800;
        integers[13] = 900;
        integers[14] = 1000;
        integers[15] = -3;
        integers[16] = 1100;
        integers[17] = 1200;
        integers[18] = 1300;
        integers[19] = 1400;
        integers[20] = -4;
        integers[21] = 1500;
        integers[22] = 1600;
        integers[23] = 1700;
        integers[24] = 1800;
        integers[25] = -5;
        integers[26] = 1900;
        integers[27] = 2000;
        integers[28] = -6;
        integers[29] = -7;
        integers[30] = -8;
        integers[31] = 3000;
        integers[32] = -9;
        integers[33] = -10;
        integers[34] = 4000;
        ArrayList list = new ArrayList<>();

        for (int i = 0; i < 35; i++) {
            int offset = integers[i].intValue();
            // Example: with account index 3, offset 100 gives the birthday plus 100 days under id
            // "3_100", and offset -2 gives the birthday plus two years under id "3_-2". Math.abs
            // turns the negative year marker back into a count of years.
            DateTime date = offset < 0
                    ? androidx.activity.t_2.h(DateConverter.toDateTime(account.getBirthday())).plusYears(Math.abs(offset))
                    : androidx.activity.t_2.h(DateConverter.toDateTime(account.getBirthday())).plusDays(offset);
            // Every milestone gets an empty string and true for its remaining fields; saveDDays
            // uses the same values.
            BaseData data = new DDay(account.getIndex(), account.getBirthday(), date.toDate(), "", true, null);
            int index = account.getIndex();
            data.setReference(this.getFirestore().collection("users").document(uid).collection("dDays").document(index + "_" + offset));
            list.add(data);
        }

        return list;
    }

    public final Task<com.briberix.www.parentingdiary.data.firestore.Account> saveDDays(com.briberix.www.parentingdiary.data.firestore.Account account) {
        // Only the one account is wrapped in the list, so the outer loop below runs exactly once.
        Iterable accounts = ListUtils.listOf(account);
        // Positive entries are day offsets, negative entries are year offsets.
        Integer[] integers = {10, 30, 50, 100, 200, 300, -1, 400, 500, 600, 700, -2, 800, 900, 1000, -3, 1100, 1200,
                1300, 1400, -4, 1500, 1600, 1700, 1800, -5, 1900, 2000, -6, -7, -8, 3000, -9, -10, 4000};
        // All 35 writes go into one batch, so they commit together or not at all.
        WriteBatch batch = this.getFirestore().batch();

        for (com.briberix.www.parentingdiary.data.firestore.Account item : (Iterable<com.briberix.www.parentingdiary.data.firestore.Account>) accounts) {
            for (int i = 0; i < 35; i++) {
                int offset = integers[i].intValue();
                DateTime date = offset < 0
                        ? androidx.activity.t_2.h(DateConverter.toDateTime(item.getBirthday())).plusYears(Math.abs(offset))
                        : androidx.activity.t_2.h(DateConverter.toDateTime(item.getBirthday())).plusDays(offset);
                // The collection comes from AccountUidQuery.query, not from the account's uid
                // directly. The ids match createDDays, so saving again targets the same 35
                // documents.
                batch.set(AccountUidQuery.query(item, this.getFirestore().collection("users"), "dDays").document(item.getIndex() + "_" + offset),
                        new DDay(item.getIndex(), item.getBirthday(), date.toDate(), "", true, null),
                        SetOptions.OVERWRITE);
            }
        }

        // The commit task is continued through a TaskCallback built with the account that was
        // passed in.
        Task task = batch.commit().continueWithTask(new TaskCallback(account));
        return task;
    }

    public final DocumentReference getDDaysReference(com.briberix.www.parentingdiary.data.firestore.Account account) {
        return this.getFirestore().collection("users").document(account.getUid()).collection("dDays").document();
    }

    /** The account's d-days, users/{uid}/dDays. */
    public final CollectionReference forAccount(com.briberix.www.parentingdiary.data.firestore.Account account) {
        return this.getFirestore().collection("users").document(account.getUid()).collection("dDays");
    }

    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.INSTANCE.getFirestore();
    }

    public DDayRepository(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked creation: the unlocked read avoids locking once the instance exists, and
         * the second read inside the lock stops two threads from each creating one.
         */
        public final DDayRepository getInstance() {
            DDayRepository repository = DDayRepository.instance;
            if (repository == null) {
                synchronized (this) {
                    repository = DDayRepository.instance;
                    if (repository == null) {
                        repository = new DDayRepository(null);
                        DDayRepository.instance = repository;
                    }
                }
            }
            return repository;
        }
    }
}
