/*
 * Saves profile changes for the signed-in Firebase user, with saveProfile as the entry point. When
 * the first string is non-null, it fetches the user's sign-in providers, runs ActionDispatcher on
 * that result, and hands the picture bytes and the name to MultiKindCompleteListener. When the
 * first string is null, it goes straight to uploadAvatar. uploadAvatar optionally uploads the
 * bytes as JPEG to the user's profile image location, then chains ReplyUserContinuation with the
 * name and ProfileSaveResult. Both services are fetched lazily on first use.
 */
package app.ui.setup;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;

import java.lang.ref.WeakReference;

import app.account.AccountRepository;
import app.account.ProfileUploadListener;
import app.data.firestore2.UserRepository;
import app.dispatch2.ActionDispatcher;
import app.firestore.callbacks.MultiKindCompleteListener;
import app.sync.ReplyUserContinuation;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageMetadata;
import app.ui.MiscUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileUpdater {
    public final Lazy service = LazyKt.lazy(AppServiceProvider.instance);
    public final Lazy auth = LazyKt.lazy(AuthProvider.instance);
    public WeakReference<ProfileActivity> activity;

    public final FirebaseAuth getAuth() {
        return (FirebaseAuth) this.auth.getValue();
    }

    /**
     * bArr may be null to keep the current picture, and str is passed on to ReplyUserContinuation.
     * A user must be signed in, because checkNotNull throws otherwise.
     */
    public final void uploadAvatar(byte[] bArr, String str) {
        FirebaseUser firebaseUser = getAuth().getCurrentUser();
        Intrinsics.checkNotNull(firebaseUser);
        UserRepository store = ((AccountRepository) this.service.getValue()).getStore();
        String uid = firebaseUser.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
        StorageReference profileImageRef = store.getProfileImageRef(uid);
        // The completion source merges both branches into one Task, so the later continuations run
        // the same way whether or not an upload happened. ProfileUploadListener receives this
        // source and the storage reference.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        UploadTask uploadTask;
        if (bArr != null) {
            StorageMetadata.Builder metadata = new StorageMetadata.Builder();
            metadata.setContentType("image/jpeg");
            uploadTask = profileImageRef.putBytes(bArr, metadata.build());
            uploadTask.addOnCompleteListener(new ProfileUploadListener(taskCompletionSource, profileImageRef, 1));
        } else {
            uploadTask = null;
        }
        // Without a new picture the chain continues right away
        if (uploadTask == null) {
            taskCompletionSource.setResult(null);
        }
        Task task = taskCompletionSource.getTask();
        Intrinsics.checkNotNullExpressionValue(task, "{\n            val source\u2026  source.task\n        }()");
        // ProfileSaveResult receives this updater. It runs once the ReplyUserContinuation task
        // completes, whether that task succeeded or failed, because continueWith does not filter
        // on success.
        task.continueWithTask(new ReplyUserContinuation(str, firebaseUser)).continueWith(new ProfileSaveResult(this));
    }

    public final void saveProfile(String str, byte[] bArr, String str2) {
        // A null first argument skips the provider lookup. For example, saveProfile(null, bytes,
        // "Lee|Sam") becomes uploadAvatar(bytes, "Lee|Sam").
        if (str == null) {
            uploadAvatar(bArr, str2);
        } else {
            FirebaseUser currentUser = getAuth().getCurrentUser();
            Intrinsics.checkNotNull(currentUser);
            MiscUtils.fetchProvidersTask(currentUser, getAuth()).continueWithTask(new ActionDispatcher(str)).addOnCompleteListener(new MultiKindCompleteListener(this, bArr, str2));
        }
    }

    public static final class AuthProvider extends Lambda<FirebaseAuth> implements Function0<FirebaseAuth> {
        public static final AuthProvider instance = new AuthProvider();

        public AuthProvider() {
            super(0);
        }

        @Override
        public final FirebaseAuth invoke() {
            return FirebaseAuth.getInstance();
        }
    }

    public static final class AppServiceProvider extends Lambda<AccountRepository> implements Function0<AccountRepository> {
        public static final AppServiceProvider instance = new AppServiceProvider();

        public AppServiceProvider() {
            super(0);
        }

        @Override
        public final AccountRepository invoke() {
            return AccountRepository.Companion.getInstance();
        }
    }
}
