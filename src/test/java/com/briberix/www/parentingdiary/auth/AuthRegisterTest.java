/*
 * Robolectric tests that drive registration from the intro screen, through the sign-in choice and
 * the e-mail form, and then check the FirebaseAuth current user and the main screen. Screens.open
 * and next chain the screens: each step opens the named activity from what the previous screen
 * started. SignedInBaby.register fills in and submits the form. The error test waits for the async
 * result in a bounded loop before it asserts.
 */
package com.briberix.www.parentingdiary.auth;

import static com.briberix.www.parentingdiary.Screens.next;
import static com.briberix.www.parentingdiary.Screens.open;
import static com.briberix.www.parentingdiary.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.RegisterUi;

/** A new user opens the app, registers with e-mail and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class AuthRegisterTest {

    /**
     * Runs before each test so that every test starts with no current user.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // Idling the main looper lets the work queued by sign-out finish before the test opens any
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithEmailLandsOnTheMainScreen() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The e-mail button below is only clicked after the auth screen is open, and its result is
        // the register screen.
        AuthMainActivity authMain = open(AuthMainActivity.class, next(intro));
        authMain.getBinding().emailButton.performClick();
        AuthRegisterFromEmailActivity register = open(AuthRegisterFromEmailActivity.class, next(authMain));

        RegisterUi form = register.getBinding();
        // After the form is submitted and succeeds, the register screen leads back to the intro
        // screen, which the next line opens.
        com.briberix.www.parentingdiary.SignedInBaby.register(form, "Mina", "mina@example.com");

        IntroActivity again = open(IntroActivity.class, next(register));
        // The user's e-mail and display name must match what was typed on the form, so
        // registration also set the name.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull(user);
        assertEquals("mina@example.com", user.getEmail());
        assertEquals("Mina", user.getDisplayName());

        MainActivity main = open(MainActivity.class, next(again));
        // Both lists being non-empty shows that the main screen loaded its settings and records
        // for the new user.
        assertTrue(main.getBinding().settingsList.getRecyclerView().getAdapter().getItemCount() > 0);
        assertTrue(main.getMiveVoAdapter().getItemCount() > 0);
    }

    @Test
    public void anEmailInUseIsShownOnTheEmailField() throws Exception {
        // The address is registered first and then signed out, so the form below hits an e-mail
        // already in use while no one is signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@example.com", "secret12!");
        FirebaseAuth.getInstance().signOut();
        shadowOf(Looper.getMainLooper()).idle();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AuthMainActivity authMain = open(AuthMainActivity.class, next(intro));
        authMain.getBinding().emailButton.performClick();
        AuthRegisterFromEmailActivity register = open(AuthRegisterFromEmailActivity.class, next(authMain));

        RegisterUi form = register.getBinding();
        com.briberix.www.parentingdiary.SignedInBaby.register(form, "Tae", "taken@example.com");
        // Settles up to 40 times until an error appears, so a slow async failure is still caught
        // but a missing error cannot loop forever.
        for (int n = 0; n < 40 && form.emailLayout.getError() == null; n++) {
            settle();
        }

        // String.valueOf turns a null error into the text "null", so the test fails on the
        // comparison rather than throwing.
        assertEquals(register.getString(R.string.error_msg_email_user_when_convert), String.valueOf(form.emailLayout.getError()));
        // A refused registration must leave no user signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void thePasswordsAreShownMasked() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AuthMainActivity authMain = open(AuthMainActivity.class, next(intro));
        authMain.getBinding().emailButton.performClick();
        RegisterUi form = open(AuthRegisterFromEmailActivity.class, next(authMain)).getBinding();
        // Both fields hold a typed password, as a user would leave them, before their display is
        // checked.
        form.passwordLayout.getEditText().setText("secret12!");
        form.repasswordLayout.getEditText().setText("secret12!");

        // The message names what a failure means: a field without PasswordTransformationMethod
        // shows the password in plain text.
        assertTrue("the password is shown as typed",
                form.passwordLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue("the repeated password is shown as typed",
                form.repasswordLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
