package com.briberix.www.parentingdiary.temperatureRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.temperature.TemperatureRecordBottomSheet;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class TemperatureRecordActivityTest {

    @Test
    public void addedTemperatureIsSavedAndShownInTheTimeline() {
        Account account = SignedInBaby.create();
        android.app.Activity main = Drive.startSignedIn();
        Drive.tap(Drive.withText(main, main.getString(R.string.temperature_record)));
        TemperatureRecordActivity activity = Drive.next(main, TemperatureRecordActivity.class);

        activity.getUi().addButton.performClick();
        SignedInBaby.idle();
        TemperatureRecordBottomSheet sheet = (TemperatureRecordBottomSheet) activity.bottomSheets.peek().get();
        sheet.ui.integerPicker.setValue(38);
        sheet.ui.decimalPicker.setValue(5);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "temperatureRecords");
        assertEquals(1, saved.size());
        assertEquals(38.5, saved.get(0).getDouble("value"), 0.001);
        String screen = SignedInBaby.texts(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("38.5"));
    }
}
