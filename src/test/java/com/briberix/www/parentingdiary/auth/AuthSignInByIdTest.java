/*
 * Robolectric tests for signing in by ID and for asking for a password reset e-mail, both reached
 * from the sign-in screen. The @Before makes three FirebaseAuth accounts (a guest login, an e-mail
 * user and an anonymous user whose uid is kept) and then signs out. Each test then starts signed
 * out with those accounts in place. The tests open screens with Screens.signInScreen, next and
 * open, type and click, and settle before they read field errors or the current user.
 */
package com.briberix.www.parentingdiary.auth;

import static com.briberix.www.parentingdiary.Screens.next;
import static com.briberix.www.parentingdiary.Screens.open;
import static com.briberix.www.parentingdiary.Screens.signInScreen;
import static com.briberix.www.parentingdiary.Screens.settle;
import static com.briberix.www.parentingdiary.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** From the sign-in screen: sign in with a guest's or an anonymous user's ID, and ask for a password reset e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class AuthSignInByIdTest {
    /**
     * The anonymous account's uid from setup; the second test types it as the ID to sign back in.
     */
    private String anonymousUid;

    @Before
    public void accountsAndSignedOut() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // A guest's login is "{lowercased uid}@guest.com" with the password the app sends for IDs.
        auth.createUserWithEmailAndPassword("guest7x@guest.com", "000000");
        auth.createUserWithEmailAndPassword("lena@example.com", "secret12!");
        // Idle so both account creations finish before the anonymous sign-in replaces the current
        // user.
        shadowOf(Looper.getMainLooper()).idle();
        auth.signInAnonymously();
        shadowOf(Looper.getMainLooper()).idle();
        // Read while the anonymous user is still signed in; after the sign-out below getUid no
        // longer gives it.
        anonymousUid = auth.getUid();
        auth.signOut();
        // This last idle makes sure no user is signed in when a test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInByIdOpensTheAppAsTheGuestAndAnUnknownIdIsShown() throws Exception {
        AuthSignInMainActivity signIn = signInScreen();
        signIn.getLoginView().loginWithIdButton.performClick();
        AuthSignInByIdActivity byId = open(AuthSignInByIdActivity.class, next(signIn));

        // "nobody1" matches neither a guest login nor an anonymous user's uid, so sign-in must
        // fail.
        byId.getBinding().idLayout.getEditText().setText("nobody1");
        byId.getBinding().loginButton.performClick();
        settle();
        // No guest login, and the server gives no token for an ID that is not an anonymous user's: the general message.
        assertEquals(byId.getString(R.string.error_msg_default), byId.getBinding().idLayout.getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        byId.getBinding().idLayout.getEditText().setText(" Guest7X ");
        byId.getBinding().loginButton.performClick();
        // The intro screen opening shows that sign-in succeeded and the app moved on.
        open(IntroActivity.class, next(byId));
        assertEquals("guest7x@guest.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void signInByIdSignsTheAnonymousUserBackIn() throws Exception {
        AuthSignInMainActivity signIn = signInScreen();
        signIn.getLoginView().loginWithIdButton.performClick();
        AuthSignInByIdActivity byId = open(AuthSignInByIdActivity.class, next(signIn));
        // The stored anonymous uid typed as the ID must bring the same uid back as an anonymous
        // user.
        byId.getBinding().idLayout.getEditText().setText(anonymousUid);
        byId.getBinding().loginButton.performClick();
        open(IntroActivity.class, next(byId));
        assertEquals(anonymousUid, FirebaseAuth.getInstance().getUid());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
    }

    @Test
    public void passwordRecoverySendsTheMailOnlyForAKnownEmail() throws Exception {
        AuthSignInMainActivity signIn = signInScreen();
        signIn.getLoginView().forgotPasswordText.performClick();
        AuthPasswordRecoveryActivity recovery = open(AuthPasswordRecoveryActivity.class, next(signIn));

        // An address with no account must fail with the message on the e-mail field.
        recovery.getBinding().emailInput.getEditText().setText("nobody@example.com");
        recovery.getBinding().sendButton.performClick();
        settle();
        assertEquals(recovery.getString(R.string.error_msg_sending_recovery_password_email_failed),
                recovery.getBinding().emailInput.getError().toString());

        // The address made in setup must lead to the dialog that says the recovery mail was sent,
        // found in the latest dialog's views.
        recovery.getBinding().emailInput.getEditText().setText("lena@example.com");
        recovery.getBinding().sendButton.performClick();
        settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                recovery.getString(R.string.msg_sent_recovery_password_email)));
    }
}
