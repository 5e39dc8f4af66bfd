/*
 * Turns the result of one diary query into Diary objects and passes them to the diary list
 * fragment, together with the account and date the listener was built for. The fragment is reached
 * through the observer's targetRef, which may be null or yield null, so a list that is no longer
 * shown gets nothing. A failed query shows an error toast instead.
 */
package app.firestore.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.diary.ui.DiaryEntryDateObserver;
import app.diary.ui.DiaryListFragment;
import app.extensions.FirestoreSnapshotMapper;
import app.util.AppHelper;

/** Hands the diaries of one account and day, just read, to the diary list if it is still shown. */
public final class DiaryQueryCompleteListener implements OnCompleteListener<QuerySnapshot> {
    private final DiaryEntryDateObserver observer;
    private final Account account;
    private final Date date;

    public DiaryQueryCompleteListener(DiaryEntryDateObserver observer, Account account, Date date) {
        this.observer = observer;
        this.account = account;
        this.date = date;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // Resolved before the error check so the toast can use the fragment's context; a gone
        // fragment gives the toast a null context.
        DiaryListFragment fragment = observer.targetRef != null ? observer.targetRef.get() : null;
        if (task.getException() != null) {
            AppHelper.showErrorToast(task.getException(), fragment != null ? fragment.getContext() : null);
            return;
        }
        if (fragment == null) {
            return;
        }
        List<Diary> diaries = new ArrayList<>();
        // Documents that readDocument maps to null are skipped, so the list can be shorter than
        // the snapshot. An empty snapshot still reaches showDiaries as an empty list.
        for (QueryDocumentSnapshot document : task.getResult()) {
            Diary diary = FirestoreSnapshotMapper.readDocument(document, Diary.class);
            if (diary != null) {
                diaries.add(diary);
            }
        }
        fragment.showDiaries(account, date, diaries);
    }
}
