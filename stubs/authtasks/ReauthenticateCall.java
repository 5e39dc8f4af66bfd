// Stand-in for Firebase Auth's internal call that re-authenticates a user with an e-mail credential.
package authtasks;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class ReauthenticateCall {
    private final FirebaseUser user;
    private final EmailAuthCredential credential;

    public ReauthenticateCall(FirebaseAuth auth, boolean withLink, FirebaseUser user, EmailAuthCredential credential) {
        this.user = user;
        this.credential = credential;
    }

    /** Runs the call on the service for the tenant under the action's name. */
    public Task<Void> run(FirebaseAuth service, String tenantId, String action) {
        return user.reauthenticate(credential);
    }
}
