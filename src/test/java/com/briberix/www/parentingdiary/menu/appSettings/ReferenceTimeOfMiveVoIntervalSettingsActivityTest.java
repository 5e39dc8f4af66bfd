/*
 * On the reference-time settings screen, chooses whether the time since a sleep counts from its
 * start or from its end. After each save it checks the Boundary stored in MiveVoPrefs and that
 * RecordFormatter.getReferenceTime returns the matching time of a sample sleep record. The app
 * settings screen stays open underneath, so its row is tapped again to reopen the reference
 * screen, which must show the stored choice.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import app.locale.BoundaryHolder;
import app.mivevo.RecordFormatter;
import app.prefs.MiveVoPrefs;
import app.settings.ui.MiveVoSettingsLayout;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ReferenceTimeOfMiveVoIntervalSettingsActivityTest {

    @Test
    public void theTimeSinceASleepCountsFromTheChosenEnd() {
        // A fresh Application per test (the app caches the first one).
        com.briberix.www.parentingdiary.SignedInBaby.forgetCachedApplication();
        signUp("reference.time.mom@example.com");
        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().referenceTimeRow);
        ReferenceTimeOfMiveVoIntervalSettingsActivity reference = next(settings, ReferenceTimeOfMiveVoIntervalSettingsActivity.class);
        MiveVoSettingsLayout view = (MiveVoSettingsLayout) reference.binding.getValue();
        // A sleep record kept in memory only, with different start and end times, so the returned
        // time shows which boundary is in use.
        MiveVo sleep = new MiveVo(0, MiveVo.Companion.getSLEEP());
        // 3 * 3600 * 1000L is three hours in milliseconds; the L keeps the product a long. The end
        // on the next line is one hour ago.
        sleep.setStartTime(new Date(System.currentTimeMillis() - 3 * 3600 * 1000L));
        sleep.setEndTime(new Date(System.currentTimeMillis() - 3600 * 1000L));

        tap(withText(view.sleepField, reference.getString(R.string.start_time)));
        tap(view.saveButton);
        assertTrue(reference.isFinishing());
        // The saved choice is stored as Boundary.Start, read through the BoundaryHolder.
        assertEquals(BoundaryHolder.Boundary.Start, MiveVoPrefs.getSleep(BoundaryHolder.INSTANCE));
        // getReferenceTime follows the saved boundary, so it gives the start, three hours ago.
        assertEquals(sleep.getStartTime(), RecordFormatter.getReferenceTime(sleep));

        // The settings screen is still open beneath the closed reference screen, so its row opens
        // a new one.
        tap(settings.getBinding().referenceTimeRow);
        reference = next(settings, ReferenceTimeOfMiveVoIntervalSettingsActivity.class);
        view = (MiveVoSettingsLayout) reference.binding.getValue();
        // Position 0 is the start choice saved above, shown again by the new screen.
        assertEquals(0, view.sleepField.getSelectPosition());
        tap(withText(view.sleepField, reference.getString(R.string.end_time)));
        tap(view.saveButton);
        assertEquals(BoundaryHolder.Boundary.End, MiveVoPrefs.getSleep(BoundaryHolder.INSTANCE));
        // With End stored, the same record now gives its end time, one hour ago.
        assertEquals(sleep.getEndTime(), RecordFormatter.getReferenceTime(sleep));
    }
}
