/*
 * Holds the services the e-mail registration screen needs: a weakly held activity and two Lazy
 * values, the account repository and the FirebaseAuth instance. Each value is produced by a nested
 * singleton factory the first time its getValue is called, then cached. Nothing here starts a
 * request; callers read the Lazy fields and cast the results themselves.
 */
package app.auth;

import app.account.AccountRepository;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EmailRegisterAuthHolder {
	public WeakReference<AuthRegisterFromEmailActivity> activityRef;
	public final Lazy repository = LazyKt.lazy(AppServiceFactory.INSTANCE);
	public final Lazy auth = LazyKt.lazy(FirebaseAuthFactory.INSTANCE);
	
	public static final class FirebaseAuthFactory extends Lambda implements Function0 {
		public static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
		
		@Override
		public Object invoke() {
			return FirebaseAuth.getInstance();
		}
		
		public FirebaseAuthFactory() {
			super(0);
		}
	}
	
	public static final class AppServiceFactory extends Lambda implements Function0 {
		public static final AppServiceFactory INSTANCE = new AppServiceFactory();
		
		@Override
		public Object invoke() {
			return AccountRepository.Companion.getInstance();
		}
		
		public AppServiceFactory() {
			super(0);
		}
	}
}
