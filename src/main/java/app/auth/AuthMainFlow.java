/*
 * Drives credential-based sign-in for the main auth screen. Both entry points take the shared
 * FirebaseAuth from getAuth and pass it, with the account type and credential, to
 * signInOrLinkWithCredential. They then chain a continuation task and report completion to a
 * MultiCaseTaskListener built on this object. The two Lazy fields are filled on first read through
 * getAuth and getAppService, and each nested factory runs once to supply its value.
 */
package app.auth;

import app.account.AccountRepository;
import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthMainFlow {
	
	/**
	 * Weak, so the flow does not keep the activity alive; get() can return null once the activity
	 * has been collected.
	 */
	public WeakReference<AuthMainActivity> activityRef;
	public final Lazy appService = LazyKt.lazy(MainAppServiceFactory.INSTANCE);
	public final Lazy auth = LazyKt.lazy(MainFirebaseAuthFactory.INSTANCE);
	
	public final FirebaseAuth getAuth() {
		return (FirebaseAuth) auth.getValue();
	}
	
	public final AccountRepository getAppService() {
		return (AccountRepository) appService.getValue();
	}
	
	public final void signInWithCredential(AccountType accountType, AuthCredential credential) {
		FirebaseAuth auth = getAuth();
		// Throws a NullPointerException naming "auth" if getInstance gave null, before any task is
		// started.
		Intrinsics.checkNotNullExpressionValue(auth, "auth");
		FirebaseAuthKt.signInOrLinkWithCredential(auth, accountType, credential).continueWithTask(new app.inputcontent.CallbackHandler(this)).addOnCompleteListener(new MultiCaseTaskListener(this));
	}
	
	public final void reauthenticateWithCredential(AccountType accountType, AuthCredential credential) {
		FirebaseAuth auth = getAuth();
		Intrinsics.checkNotNullExpressionValue(auth, "auth");
		// Starts the same way as signInWithCredential. Only the continuation differs,
		// ActionCallback instead of CallbackHandler, and both paths end in the same listener type.
		FirebaseAuthKt.signInOrLinkWithCredential(auth, accountType, credential).continueWithTask(new app.tasks.ActionCallback(this)).addOnCompleteListener(new MultiCaseTaskListener(this));
	}
	
	public static final class MainFirebaseAuthFactory extends Lambda implements Function0 {
		public static final MainFirebaseAuthFactory INSTANCE = new MainFirebaseAuthFactory();
		
		@Override
		public Object invoke() {
			return FirebaseAuth.getInstance();
		}
		
		public MainFirebaseAuthFactory() {
			super(0);
		}
	}
	
	public static final class MainAppServiceFactory extends Lambda implements Function0 {
		public static final MainAppServiceFactory INSTANCE = new MainAppServiceFactory();
		
		@Override
		public Object invoke() {
			return AccountRepository.Companion.getInstance();
		}
		
		public MainAppServiceFactory() {
			super(0);
		}
	}
}
