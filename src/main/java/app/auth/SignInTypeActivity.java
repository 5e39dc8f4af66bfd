package app.auth;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import app.channel.AccountType;
import app.extensions.FirebaseAuthKt;

/**
 * Base activity for the auth flow that reads the sign-in type from
 * {@link FirebaseAuth} once in {@link #onCreate(Bundle)}.
 */
public class SignInTypeActivity extends ParentingDiaryBaseActivity {

    /** In-memory cached signInType. */
    public AccountType signInType = AccountType.None;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Read once per creation; later sign-in changes are not seen until the activity is
        // recreated, and None remains until then.
        signInType = FirebaseAuthKt.getSignInType(auth);
    }

}
