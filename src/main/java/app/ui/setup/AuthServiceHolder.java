/*
 * Holds the account repository and FirebaseAuth as lazies that are resolved on the first getValue
 * call, plus a weak reference to the settings activity.
 */
package app.ui.setup;

import com.briberix.www.parentingdiary.menu.authSettings.AuthSettingsActivity;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthServiceHolder {

	public final Lazy repository =
			LazyKt.lazy(AuthRepositoryProvider.INSTANCE);
	public final Lazy firebaseAuth =
			LazyKt.lazy(FirebaseAuthProvider.INSTANCE);
	public WeakReference<AuthSettingsActivity> activityRef;
}
