// Stand-in for Firebase Auth's internal call that creates a user with e-mail and password.
package authops;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class CreateUserOperation {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public CreateUserOperation(FirebaseAuth auth, String email, String password) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    /** Runs the call on the service for the tenant under the action's name. */
    public Task<AuthResult> execute(FirebaseAuth service, String tenantId, String action) {
        return auth.createUserWithEmailAndPassword(email, password);
    }
}
