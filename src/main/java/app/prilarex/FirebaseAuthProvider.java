package app.prilarex;

import com.google.firebase.auth.FirebaseAuth;

import functions.Function0;
import lambdas.Lambda;

/**
 * Supplies the FirebaseAuth instance for lazy initialisation.
 */
public final class FirebaseAuthProvider extends Lambda implements Function0 {
    public static final FirebaseAuthProvider instance = new FirebaseAuthProvider();

    @Override
    public Object invoke() {
        return FirebaseAuth.getInstance();
    }

    public FirebaseAuthProvider() {
        super(0);
    }
}
