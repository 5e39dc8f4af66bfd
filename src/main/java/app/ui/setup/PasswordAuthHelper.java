/*
 * Holds a weak reference to the password activity and two lazily built dependencies: the
 * AccountRepository singleton and the FirebaseAuth instance. Each dependency is created by its
 * provider object on the first getValue call. The weak reference does not keep the activity from
 * being garbage-collected.
 */
package app.ui.setup;

import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.menu.authSettings.PasswordActivity;

import app.account.AccountRepository;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PasswordAuthHelper {
    public WeakReference<PasswordActivity> passwordActivity;
    public final Lazy service = LazyKt.lazy(ServiceProvider.instance);
    public final Lazy auth = LazyKt.lazy(AuthProvider.instance);

    /**
     * super(0) declares the lambda's arity, which matches Function0's zero parameters, so the
     * single shared instance can be handed to LazyKt.lazy.
     */
    public static final class ServiceProvider extends Lambda<AccountRepository> implements Function0<AccountRepository> {
        public static final ServiceProvider instance = new ServiceProvider();

        public ServiceProvider() {
            super(0);
        }

        @Override
        public final AccountRepository invoke() {
            return AccountRepository.Companion.getInstance();
        }
    }

    public static final class AuthProvider extends Lambda<FirebaseAuth> implements Function0<FirebaseAuth> {
        public static final AuthProvider instance = new AuthProvider();

        public AuthProvider() {
            super(0);
        }

        @Override
        public final FirebaseAuth invoke() {
            return FirebaseAuth.getInstance();
        }
    }
}
