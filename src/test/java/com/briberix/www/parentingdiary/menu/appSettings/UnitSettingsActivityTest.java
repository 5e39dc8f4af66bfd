/*
 * Walks from sign-up through the settings menu to the unit screen, picks Fahrenheit for body
 * temperature and saves. It then checks the stored unit and that a newly built unit screen
 * preselects it.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;

import app.locale.UnitHolder;
import app.prefs.UnitFormatter;
import app.settings.ui.UnitSettingsLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class UnitSettingsActivityTest {

    @Test
    public void aChangedTemperatureUnitIsKeptAndShownAgain() {
        signUp("units.mom@example.com");
        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().unitRow);
        UnitSettingsActivity units = next(settings, UnitSettingsActivity.class);

        // The option is found by its visible label, so the tap depends on the string resources of
        // the current locale.
        tap(withText(units, units.getString(R.string.fahrenheit)));
        tap(((UnitSettingsLayout) units.binding.getValue()).saveButton);

        assertTrue(units.isFinishing());
        assertEquals(UnitHolder.TemperatureUnit.Fahrenheit, UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE));
        UnitSettingsActivity again = Robolectric.buildActivity(UnitSettingsActivity.class).setup().get();
        // Fahrenheit is position 1 of the body-temperature selector. The new activity can only get
        // that position from the stored preference.
        assertEquals(1, ((UnitSettingsLayout) again.binding.getValue()).bodyTemperatureView.getSelectPosition());
    }
}
