package com.briberix.www.parentingdiary.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.briberix.www.parentingdiary.PlayServicesPresent;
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

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the activity that {@code activity} starts, waiting for work on other threads. */
    static Intent next(Activity activity) throws InterruptedException {
        for (int n = 0; n < 100; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // A person looks at the screen a moment (the app's buttons ignore clicks within a second of the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void registerWithEmailLandsOnTheMainScreen() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AuthMainActivity authMain = open(AuthMainActivity.class, next(intro));
        authMain.getBinding().emailButton.performClick();
        AuthRegisterFromEmailActivity register = open(AuthRegisterFromEmailActivity.class, next(authMain));

        RegisterUi form = register.getBinding();
        form.firstNameLayout.getEditText().setText("Mina");
        form.emailLayout.getEditText().setText("mina@example.com");
        form.passwordLayout.getEditText().setText("secret12!");
        form.repasswordLayout.getEditText().setText("secret12!");
        form.ageCheckBox.setChecked(true);
        form.agreeCheckBox.setChecked(true);
        form.registerButton.performClick();

        IntroActivity again = open(IntroActivity.class, next(register));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull(user);
        assertEquals("mina@example.com", user.getEmail());
        assertEquals("Mina", user.getDisplayName());

        MainActivity main = open(MainActivity.class, next(again));
        assertTrue(main.getBinding().settingsList.getRecyclerView().getAdapter().getItemCount() > 0);
        assertTrue(main.getMiveVoAdapter().getItemCount() > 0);
    }
}
