/*
 * Robolectric tests cover TemperatureRecordActivity: records are entered on
 * TemperatureRecordBottomSheet's integer and decimal pickers, saved to "temperatureRecords", and
 * read back from the timeline list, the summary card's chart and the empty-state view. Values are
 * always stored in Celsius whatever display unit is chosen, which the Fahrenheit test confirms by
 * converting. openAddSheet and openRow both take the newest sheet from the activity's bottomSheets
 * stack; openRow opens an existing record by tapping its timeline row. Every action is followed by
 * idling the main looper before any data is read.
 */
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

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineData;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.UnitFormatter;
import app.temperature.TemperatureRecordBottomSheet;
import ui.TemperatureItemView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class TemperatureRecordActivityTest {

    @Test
    public void addedTemperatureIsSavedAndShownInTheTimeline() {
        Account account = SignedInBaby.create();
        TemperatureRecordActivity activity = SignedInBaby.fromCard(3, R.string.temperature_record, TemperatureRecordActivity.class);

        activity.getUi().addButton.performClick();
        SignedInBaby.idle();
        TemperatureRecordBottomSheet sheet = (TemperatureRecordBottomSheet) activity.bottomSheets.peek().get();
        // The integer 38 and the decimal 5 make the 38.5 asserted below.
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

    @Test
    public void twoTemperaturesOfOneDayInFahrenheitNewestFirstAreChartedThenEditedAndDeleted() {
        Account account = SignedInBaby.create();
        // The settings chose Fahrenheit and the newest record first.
        UnitFormatter.getUnitPreferences().edit().putString("BODY_TEMPERATURE", "Fahrenheit").commit();
        // The timeline order is kept in its own preferences file, separate from the unit setting,
        // and is committed before the activity starts.
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.briberix.www.parentingdiary.TemperatureRecordPrefs", android.content.Context.MODE_PRIVATE)
                .edit().putInt("TEMPERATURE_RECORD_TIMELINE_ORDER", 1).commit();
        TemperatureRecordActivity activity = SignedInBaby.fromCard(3, R.string.temperature_record, TemperatureRecordActivity.class);
        // Both records fall on the same day, one and two minutes after midnight, so they share
        // that day's timeline and chart.
        DateTime morning = new DateTime().withTimeAtStartOfDay();

        TemperatureRecordBottomSheet first = openAddSheet(activity);
        first.setDateTime(morning.plusMinutes(1));
        // 101.3 °F is stored as (101.3 − 32) × 5 / 9 = 38.5 °C.
        first.ui.integerPicker.setValue(101);
        first.ui.decimalPicker.setValue(3);
        first.positiveButton.performClick();
        SignedInBaby.idle();
        TemperatureRecordBottomSheet second = openAddSheet(activity);
        second.setDateTime(morning.plusMinutes(2));
        // 99.5 °F is stored as 67.5 × 5 / 9 = 37.5 °C.
        second.ui.integerPicker.setValue(99);
        second.ui.decimalPicker.setValue(5);
        // Focusing the type field opens a dialog listing the drugs, which is then taken as the
        // latest dialog.
        second.ui.typeLayout.getEditText().requestFocus();
        SignedInBaby.idle();
        Dialog drugs = ShadowDialog.getLatestDialog();
        // The drug is picked by its label; the assertions below show it is stored as
        // antipyreticsType 1.
        Drive.tap(Drive.withText(drugs.getWindow().getDecorView(), activity.getString(R.string.title_drug_acetaminophen)));
        Drive.type(second.ui.memoLayout.getEditText(), "after the syrup");
        second.positiveButton.performClick();
        SignedInBaby.idle();

        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "temperatureRecords");
        assertEquals(2, saved.size());
        // The two documents are told apart by value, because their order is not asserted.
        DocumentSnapshot fever = saved.get(0).getDouble("value") > 38 ? saved.get(0) : saved.get(1);
        DocumentSnapshot afterDrug = fever == saved.get(0) ? saved.get(1) : saved.get(0);
        assertEquals(38.5, fever.getDouble("value"), 0.001);
        // A record with no drug has type 0, and an untouched memo is stored as an empty string.
        assertEquals(0L, (long) fever.getLong("antipyreticsType"));
        assertEquals("", fever.getString("memo"));
        assertEquals(37.5, afterDrug.getDouble("value"), 0.001);
        assertEquals(1L, (long) afterDrug.getLong("antipyreticsType"));

        // Newest first on the timeline, each in Fahrenheit; the chart holds both in time order.
        String timeline = SignedInBaby.texts(activity.getUi().timelineList);
        // 99.5 must come before 101.3: the later record is listed first.
        assertTrue(timeline, timeline.indexOf("99.5 °F") >= 0 && timeline.indexOf("99.5 °F") < timeline.indexOf("101.3 °F"));
        assertTrue(timeline, timeline.contains(activity.getString(R.string.format_taken_antipyretics,
                activity.getString(R.string.title_drug_acetaminophen))));
        assertTrue(timeline, timeline.contains("after the syrup"));
        // Data set 0 holds the records in time order, whatever the timeline's order.
        LineData chart = chartCard(activity).chart.getData();
        assertEquals(2, chart.getDataSetByIndex(0).getEntryCount());
        assertEquals(101.3, chart.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        assertEquals(99.5, chart.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01);

        // The fever record opens from its timeline row, is raised to 101.7 °F and saved in Celsius.
        TemperatureRecordBottomSheet edit = openRow(activity, 1);
        // The integer picker reopens in Fahrenheit.
        assertEquals(101, edit.ui.integerPicker.getValue());
        edit.ui.decimalPicker.setValue(7);
        edit.positiveButton.performClick();
        SignedInBaby.idle();
        // 101.7 °F is (101.7 − 32) × 5 / 9 ≈ 38.72 °C; the record is found by antipyreticsType 0
        // because its value has changed.
        assertEquals((101.7 - 32) * 5 / 9, SignedInBaby.documents(account, "temperatureRecords").stream()
                .filter(d -> d.getLong("antipyreticsType") == 0).findFirst().get().getDouble("value"), 0.001);

        // Row 0 is still the newer, after-drug record.
        TemperatureRecordBottomSheet delete = openRow(activity, 0);
        delete.deleteButton.performClick();
        SignedInBaby.idle();
        saved = SignedInBaby.documents(account, "temperatureRecords");
        assertEquals(1, saved.size());
        assertEquals(0L, (long) saved.get(0).getLong("antipyreticsType"));
        // One chart point is left after the delete.
        assertEquals(1, chartCard(activity).chart.getData().getDataSetByIndex(0).getEntryCount());
        // The remaining record has no memo: the chart's card says so.
        assertTrue(SignedInBaby.texts(activity.getUi().summaryCard), SignedInBaby.texts(activity.getUi().summaryCard)
                .contains(activity.getString(R.string.no_memo)));
    }

    @Test
    public void anEmptiedTemperatureKeepsTheSheetsDefaultAndADayWithoutRecordsShowsTheEmptyView() {
        Account account = SignedInBaby.create();
        TemperatureRecordActivity activity = SignedInBaby.fromCard(3, R.string.temperature_record, TemperatureRecordActivity.class);
        // Before any record exists, the empty state is visible.
        assertEquals(View.VISIBLE, activity.getUi().emptyStateScroll.getVisibility());

        TemperatureRecordBottomSheet sheet = openAddSheet(activity);
        android.widget.EditText field = sheet.ui.integerPicker.get_inputEditText();
        // The field is emptied by typing, and clearing focus makes the picker take in the empty
        // text.
        Drive.type(field, "");
        field.clearFocus();
        SignedInBaby.idle();
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "temperatureRecords");
        assertEquals(1, saved.size());
        // The emptied field leaves the sheet's default of 37, which is saved as 37.0.
        assertEquals(37.0, saved.get(0).getDouble("value"), 0.001);
        // The empty view hides as soon as one record exists.
        assertEquals(View.GONE, activity.getUi().emptyStateScroll.getVisibility());
        String timeline = SignedInBaby.texts(activity.getUi().timelineList);
        assertTrue(timeline, timeline.contains("37.0 °C"));
    }

    private static TemperatureRecordBottomSheet openAddSheet(TemperatureRecordActivity activity) {
        activity.getUi().addButton.performClick();
        SignedInBaby.idle();
        return (TemperatureRecordBottomSheet) activity.bottomSheets.peek().get();
    }

    private static TemperatureRecordBottomSheet openRow(TemperatureRecordActivity activity, int position) {
        int before = activity.bottomSheets.size();
        RecyclerView list = activity.getUi().timelineList;
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        // The row's last child opens the record's sheet.
        row.getChildAt(row.getChildCount() - 1).performClick();
        SignedInBaby.idle();
        assertEquals(before + 1, activity.bottomSheets.size());
        TemperatureRecordBottomSheet sheet = (TemperatureRecordBottomSheet) activity.bottomSheets.peek().get();
        // The delete button is shown here, confirming the sheet is editing an existing record.
        assertEquals(View.VISIBLE, sheet.deleteButton.getVisibility());
        return sheet;
    }

    private static TemperatureItemView chartCard(TemperatureRecordActivity activity) {
        return activity.getUi().summaryCard.uiLazy.getValue();
    }
}
