package app.prilarex;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that supplies the FirebaseAuth instance; the shared INSTANCE is used by
 * PrilaRexRoomListener.
 */
public final class AuthInstanceFactory extends Lambda implements Function0 {
    public static final AuthInstanceFactory INSTANCE;

    public AuthInstanceFactory() {
        super(0);
    }

    @Override
    public final FirebaseAuth invoke() {
        return FirebaseAuth.getInstance();
    }

    static {
        AuthInstanceFactory factory = new AuthInstanceFactory();
        INSTANCE = factory;
    }
}
