// Stand-in for the app's server function deleteUser (its code can't be had), written from its caller
// RemoveUserConfirmHandler: the request {uid} names the user to remove; the user's documents (users/{uid} and all under
// it) go from the Firestore stand-in and the account from the Auth stand-in, and the answer is the Boolean that
// BooleanResultContinuation reads: true once removed, false when there is no such account. The caller signs out itself.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AccountStore;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

final class DeleteUser {
    private DeleteUser() {
    }

    static Task<HttpsCallableResult> call(Object data) {
        String uid = (String) ((Map<?, ?>) data).get("uid");
        if (AccountStore.getUser(uid) == null) {
            return Tasks.forResult(new HttpsCallableResult(false));
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        return firestore.recursiveDelete(firestore.collection("users").document(uid)).continueWith(task -> {
            if (!task.isSuccessful()) {
                throw task.getException();
            }
            AccountStore.deleteUser(uid);
            return new HttpsCallableResult(true);
        });
    }
}
