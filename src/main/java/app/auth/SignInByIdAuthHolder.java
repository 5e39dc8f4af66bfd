/*
 * Holder for the sign-in-by-id flow. SignInByIdLoginAction reads the auth Lazy to sign in and
 * passes this holder to each completion listener, while appService lazily yields the account
 * repository. Each Lazy calls its nested singleton factory on its first getValue and caches the
 * result. activityRef points weakly at the screen, so the holder does not keep the screen alive.
 */
package app.auth;

import app.account.AccountRepository;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.auth.AuthSignInByIdActivity;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SignInByIdAuthHolder {
	
	public WeakReference<AuthSignInByIdActivity> activityRef;
	public final Lazy appService = LazyKt.lazy(SignInByIdServiceFactory.INSTANCE);
	public final Lazy auth = LazyKt.lazy(SignInByIdAuthFactory.INSTANCE);
	
	public static final class SignInByIdAuthFactory extends Lambda implements Function0 {
		public static final SignInByIdAuthFactory INSTANCE = new SignInByIdAuthFactory();
		
		@Override
		public Object invoke() {
			return FirebaseAuth.getInstance();
		}
		
		public SignInByIdAuthFactory() {
			super(0);
		}
	}
	
	public static final class SignInByIdServiceFactory extends Lambda implements Function0 {
		public static final SignInByIdServiceFactory INSTANCE = new SignInByIdServiceFactory();
		
		@Override
		public Object invoke() {
			return AccountRepository.Companion.getInstance();
		}
		
		public SignInByIdServiceFactory() {
			super(0);
		}
	}
}
