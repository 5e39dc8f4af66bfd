/*
 * No-argument function returning the default FirebaseAuth instance. Its INSTANCE is the lazy
 * initializer for AuthServiceHolder's firebaseAuth field.
 */
package app.ui.setup;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseAuthProvider extends Lambda implements Function0 {
	public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();

	public FirebaseAuthProvider() {
		super(0);
	}

	@Override
	public Object invoke() {
		return FirebaseAuth.getInstance();
	}
}
