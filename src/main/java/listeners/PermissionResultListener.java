/*
 * Exactly one of shared and level is set, chosen by the constructor, and onComplete completes only
 * that one. The method finds the first permission whose owner equals the owner uid. It then either
 * reports whether such a permission was found, or picks the field of that permission that matches
 * alarmType.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.List;

import app.channel.LocalNotifications;

/**
 * Reads the signed-in user's permissions for the data of another user (the owner): either whether
 * the user has any permission from the owner, or the user's permission level for the kind of an
 * alarm (birthday: account; immunization alarms: immunization; checkup alarms: health checkup),
 * NONE when the owner shares nothing. A failed read fails the source.
 */
public final class PermissionResultListener implements OnCompleteListener<List<Permission>> {
    /**
     * Set only by the owner constructor; being non-null is what selects the yes-or-no answer in
     * onComplete.
     */
    private final TaskCompletionSource<Boolean> shared;
    private final String owner;
    private final TaskCompletionSource<Integer> level;
    private final LocalNotifications.AlarmData alarmData;

    public PermissionResultListener(TaskCompletionSource<Boolean> source, String owner) {
        this.shared = source;
        this.owner = owner;
        this.level = null;
        this.alarmData = null;
    }

    /**
     * The owner comes from alarmData.uid, so a null alarmData throws NullPointerException here.
     */
    public PermissionResultListener(TaskCompletionSource<Integer> source, LocalNotifications.AlarmData alarmData) {
        this.shared = null;
        this.owner = alarmData.uid;
        this.level = source;
        this.alarmData = alarmData;
    }

    @Override
    public void onComplete(Task<List<Permission>> task) {
        if (task.getException() != null) {
            if (shared != null) {
                shared.setException(task.getException());
            } else {
                level.setException(task.getException());
            }
            return;
        }
        Permission permission = null;
        for (Permission candidate : task.getResult()) {
            // owner is the receiver of equals, so a permission whose getOwner is null simply does
            // not match.
            if (owner.equals(candidate.getOwner())) {
                permission = candidate;
                // Only the first match counts; later entries for the same owner are ignored.
                break;
            }
        }
        if (shared != null) {
            shared.setResult(permission != null);
            return;
        }
        // Example: alarmType 4 with a matching permission yields getImmunization(); alarmType 7,
        // or no matching permission, yields NONE.
        int result = Permission.NONE;
        if (permission != null) {
            switch (alarmData.alarmType) {
                case 1:
                    result = permission.getAccount();
                    break;
                case 2:
                case 4:
                    result = permission.getImmunization();
                    break;
                case 3:
                case 5:
                    result = permission.getSolriVia();
                    break;
                default:
                    break;
            }
        }
        level.setResult(result);
    }
}
