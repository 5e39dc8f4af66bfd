/*
 * Fills a WriteBatch with the writes that save an edited record and its entry dates. applyUpdate
 * first merges the old record into the document, then overwrites the status, amount, memo, start
 * and end times and a server timestamp. It then passes the record's dates to saveEntryDates under
 * RecordType.LIVING. Every input is captured at construction, and committing the batch is left to
 * the caller.
 */
package app.data.firestore2;

import com.google.firebase.firestore.DocumentReference;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.Date;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.SetOptions;
import kotlin.jvm.internal.Intrinsics;
import app.ui.MediaUtilsKt;

public final class MiveVoUpdate {

    public final DocumentReference recordReference;
    public final MiveVo oldRecord;
    public final int status;
    public final int amount;
    public final String memo;
    public final Date startTime;
    public final Date endTime;

    public MiveVoUpdate(DocumentReference recordReference, MiveVo oldRecord, int status, int amount, String memo, Date startTime, Date endTime) {
        this.recordReference = recordReference;
        this.oldRecord = oldRecord;
        this.status = status;
        this.amount = amount;
        this.memo = memo;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Throws before touching the batch when the reference, old record, memo or either date is
     * null.
     */
    public final void applyUpdate(WriteBatch batch) {
        DocumentReference reference = recordReference;
        MiveVo record = oldRecord;
        int status = this.status;
        int amount = this.amount;
        String string = memo;
        Date date = startTime;
        Date date2 = endTime;
        Intrinsics.checkParameterIsNotNull(reference, "$recordReference");
        Intrinsics.checkParameterIsNotNull(record, "$oldRecord");
        Intrinsics.checkParameterIsNotNull(string, "$memo");
        Intrinsics.checkParameterIsNotNull(date, "$startTime");
        Intrinsics.checkParameterIsNotNull(date2, "$endTime");
        // Merge-setting the old record first makes sure the document exists when the update below
        // runs.
        batch.set(reference, record, SetOptions.MERGE);
        batch.update(reference, "status", status, "amount", amount, "memo", string, "startTime", date, "endTime", date2, "timestamp", FieldValue.serverTimestamp());
        RecordType recordType = RecordType.LIVING;
        String uid = record.getUid();
        // The old record must carry a uid; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(uid);
        int accountIndex = record.getAccountIndex();
        String id = reference.getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "recordReference.id");
        // Passes the old record's start time as a one-element list, and the new start and end
        // times as a two-element list.
        EntryDatesKt.saveEntryDates(batch, recordType, uid, accountIndex, id, MediaUtilsKt.singletonListOf(record.getStartTime()), MediaUtilsKt.listOfElements(new Date[]{date, date2}));
    }

}
