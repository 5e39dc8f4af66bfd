/*
 * Holds the captured values for two jobs that share one set of fields: writing a record edit into
 * a Firestore WriteBatch, and, as a Tasks Continuation, turning an upload's Uri result into an
 * account update. The second constructor fixes variant 2 and stores an AccountRepository and an
 * Account, which then() casts back. The first constructor stores a DocumentReference and a MiveVo,
 * which applyRecord casts back. Because reference and previous are typed Object, calling the
 * method that does not match the constructor used fails with ClassCastException. The fields are
 * reused: name carries the memo, birthdayOffset the amount and birthday the start time.
 */
package app.data.firestore2;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.account.AccountRepository;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.SetOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class AccountSaveContinuation
        implements Continuation {

    /**
     * In applyRecord, 0 selects the plain edit and every other value, 2 included, selects the edit
     * that also clears the pause fields.
     */
    public final int variant;
    /**
     * A DocumentReference for record edits or an AccountRepository for account updates; previous
     * holds the matching MiveVo or Account.
     */
    public final Object reference;
    public final Object previous;
    public final String name;
    public final int birthdayOffset;
    public final Date birthday;

    /**
     * The record constructor stores amount in birthdayOffset, memo in name and startTime in
     * birthday, so applyRecord reads them back from those fields.
     */
    public AccountSaveContinuation(DocumentReference reference, MiveVo oldRecord, int amount, String memo, Date startTime, int variant) {
        this.variant = variant;
        this.reference = reference;
        this.previous = oldRecord;
        this.birthdayOffset = amount;
        this.name = memo;
        this.birthday = startTime;
    }

    public AccountSaveContinuation(String name, Date birthday, int birthdayOffset, AccountRepository repository, Account oldAccount) {
        this.variant = 2;
        this.name = name;
        this.birthday = birthday;
        this.birthdayOffset = birthdayOffset;
        this.reference = repository;
        this.previous = oldAccount;
    }

    /**
     * Adds two writes to the batch and leaves committing to the caller.
     */
    public void applyRecord(WriteBatch batch) {
        switch (variant) {
            case 0: {
                DocumentReference reference = (DocumentReference) this.reference;
                MiveVo miveVo = (MiveVo) previous;
                int amount = birthdayOffset;
                String memo = name;
                Date date = birthday;
                Intrinsics.checkParameterIsNotNull(reference, "$reference");
                Intrinsics.checkParameterIsNotNull(miveVo, "$oldRecord");
                Intrinsics.checkParameterIsNotNull(memo, "$memo");
                Intrinsics.checkParameterIsNotNull(date, "$startTime");
                // The merge-set writes the old record first, so the document exists when the
                // update below runs; a batched update on a missing document fails the whole
                // commit.
                batch.set(reference, miveVo, SetOptions.merge());
                // Overwrites only the edited fields and lets the server fill in timestamp at
                // commit time.
                batch.update(reference, "amount", amount, "memo", memo, "startTime", date, "timestamp", FieldValue.serverTimestamp());
                return;
            }
            default: {
                DocumentReference reference = (DocumentReference) this.reference;
                MiveVo miveVo = (MiveVo) previous;
                int amount = birthdayOffset;
                String memo = name;
                Date date = birthday;
                Intrinsics.checkParameterIsNotNull(reference, "$reference");
                Intrinsics.checkParameterIsNotNull(miveVo, "$oldRecord");
                Intrinsics.checkParameterIsNotNull(memo, "$memo");
                Intrinsics.checkParameterIsNotNull(date, "$startTime");
                batch.set(reference, miveVo, SetOptions.merge());
                // Same as variant 0, but also sets pauseTime to null and replaces allPauseTimes
                // with an empty list.
                batch.update(reference, "amount", amount, "memo", memo, "startTime", date, "pauseTime", null, "allPauseTimes",
                        new ArrayList<>(), "timestamp", FieldValue.serverTimestamp());
                return;
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        String name = this.name;
        Date birthday = this.birthday;
        int offset = this.birthdayOffset;
        AccountRepository repository = (AccountRepository) this.reference;
        Account previousAccount = (Account) this.previous;

        Intrinsics.checkParameterIsNotNull(name, "$name");
        Intrinsics.checkParameterIsNotNull(birthday, "$birthday");
        Intrinsics.checkParameterIsNotNull(repository, "this$0");
        Intrinsics.checkParameterIsNotNull(previousAccount, "$oldAccount");
        Intrinsics.checkParameterIsNotNull(task, "it");

        // Rethrowing the task's exception makes the continuation's own task fail with the same
        // cause, so no account write is attempted.
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            throw exception;
        }
        // A null Uri leaves path null, and the picture field is then written as null.
        Uri uri = (Uri) task.getResult();
        String path;
        if (uri != null) {
            path = uri.toString();
        } else {
            path = null;
        }

        // These five fields are always written. For example, a non-null Uri gives six entries,
        // with thumbnail also set to null, while a null Uri gives five entries and leaves
        // thumbnail as stored.
        Pair[] pair2Arr2 = new Pair[5];
        pair2Arr2[0] = new Pair<>("name", name);
        pair2Arr2[1] = new Pair<>("picture", path);
        pair2Arr2[2] = new Pair<>("birthday", birthday);
        pair2Arr2[3] = new Pair<>("birthdayOffset", offset);
        pair2Arr2[4] = new Pair<>("timestamp", FieldValue.serverTimestamp());

        HashMap map = MapsKt.hashMapOf(pair2Arr2);
        // a new picture clears the stored thumbnail
        if (path != null) {
            map.put("thumbnail", null);
        }
        // The update is made against the Account captured at construction.
        return repository.updateAccount(previousAccount, map);
    }
}
