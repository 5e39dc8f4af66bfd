/*
 * Follows an anonymous user who skips sign-in, adds a baby, and then links an e-mail from the
 * account settings. It checks that linking keeps the same user id and the baby's account document,
 * and that the e-mail is now on the user. It also checks that the device's messaging token is
 * stored and that an update_auth push was delivered to the messaging service. Setup signs out
 * first, so the launcher always starts on the unauthenticated path.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import static com.briberix.www.parentingdiary.Screens.clickDrawerRow;
import static com.briberix.www.parentingdiary.Screens.next;
import static com.briberix.www.parentingdiary.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.accountMenu.AccountMenuActivityTest;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A user who skipped sign-in and added a baby links the anonymous account to an e-mail from the account settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class AccountLinkTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        // Sign-out reaches its listeners through the main looper. Idling lets them run before the
        // intro screen is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skipThenTheLinkRowConvertsTheAnonymousUserWithItsBaby() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AuthMainActivity authMain = open(AuthMainActivity.class, next(intro));
        authMain.getBinding().skipView.performClick();
        // Skipping returns to the intro screen. Now that an anonymous user exists, the intro
        // screen routes on to the main screen.
        MainActivity main = open(MainActivity.class, next(open(IntroActivity.class, next(authMain))));
        // The id is captured before linking, so the test can prove the same user was converted
        // rather than replaced.
        String uid = FirebaseAuth.getInstance().getUid();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        AccountMenuActivityTest.addBaby(main, "Dana");

        // Drawer row 2 opens the account settings screen.
        clickDrawerRow(main, 2L);
        AuthSettingsActivity settings = open(AuthSettingsActivity.class, next(main));
        // For an anonymous user the screen offers the change-account row and hides the user-info
        // row.
        assertEquals(View.VISIBLE, settings.getBinding().changeAccountRow.getVisibility());
        assertEquals(View.GONE, settings.getBinding().userInfoRow.getVisibility());

        settings.getBinding().changeAccountRow.performClick();
        AuthMainActivity link = open(AuthMainActivity.class, next(settings));
        link.getBinding().emailButton.performClick();
        // The e-mail screen is awaited for its result: the anonymous account converts instead of a new one.
        ShadowActivity.IntentForResult started = shadowOf(link).getNextStartedActivityForResult();
        assertEquals(link.REQUEST_SIGN_UP, started.requestCode);
        SignedInBaby.register(open(AuthRegisterFromEmailActivity.class, started.intent).getBinding(), "Dana", "dana.mom@example.com");
        // Linking finishes asynchronously. The user stays anonymous until the e-mail credential
        // has been attached.
        Drive.waitUntil(() -> !FirebaseAuth.getInstance().getCurrentUser().isAnonymous());

        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertEquals("dana.mom@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The account added before linking is still found under the same user id.
        assertEquals("Dana", Drive.documents("users/" + uid + "/accounts").get(0).getString("name"));
        // The launcher stored this device's messaging token, so broadcastAuthChanges' update_auth push reaches the
        // device's messaging service.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, Drive.documents("users/" + uid + "/notificationTokens").get(0).getId());
        Intent push;
        // Other services may have been started earlier in the flow, so started services are
        // drained until the messaging event turns up. The loop expects such a service to have been
        // started.
        do {
            push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!"com.google.firebase.MESSAGING_EVENT".equals(push.getAction()));
        assertEquals("update_auth", push.getStringExtra("channelId"));
    }
}
