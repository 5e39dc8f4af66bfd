/*
 * Goes from the main screen through the app settings to the diary settings screen, picks the order
 * that is not selected, saves it, and checks that the screen closes, the stored timeline order
 * changes, and a new diary settings screen shows the choice. The picker position is used as an
 * index into SortOrder values, so positions 0 and 1 match the enum's first and second constants.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;

import app.locale.SortOrderHolder;
import app.prefs.DiaryTimelineOrderKt;
import app.settings.ui.DiaryOrderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class DiarySettingsActivityTest {

    @Test
    public void aChangedDiaryOrderIsKeptAndShownAgain() {
        signUp("diary.mom@example.com");
        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().diaryRow);
        DiarySettingsActivity diary = next(settings, DiarySettingsActivity.class);
        DiaryOrderView view = (DiaryOrderView) diary.binding.getValue();
        int before = view.orderPicker.getSelectPosition();
        // Position 0 means the other label is descending; any other position picks ascending.
        String other = diary.getString(before == 0 ? R.string.descending : R.string.ascending);

        tap(withText(view.orderPicker, other));
        tap(view.saveButton);

        assertTrue(diary.isFinishing());
        // 1 - before flips 0 to 1 and 1 to 0, the position of the order just picked, so the stored
        // value must be the SortOrder constant at that index.
        assertEquals(SortOrderHolder.SortOrder.values()[1 - before], DiaryTimelineOrderKt.getDiaryTimelineOrder(SortOrderHolder.INSTANCE));
        // Built with no intent, this screen can only take its selection from the stored order.
        DiarySettingsActivity again = Robolectric.buildActivity(DiarySettingsActivity.class).setup().get();
        assertEquals(1 - before, ((DiaryOrderView) again.binding.getValue()).orderPicker.getSelectPosition());
    }
}
