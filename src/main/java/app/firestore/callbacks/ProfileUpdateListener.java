package app.firestore.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.setup.ProfileUpdater;

/**
 * Once the user is read again after an e-mail change, the profile goes on with its picture and
 * name.
 */
public final class ProfileUpdateListener implements OnCompleteListener<Object> {
    private final ProfileUpdater updater;
    private final byte[] avatar;
    private final String name;

    public ProfileUpdateListener(ProfileUpdater updater, byte[] avatar, String name) {
        this.updater = updater;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    public void onComplete(Task<Object> task) {
        updater.uploadAvatar(avatar, name);
    }
}
