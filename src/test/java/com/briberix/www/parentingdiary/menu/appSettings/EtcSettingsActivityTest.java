/*
 * Picks the language at index 3 of the languages array, saves it, and checks that the language ko
 * is stored, that a restart through IntroActivity is scheduled, and that after the restart the
 * locale and the checkup schedule follow. Saving ends the process with System.exit; a
 * SecurityManager that refuses only exit turns that into a SecurityException, so the test carries
 * on and inspects the alarm the app left behind. The alarm's saved intent is then replayed into a
 * new intro screen to follow the restart to the main screen.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import static com.briberix.www.parentingdiary.Drive.*;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.briberix.www.parentingdiary.solriVia.SolriViaActivity;
import com.briberix.www.parentingdiary.solriVia.SolriViaActivityTest;

import app.locale.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class EtcSettingsActivityTest {

    @Test
    public void aNewLanguageIsSavedAndTheAppRestartsThroughTheLauncher() {
        // A baby added in English: no Korean checkup schedule yet.
        SignedInBaby.create();
        // Started in English, so the checkup schedule in place before the change is not the Korean
        // one.
        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().etcRow);
        EtcSettingsActivity etc = next(settings, EtcSettingsActivity.class);

        // Index 3 of the languages array is the choice that the later assertions expect to be
        // stored as ko.
        tap(withText(etc.getBinding().languagePicker, etc.getResources().getStringArray(R.array.languages)[3]));
        // The app ends its process to restart; here the end is refused, so the test goes on.
        SecurityManager before = System.getSecurityManager();
        // The current manager is kept so the finally block can put it back; NoExit left installed
        // would also refuse exits for every later test in the same JVM.
        System.setSecurityManager(new NoExit());
        try {
            tap(etc.getBinding().saveButton);
            // Reached only if save returned without trying to exit.
            fail("the app did not end its process to restart");
        } catch (SecurityException exit) {
            // expected
        } finally {
            // Restored in finally, so NoExit is removed whether the exit was refused, save
            // returned, or another exception escaped.
            System.setSecurityManager(before);
        }

        assertEquals("ko", LocaleUtils.getSavedLanguage());
        // The earliest scheduled alarm is the restart; its PendingIntent holds the intent the app
        // saved for the relaunch.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) etc.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        // Building the intro screen from that saved intent replays the relaunch the alarm would
        // have done.
        Activity intro = Robolectric.buildActivity(IntroActivity.class, restart).setup().get();
        idle();
        Activity again = next(intro, com.briberix.www.parentingdiary.main.MainActivity.class);
        // The first locale of the configuration is the one in use, so the restarted main screen
        // must be Korean.
        assertEquals("ko", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The Korean schedule is fetched for the baby: the checkup card names its next checkup, which the list shows.
        String next = SolriViaActivityTest.nextOnTheCard((MainActivity) again);
        // Card type 5 is the health checkup card.
        SolriViaActivity checkups = SignedInBaby.fromCard((MainActivity) again, 5, R.string.health_checkup, SolriViaActivity.class);
        assertTrue("the card names a checkup of the list: " + next, SolriViaActivityTest.named(checkups.adapter, next) >= 0);
        // The first entry of the list carries the country KR, so the schedule was fetched again
        // after the change.
        assertEquals("KR", checkups.adapter.checkups.get(0).getCountry());
        EtcSettingsActivity reopened = Robolectric.buildActivity(EtcSettingsActivity.class).setup().get();
        // A fresh settings screen selects index 3 again, read back from the saved language.
        assertEquals(3, reopened.getBinding().languagePicker.getSelectPosition());
    }

    /** Refuses System.exit only. */
    private static final class NoExit extends SecurityManager {
        /**
         * checkExit is called before the VM exits; throwing here stops the exit and carries the
         * exit status in the message.
         */
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        /**
         * Left empty, like the overload below, so every permission other than exit passes and only
         * System.exit is refused.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkPermission(java.security.Permission permission, Object context) {
        }
    }
}
