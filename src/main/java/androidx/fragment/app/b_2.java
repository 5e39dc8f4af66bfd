package androidx.fragment.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.account.AccountRepository;

/**
 * A step of a task chain; the constructor's kind decides what target and argument hold.
 */
public final class b_2 implements Continuation, com.google.android.gms.tasks.OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /** After a birthday change: the immunization schedule is fetched again for the new birthday. */
    public b_2(AccountRepository target, Account argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /** After an upload: completes source with the id paired to the download URL, or with the error. */
    public b_2(com.google.android.gms.tasks.TaskCompletionSource target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /** After the review flow was requested: shows the review flow on the activity. */
    public b_2(com.google.android.play.core.review.ReviewManager target, android.app.Activity argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onComplete(Task task) {
        // A failed request shows nothing.
        if (task.isSuccessful()) {
            ((com.google.android.play.core.review.ReviewManager) target).launchReviewFlow((android.app.Activity) argument, (com.google.android.play.core.review.ReviewInfo) task.getResult());
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 1: {
                com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) target;
                if (task.getException() != null) {
                    source.setException(task.getException());
                } else {
                    source.setResult(new app.data.firestore2.DiaryRepository.UploadDiaryPictureData((String) argument, String.valueOf(task.getResult())));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AccountRepository repository = (AccountRepository) target;
                Account account = (Account) argument;
                if (task.getException() != null) {
                    throw task.getException();
                }
                return repository.getEntryRepo().downloadImmunizations(account);
            }
        }
    }
}
