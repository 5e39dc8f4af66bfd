/*
 * Turns a finished Firestore read of a user document into a sorted list of Permission objects. It
 * is a stateless singleton meant to be chained onto the read with continueWith. It rethrows the
 * read's failure, converts each value of the user's permissions map through
 * Permission.Companion.convertToObject, and orders the result with PermissionTimestampComparator.
 */
package app.continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.firestore.PermissionTimestampComparator;

/**
 * Reads the permissions of a user document, in timestamp order; entries that do not convert are
 * left out, and a missing document gives no permissions.
 */
public final class PermissionListContinuation implements Continuation<DocumentSnapshot, List<Permission>> {
    public static final PermissionListContinuation INSTANCE = new PermissionListContinuation();

    private PermissionListContinuation() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Permission> then(Task<DocumentSnapshot> task) throws Exception {
        // A failed read is passed on unchanged, so the chained task fails with the original
        // exception rather than a wrapped one.
        if (task.getException() != null) {
            throw task.getException();
        }
        List<Permission> permissions = new ArrayList<>();
        User user = task.getResult().toObject(User.class);
        if (user != null && user.getPermissions() != null) {
            // Only the map's values are read; its keys play no part in the result or its order.
            for (HashMap<String, Object> map : user.getPermissions().values()) {
                Permission permission = Permission.Companion.convertToObject(map);
                // A value that convertToObject cannot turn into a Permission is dropped silently
                // instead of failing the whole list.
                if (permission != null) {
                    permissions.add(permission);
                }
            }
        }
        // The list is sorted even when empty, and a new list is built on every call.
        permissions.sort(new PermissionTimestampComparator<>());
        return permissions;
    }
}
