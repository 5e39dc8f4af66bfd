/*
 * Robolectric tests for e-mail sign-in on the sign-in screen: a wrong password, an empty or
 * unknown e-mail, and masking of the password field. The @Before registers one account and signs
 * it out again, idling the main looper after each step so the async work is done. The signIn
 * helper types both fields, clicks login and settles. The tests then read the field errors and the
 * FirebaseAuth current user.
 */
package com.briberix.www.parentingdiary.auth;

import static com.briberix.www.parentingdiary.Screens.next;
import static com.briberix.www.parentingdiary.Screens.open;
import static com.briberix.www.parentingdiary.Screens.signInScreen;
import static com.briberix.www.parentingdiary.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.LoginView;

/** A registered user signs in with e-mail and password from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class AuthSignInTest {

    @Before
    public void registeredAndSignedOut() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // Creating the account also signs it in, which is why a second sign-out follows.
        auth.createUserWithEmailAndPassword("dana@example.com", "secret12!");
        shadowOf(Looper.getMainLooper()).idle();
        auth.signOut();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reuses the same form for repeated attempts, overwriting earlier text; settle lets the async
     * result set errors before the caller asserts.
     */
    private static void signIn(LoginView form, String email, String password) throws Exception {
        form.emailLayout.getEditText().setText(email);
        form.passwordLayout.getEditText().setText(password);
        form.loginButton.performClick();
        settle();
    }

    @Test
    public void wrongPasswordIsShownThenTheRightOneOpensTheMainScreen() throws Exception {
        AuthSignInMainActivity signIn = signInScreen();
        LoginView form = signIn.getLoginView();

        signIn(form, "dana@example.com", "wrong12!");
        // A wrong password puts its message on the password field and leaves no one signed in, so
        // the same form can be tried again.
        assertEquals(signIn.getString(R.string.error_msg_password_wrong), form.passwordLayout.getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        signIn(form, "dana@example.com", "secret12!");
        assertEquals("dana@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The intro screen and then the main screen opening confirm the whole path after a
        // successful sign-in.
        IntroActivity intro = open(IntroActivity.class, next(signIn));
        open(MainActivity.class, next(intro));
    }

    @Test
    public void anEmptyOrUnknownEmailIsShownOnTheEmailField() throws Exception {
        AuthSignInMainActivity signIn = signInScreen();
        LoginView form = signIn.getLoginView();

        signIn(form, "", "secret12!");
        assertEquals(signIn.getString(R.string.error_msg_enter_email_address), form.emailLayout.getError().toString());

        signIn(form, "nobody@example.com", "secret12!");
        // The message is formatted with the typed address, so it must name the exact e-mail tried.
        assertEquals(signIn.getString(R.string.format_error_msg_no_account, "nobody@example.com"),
                form.emailLayout.getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void thePasswordIsShownMasked() throws Exception {
        LoginView form = signInScreen().getLoginView();
        EditText password = form.passwordLayout.getEditText();
        // The field holds a typed password before its display is checked.
        password.setText("secret12!");
        assertTrue("the password is shown as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
