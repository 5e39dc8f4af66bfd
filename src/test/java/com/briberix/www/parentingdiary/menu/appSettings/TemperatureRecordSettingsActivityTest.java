/*
 * Drives the app from sign-up through the settings menu to the temperature-record order screen,
 * flips its sort order, saves, and checks the choice twice: in the stored preference and in a
 * newly built screen. The starting position is only known at run time, so every expectation is
 * written as 1 - before, which is the other of the two positions.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;

import app.locale.ListSortHolder;
import app.prefs.TemperatureRecordPrefs;
import app.settings.ui.TimelineOrderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class TemperatureRecordSettingsActivityTest {

    @Test
    public void aChangedTemperatureOrderIsKeptAndShownAgain() {
        // A fresh Application per test (the app caches the first one).
        com.briberix.www.parentingdiary.SignedInBaby.forgetCachedApplication();
        signUp("temperature.order.mom@example.com");
        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().temperatureRow);
        TemperatureRecordSettingsActivity temperature = next(settings, TemperatureRecordSettingsActivity.class);
        TimelineOrderLayout view = (TimelineOrderLayout) temperature.binding.getValue();
        // The starting position decides which option to tap. With before 0 the descending label is
        // tapped, and position 1 is expected afterwards.
        int before = view.timelineOrderView.getSelectPosition();

        tap(withText(view.timelineOrderView, temperature.getString(before == 0 ? R.string.descending : R.string.ascending)));
        tap(view.saveButton);

        assertTrue(temperature.isFinishing());
        // The stored enum is looked up by the new position used as an ordinal, so the selector's
        // positions and ListSortOrder's ordinals must stay in the same order.
        assertEquals(ListSortHolder.ListSortOrder.values()[1 - before], TemperatureRecordPrefs.getTemperatureRecordOrder(ListSortHolder.INSTANCE));
        // This second screen is built outside the navigation chain, so it can only show the new
        // order by reading it back from the stored preference.
        TemperatureRecordSettingsActivity again = Robolectric.buildActivity(TemperatureRecordSettingsActivity.class).setup().get();
        assertEquals(1 - before, ((TimelineOrderLayout) again.binding.getValue()).timelineOrderView.getSelectPosition());
    }
}
