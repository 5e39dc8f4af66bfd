/*
 * Keeps what the password recovery screen needs to send a reset: a weak reference to that activity
 * and a Lazy FirebaseAuth. The nested factory fetches the FirebaseAuth through
 * FirebaseAuth.getInstance on the first getValue call, and the same instance is reused afterwards.
 * PasswordRecoverySendClickListener reads auth from here.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.auth.AuthPasswordRecoveryActivity;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PasswordRecoveryAuthHolder {
	
	public WeakReference<AuthPasswordRecoveryActivity> activityRef;
	public final Lazy auth = LazyKt.lazy(PasswordRecoveryAuthFactory.INSTANCE);
	
	public static final class PasswordRecoveryAuthFactory extends Lambda implements Function0 {
		public static final PasswordRecoveryAuthFactory INSTANCE = new PasswordRecoveryAuthFactory();
		
		@Override
		public Object invoke() {
			return FirebaseAuth.getInstance();
		}
		
		public PasswordRecoveryAuthFactory() {
			super(0);
		}
	}
}
