/*
 * Completion callback for reading a user document. When the read completes, it starts the avatar
 * upload on the ProfileUpdater with the picture bytes and the name it was built with.
 */
package app.firestore.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.ui.setup.ProfileUpdater;

/**
 * Once the user is read again after an e-mail change, the profile goes on with its picture and
 * name.
 */
public final class ProfileUpdateListener implements OnCompleteListener<DocumentSnapshot> {
    private final ProfileUpdater updater;
    private final byte[] avatar;
    private final String name;

    public ProfileUpdateListener(ProfileUpdater updater, byte[] avatar, String name) {
        this.updater = updater;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        // Runs on any completion, success or failure. The snapshot itself is never read.
        updater.uploadAvatar(avatar, name);
    }
}
