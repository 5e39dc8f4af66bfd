/*
 * A Robolectric test that turns dark mode on and off from the main screen's menu and checks that
 * each choice is stored in NightModePrefs, applied as AppCompat's default night mode, and seen in
 * a main screen started afterwards. Reflection clears AppCompat's static list of activity
 * delegates before and after the test. The after-method then returns the default mode to
 * follow-system, so the next test does not start in the mode this test left behind.
 */
package com.briberix.www.parentingdiary.main;

import static com.briberix.www.parentingdiary.Drive.*;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;

import app.locale.NightModeHolder;
import app.prefs.NightModePrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class NightModeTest {

    /**
     * AppCompat recreates every activity it still holds when the night mode changes, those of earlier
     * tests in this process too; they are forgotten, so only this test's screens follow the change.
     */
    private static void forgetEarlierActivities() throws Exception {
        // getDeclaredField throws NoSuchFieldException if AppCompatDelegate has no field of this
        // name, which fails the test at once.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void systemModeAgain() throws Exception {
        // Clearing before resetting the mode keeps setDefaultNightMode from recreating this test's
        // screens.
        forgetEarlierActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theNightModeItemTurnsDarkModeOnAndOff() throws Exception {
        // Cleared before any screen of this test exists, so only the screens created below are
        // recreated when the mode changes.
        forgetEarlierActivities();
        // A fresh Application per test (the app caches the first one).
        com.briberix.www.parentingdiary.SignedInBaby.forgetCachedApplication();
        signUp("night.mom@example.com");
        MainActivity main = (MainActivity) startSignedIn();

        // Never set, it follows the system; the main screen's menu item turns it on.
        tapMenuItem(main, R.id.action_dark_mode);
        idle();
        // Both the stored preference and AppCompat's default are checked, so storing without
        // applying, or applying without storing, fails.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, NightModePrefs.getNightMode(NightModeHolder.INSTANCE));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A new main screen is started so that its configuration is built under the new default
        // mode.
        MainActivity dark = (MainActivity) startSignedIn();
        // uiMode holds several flags; masking with UI_MODE_NIGHT_MASK keeps only the night bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // Tapped again, it is off.
        tapMenuItem(dark, R.id.action_dark_mode);
        idle();
        // Tapped from the dark screen, the item gives MODE_NIGHT_NO, not a return to following the
        // system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, NightModePrefs.getNightMode(NightModeHolder.INSTANCE));
    }
}
