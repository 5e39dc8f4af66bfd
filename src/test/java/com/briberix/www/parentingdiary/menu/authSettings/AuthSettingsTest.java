/*
 * Exercises the account settings screen for a user signed in with e-mail and password. It covers
 * editing the profile name, changing the password, logging out, removing the user, and masking of
 * the password fields. Each test gets a fresh user from setup, then reaches the screen through the
 * launcher, the main screen and the drawer. Changes are checked against the authentication and
 * database state, not only against the views.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import static com.briberix.www.parentingdiary.Screens.button;
import static com.briberix.www.parentingdiary.Screens.clickDrawerRow;
import static com.briberix.www.parentingdiary.Screens.next;
import static com.briberix.www.parentingdiary.Screens.open;
import static com.briberix.www.parentingdiary.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.TextInputDialogFragment;
import app.ui.setup.PasswordScreen;

/** A signed-in user opens the account settings from the drawer: profile name, password, log out, remove the user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class AuthSettingsTest {
    /**
     * Incremented in every setup so that each test signs up a different address. Creating a user
     * with an address already in use would fail.
     */
    private static int users;
    private String email;

    @Before
    public void signedIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        email = "yuna" + (++users) + "@example.com";
        auth.createUserWithEmailAndPassword(email, "secret12!");
        // The auth calls complete through the main looper. Idling here means the current user
        // exists before its profile is updated.
        shadowOf(Looper.getMainLooper()).idle();
        // The display name holds two parts separated by '|'. The profile screen reads the part
        // after the bar as the first name.
        auth.getCurrentUser().updateProfile(new UserProfileChangeRequest("Kim|Yuna", null, false, false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher → main screen → drawer row "account" (id 2) → account settings. */
    private static AuthSettingsActivity accountSettings() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        MainActivity main = open(MainActivity.class, next(intro));
        clickDrawerRow(main, 2L);
        return open(AuthSettingsActivity.class, next(main));
    }

    @Test
    public void profileNameAndPasswordAreChanged() throws Exception {
        AuthSettingsActivity settings = accountSettings();
        // This row is shown for an e-mail user. The account-link test shows that an anonymous user
        // gets a different set of rows.
        assertEquals(View.VISIBLE, settings.getBinding().passwordRow.getVisibility());

        settings.getBinding().userInfoRow.performClick();
        ProfileActivity profile = open(ProfileActivity.class, next(settings));
        // The field shows the second part of the name set in setup. Saving the edited value writes
        // it back into that position and keeps the first part unchanged.
        assertEquals("Yuna", profile.getBinding().firstNameLayout.getEditText().getText().toString());
        profile.getBinding().firstNameLayout.getEditText().setText("Yuri");
        profile.getBinding().saveButton.performClick();
        settle();
        assertEquals("Kim|Yuri", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());

        settings.getBinding().passwordRow.performClick();
        PasswordActivity password = open(PasswordActivity.class, next(settings));
        PasswordScreen form = password.getBinding();
        form.currentPasswordLayout.getEditText().setText("secret12!");
        form.newPasswordLayout.getEditText().setText("newpass34!");
        form.repasswordLayout.getEditText().setText("newpass34!");
        form.saveButton.performClick();
        settle();
        // The new password is proved by signing out and signing in again with it, not by reading
        // any view.
        FirebaseAuth.getInstance().signOut();
        Task<?> signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "newpass34!");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signIn.isSuccessful());
    }

    @Test
    public void logOutGoesBackToTheAuthScreen() throws Exception {
        AuthSettingsActivity settings = accountSettings();
        // The token document sits under the user's document and is keyed by this device's
        // messaging token.
        String tokens = "users/" + FirebaseAuth.getInstance().getUid() + "/notificationTokens";
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), Drive.documents(tokens).get(0).getId());
        settings.getBinding().logoutRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out asks for confirmation in a dialog, and only pressing OK signs the user out.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.ok)).performClick();
        settle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logging out also deletes this device's token document, so pushes for the user no longer
        // target it.
        assertTrue(Drive.documents(tokens).isEmpty());
        // After logout the app starts again at the intro screen, which now routes to the auth
        // screen.
        IntroActivity intro = open(IntroActivity.class, next(settings));
        open(AuthMainActivity.class, next(intro));
    }

    @Test
    public void removeUserSignsOutAndTheAccountCanNoLongerSignIn() throws Exception {
        String uid = FirebaseAuth.getInstance().getUid();
        AuthSettingsActivity settings = accountSettings();
        settings.getBinding().removeUserView.performClick();
        TextInputDialogFragment confirm = SignedInBaby.shown(settings, TextInputDialogFragment.class);
        // Removal needs confirmation text typed into a dialog. The text typed here is the
        // remove_user string.
        Drive.type(confirm.ui.inputLayout.getEditText(), settings.getString(R.string.remove_user));
        confirm.getPositiveButton().performClick();
        settle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Removing the user deletes the user's document under users as well as the auth user.
        assertFalse(FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().exists());
        // The old credentials no longer sign in.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret12!").isSuccessful());
    }

    @Test
    public void thePasswordsAreShownMasked() throws Exception {
        AuthSettingsActivity settings = accountSettings();
        // Values are entered first, so the check covers filled fields and not just empty ones.
        settings.getBinding().passwordRow.performClick();
        PasswordScreen form = open(PasswordActivity.class, next(settings)).getBinding();
        form.currentPasswordLayout.getEditText().setText("secret12!");
        form.newPasswordLayout.getEditText().setText("newpass34!");
        form.repasswordLayout.getEditText().setText("newpass34!");

        assertTrue("the current password is shown as typed",
                form.currentPasswordLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue("the new password is shown as typed",
                form.newPasswordLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue("the repeated password is shown as typed",
                form.repasswordLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
