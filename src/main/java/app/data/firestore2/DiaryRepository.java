/*
 * Builds the Firestore queries and Cloud Storage paths for diary entries, and uploads diary
 * pictures. getInstance lazily makes one shared instance, using double-checked locking on the
 * class. Diary queries start from AccountUidQuery on the diaries subcollection under users. Unless
 * the account index is 1000, they then filter by accountIndex. uploadPictures launches one
 * UploadPictureContinuation coroutine per picture, each with its own TaskCompletionSource. It
 * returns a task that finishes once every one of those tasks has finished.
 */
package app.data.firestore2;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import app.data.firestore.FirestoreProvider;
import app.auth2.AccountUidQuery;
import app.ui.DateConverter;

public final class DiaryRepository {

    /**
     * Holds the shared repository once getInstance has made it, and is null until then.
     */
    public static DiaryRepository instance;
    public static final Companion Companion = new Companion(null);

    /** The one repository, made on first use. */
    public static DiaryRepository getInstance() {
        DiaryRepository repository = instance;
        if (repository == null) {
            synchronized (DiaryRepository.class) {
                // The value is read again inside the lock, so two threads that both saw null still
                // create only one repository.
                repository = instance;
                if (repository == null) {
                    repository = new DiaryRepository();
                    instance = repository;
                }
            }
        }
        return repository;
    }


    /**
     * Obtained when the repository is built and used for every picture path.
     */
    public final FirebaseStorage storage = FirebaseStorage.getInstance();

    public DiaryRepository() {
    }

    public final FirebaseFirestore getFirestore() {
        return FirestoreProvider.INSTANCE.getFirestore();
    }

    /**
     * Returns the diaries from startDate through endDate, ordered by date. Both bounds pass
     * through DateConverter.toDateTime and t_2.h. The upper bound is then moved on by one day and
     * used with whereLessThan. For an end on day 5 the query keeps dates below day 6, so every
     * record on day 5 is included.
     */
    public final Query getDiariesQuery(Account account, Date startDate, Date endDate) {
        Date startOfRange;
        Date endOfRange;
        Query gRef = AccountUidQuery.query(account, this.getFirestore().collection("users"), "diaries");
        // Index 1000 skips the accountIndex filter.
        if(account.getIndex() != 1000) {
            startOfRange =androidx.activity.t_2.h(DateConverter.toDateTime(startDate)).toDate();
            endOfRange =androidx.activity.t_2.h(DateConverter.toDateTime(endDate)).plusDays(1).toDate();
            // The equality filter comes first, then the range and orderBy on the same date field,
            // which Firestore requires when a range filter is combined with ordering.
            gRef =gRef.whereEqualTo("accountIndex", Integer.valueOf(account.getIndex())).whereGreaterThanOrEqualTo("date", startOfRange).whereLessThan("date", endOfRange).orderBy("date");
        }
        else {
            startOfRange =androidx.activity.t_2.h(DateConverter.toDateTime(startDate)).toDate();
            endOfRange =androidx.activity.t_2.h(DateConverter.toDateTime(endDate)).plusDays(1).toDate();
            // Uses the same date range as above, but does not restrict to one account index.
            gRef =gRef.whereGreaterThanOrEqualTo("date", startOfRange).whereLessThan("date", endOfRange).orderBy("date");
        }
        return gRef;
    }

    /**
     * Pictures go under users/uid/diaries/diaryId with .jpg appended. For uid u1, diary d1 and
     * name img, the path is users/u1/diaries/d1/img.jpg.
     */
    public final StorageReference getPictureReference(String uid, String diaryId, String fileName) {
        return storage.getReference("users/" + uid + "/diaries/" + diaryId + "/" + fileName + ".jpg");
    }

    /**
     * Sorting by date descending and keeping one document yields the newest diary. The
     * accountIndex rule is the same as in getDiariesQuery.
     */
    public final Query getLatestDiaryQuery(Account account) {
        Query.Direction descending = Query.Direction.DESCENDING;
        Query gRef = AccountUidQuery.query(account, this.getFirestore().collection("users"), "diaries");
        if(account.getIndex() != 1000) {
            gRef =gRef.whereEqualTo("accountIndex", Integer.valueOf(account.getIndex())).limit(1L).orderBy("date", descending);
        }
        else {
            gRef =gRef.limit(1L).orderBy("date", descending);
        }
        return gRef;
    }

    /**
     * Each pair holds a picture index and its content Uri. The Uri's last path segment becomes the
     * file name; checkNotNull throws if it is missing, and later pictures are then never started.
     * The coroutines run on GlobalScope, so cancelling a caller does not cancel them.
     * whenAllComplete finishes when every task is done, whether it succeeded or failed, so callers
     * must inspect each task. An empty list gives a task that is already finished with an empty
     * list.
     */
    public final Task<List<Task<?>>> uploadPictures(String uid, String diaryId, List<? extends Pair<Integer, ? extends Uri>> pictures) {
        ArrayList tasks = new ArrayList<>();
        for (Pair<Integer, ? extends Uri> picture : pictures) {
            int index = ((Number) picture.getFirst()).intValue();
            Uri pictureUri = picture.getSecond();
            String lastSegment = pictureUri.getLastPathSegment();
            Intrinsics.checkNotNull(lastSegment);
            StorageReference reference = getPictureReference(uid, diaryId, lastSegment);
            // Handed to the coroutine; only its task is kept here and collected for
            // whenAllComplete.
            TaskCompletionSource<UploadDiaryPictureData> source = new TaskCompletionSource<>();
            BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadPictureContinuation(pictureUri, reference, source, index, null));
            Task<UploadDiaryPictureData> task = source.getTask();
            Intrinsics.checkNotNullExpressionValue(task, "source.task");
            tasks.add(task);
        }
        Task task = Tasks.whenAllComplete(tasks);
        Intrinsics.checkNotNullExpressionValue(task, "whenAllComplete(tasks)");
        return task;
    }

    public DiaryRepository(DefaultConstructorMarker marker) {
    }

    /**
     * Holds the result of one upload: the picture index as text and its download URL. hashCode
     * combines the fields as 31 times the index hash plus the URL hash.
     */
    public static final class UploadDiaryPictureData {
        public final String index;
        public final String downloadUrl;

        public UploadDiaryPictureData(String index, String downloadUrl) {
            Intrinsics.checkNotNullParameter(index, "index");
            this.index = index;
            this.downloadUrl = downloadUrl;
        }

        @Override
        public boolean equals(Object other) {
            // The same instance returns true at once; otherwise both fields must match, with
            // null-tolerant comparisons.
            if(this != other) {
                if(!(other instanceof DiaryRepository.UploadDiaryPictureData)) {
                    return false;
                }
                DiaryRepository.UploadDiaryPictureData data = (DiaryRepository.UploadDiaryPictureData) other;
                if(!Intrinsics.areEqual(this.index, data.index)) {
                    return false;
                }
                if(!Intrinsics.areEqual(this.downloadUrl, data.downloadUrl)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.index.hashCode();
            int result = hash * 31;
            hash = this.downloadUrl.hashCode();
            return result + hash;
        }

        @Override
        public String toString() {
            return "UploadDiaryPictureData(index=" + this.index + ", downloadUrl=" + this.downloadUrl + ')';
        }
    }

    /**
     * Has no members; getInstance lives on the outer class.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
