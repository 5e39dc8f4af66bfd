/*
 * Holds either the data that stop a living record, written into a caller's batch by writeTo, or,
 * through the diary constructor, a continuation whose then starts the picture upload for a diary.
 * The two uses share no fields: writeTo reads only the record fields, and then reads only the
 * diary fields.
 */
package androidx.fragment.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.Date;
import java.util.List;

import app.data.firestore2.DiaryRepository;
import app.data.firestore2.EntryDatesKt;
import app.data.firestore2.RecordType;
import app.ui.MediaUtilsKt;

/**
 * The writes that stop an ongoing living record: its end time, its pause history as given, no
 * running pause, and the entry dates of its start and end. With the diary constructor, the step
 * of a diary save that uploads the new local pictures once the removed ones are deleted.
 */
public final class StopLivingRecordBatch implements Continuation {
    public final DocumentReference reference;
    public final MiveVo record;
    public final Date endTime;
    public final List<Long> pauseTimes;
    public DiaryRepository repository;
    public String uid;
    public String diaryId;
    public List pictures;

    public StopLivingRecordBatch(DocumentReference reference, MiveVo record, Date endTime, List<Long> pauseTimes) {
        this.reference = reference;
        this.record = record;
        this.endTime = endTime;
        this.pauseTimes = pauseTimes;
    }

    public StopLivingRecordBatch(DiaryRepository repository, String uid, String diaryId, List pictures) {
        // The record fields stay null for this use.
        this((DocumentReference) null, null, null, null);
        this.repository = repository;
        this.uid = uid;
        this.diaryId = diaryId;
        this.pictures = pictures;
    }

    @Override
    public Object then(Task task) {
        // The previous task's result is not read; the upload task becomes the chain's next step.
        return repository.uploadPictures(uid, diaryId, pictures);
    }

    public final void writeTo(WriteBatch batch) {
        // pauseTime is set to null to clear any running pause, pauseTimes is stored as the full
        // pause history, and the timestamp is filled by the server when the batch commits.
        batch.update(reference, "endTime", endTime, "pauseTime", null, "allPauseTimes", pauseTimes,
                "timestamp", FieldValue.serverTimestamp());
        // The entry dates go into the same batch, so they commit together with the end time; the
        // start is passed alone and again together with the end.
        EntryDatesKt.saveEntryDates(batch, RecordType.LIVING, record.getUid(), record.getAccountIndex(), reference.getId(),
                MediaUtilsKt.singletonListOf(record.getStartTime()),
                MediaUtilsKt.listOfElements(new Date[]{record.getStartTime(), endTime}));
    }
}
