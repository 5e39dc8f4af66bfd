/*
 * Chained after a diary document has been deleted, this fires one Storage delete per picture URL
 * the diary holds and joins them. then rethrows the document delete's failure. It derives each
 * picture's bare file name from its download URL and asks DiaryRepository for the reference under
 * the given uid and document id. It returns Tasks.whenAll over those deletes.
 */
package app.data.continuations;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.util.ArrayList;
import java.util.List;

import app.data.firestore2.DiaryRepository;

/**
 * Once a diary's document is deleted, deletes its pictures from storage. The task fails when the
 * document delete failed, and completes when every picture delete has finished.
 */
public final class DiaryDeleteContinuation implements Continuation<Void, Task<Void>> {
    private final Diary diary;
    private final DiaryRepository repository;
    private final String uid;
    private final String documentId;

    public DiaryDeleteContinuation(Diary diary, DiaryRepository repository, String uid, String documentId) {
        this.diary = diary;
        this.repository = repository;
        this.uid = uid;
        this.documentId = documentId;
    }

    @Override
    public Task<Void> then(Task<Void> task) throws Exception {
        if (task.getException() != null) {
            // When the document delete failed, no picture is touched and the returned task fails
            // with that error.
            throw task.getException();
        }
        List<Task<Void>> deletes = new ArrayList<>();
        for (String url : diary.getPictures().values()) {
            // A download URL ends in the storage path, users/{uid}/diaries/{id}/{name}.jpg.
            String path = Uri.parse(url).getLastPathSegment();
            // A URL with no path segment is skipped rather than failing the whole delete.
            if (path == null) {
                continue;
            }
            // Example: a last segment users/u1/diaries/d1/p3.jpg gives p3, because the reference
            // is requested by bare name.
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.endsWith(".jpg")) {
                name = name.substring(0, name.length() - ".jpg".length());
            }
            deletes.add(repository.getPictureReference(uid, documentId, name).delete());
        }
        // An empty picture map gives a task that succeeds at once, while any failed picture delete
        // fails the whole task.
        return Tasks.whenAll(deletes);
    }
}
