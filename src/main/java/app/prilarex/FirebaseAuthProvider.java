/*
 * Function0 that returns FirebaseAuth.getInstance(). Its shared instance is passed to LazyKt.lazy,
 * so the lookup runs on the first getValue.
 */
package app.prilarex;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
