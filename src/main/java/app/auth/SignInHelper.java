/*
 * Signs a user in with an AuthCredential on behalf of an AuthSignInMainActivity held weakly in
 * activityRef. The account repository and the FirebaseAuth instance are both obtained lazily on
 * first use, through the two nested provider lambdas. signIn passes the credential with
 * AccountType.None to signInOrLinkWithCredential. It then chains a Dispatcher continuation built
 * from this helper and attaches a TaskDispatchListener that also receives this helper.
 */
package app.auth;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.auth.AuthSignInMainActivity;

import app.account.AccountRepository;
import app.prilarex.TaskDispatchListener;
import app.channel.AccountType;
import app.dispatch2.Dispatcher;
import app.extensions.FirebaseAuthKt;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Facilitates user sign in with fetched credential. */
public final class SignInHelper {
    /**
     * Stays null until set from outside; nothing in this class assigns it.
     */
    public WeakReference<AuthSignInMainActivity> activityRef;
    /**
     * Kotlin's lazy without a mode synchronizes the first initialization, so concurrent first
     * calls still get one instance.
     */
    public final Lazy repository = LazyKt.lazy(AccountRepositoryProvider.INSTANCE);
    public final Lazy auth = LazyKt.lazy(FirebaseAuthProvider.INSTANCE);

    public final AccountRepository getRepository() {
        return (AccountRepository) repository.getValue();
    }

    public final void signIn(AuthCredential credential) {
        FirebaseAuth firebaseAuth = (FirebaseAuth) auth.getValue();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "auth");
        // signIn returns at once; the continuation and the listener run only as the chained tasks
        // complete.
        FirebaseAuthKt.signInOrLinkWithCredential(firebaseAuth, AccountType.None, credential)
                .continueWithTask(new Dispatcher(this))
                .addOnCompleteListener(new TaskDispatchListener(this));
    }

    public static final class AccountRepositoryProvider extends Lambda implements Function0 {
        public static final AccountRepositoryProvider INSTANCE = new AccountRepositoryProvider();

        @Override
        public final AccountRepository invoke() {
            return AccountRepository.Companion.getInstance();
        }

        public AccountRepositoryProvider() {
            super(0);
        }
    }

    public static final class FirebaseAuthProvider extends Lambda implements Function0 {
        public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();

        @Override
        public final FirebaseAuth invoke() {
            return FirebaseAuth.getInstance();
        }

        public FirebaseAuthProvider() {
            super(0);
        }
    }
}
