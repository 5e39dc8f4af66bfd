// Stand-in for Firebase Auth's internal call that sends the password-reset e-mail.
package authtasks;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

public final class PasswordResetEmailRequest {
    private final FirebaseAuth auth;
    private final String email;
    private final ActionCodeSettings settings;

    public PasswordResetEmailRequest(FirebaseAuth auth, String email, ActionCodeSettings settings) {
        this.auth = auth;
        this.email = email;
        this.settings = settings;
    }

    /** Runs the request on the service for the tenant under the action's name. */
    public Task<Void> execute(FirebaseAuth service, String tenantId, String action) {
        return auth.sendPasswordResetEmail(email, settings);
    }
}
