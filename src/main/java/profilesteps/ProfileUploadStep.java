/*
 * Runs as a Task continuation after account creation and returns a task that finishes only when
 * the whole profile chain does. It rethrows the earlier task's failure and uploads the image bytes
 * under the signed-in user's storage reference. It then waits for the upload listener to complete
 * a TaskCompletionSource and runs two ReplyUserContinuation steps in order, first with the name,
 * then with the sign-in type.
 */
package profilesteps;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import app.account.ProfileUploadListener;
import app.channel.AccountType;
import app.data.firestore2.UserRepository;
import app.sync.ReplyUserContinuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Step of the sign-up after the account exists: uploads the profile image, gives the user the
 * name and the image's URL, and for a first sign-up clears what an earlier user left on the
 * device.
 */
public final class ProfileUploadStep implements Continuation {
    public final FirebaseAuth auth;
    public final byte[] profileImage;
    public final String name;
    public final AccountType signInType;

    public ProfileUploadStep(FirebaseAuth auth, byte[] profileImage, String name, AccountType signInType) {
        this.auth = auth;
        this.profileImage = profileImage;
        this.name = name;
        this.signInType = signInType;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Rethrowing makes the returned chain fail with the sign-up's own exception instead of
        // going on.
        if (task.getException() != null) {
            Exception exception = task.getException();
            Intrinsics.checkNotNull(exception);
            throw exception;
        }
        FirebaseUser user = auth.getCurrentUser();
        // The previous step must have signed the user in; otherwise checkNotNull throws here.
        Intrinsics.checkNotNull(user);
        StorageReference reference = UserRepository.Companion.getInstance().getProfileImageRef(user.getUid());
        // Completed with the download URL once the upload ends.
        TaskCompletionSource source = new TaskCompletionSource();
        reference.putBytes(profileImage, new StorageMetadata.Builder().setContentType("image/jpeg").build())
                .addOnCompleteListener(new ProfileUploadListener(source, reference, 1));
        // Each ReplyUserContinuation starts only after the task before it, so the sign-in type
        // step sees the name step finished.
        return source.getTask()
                .continueWithTask(new ReplyUserContinuation(name, user))
                .continueWithTask(new ReplyUserContinuation(signInType, user));
    }
}
