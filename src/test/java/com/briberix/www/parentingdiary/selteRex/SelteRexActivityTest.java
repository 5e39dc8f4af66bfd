/*
 * Robolectric tests drive SelteRexActivity's stature records: values are entered on a record
 * bottom sheet's pickers and confirmed, then checked both in the signed-in account's
 * "growthRecords" documents and in the text and chart data on screen. The helpers are used in a
 * fixed order: newSheet taps the add button and takes the newest entry of the activity's
 * bottomSheets stack, statureRow pulls the first row holder out of that sheet's pager, and
 * openShownRecord taps the summary card to push an edit sheet. Every click that saves or opens
 * something is followed by SignedInBaby.idle, so the queued work has finished before the
 * assertions read data.
 */
package com.briberix.www.parentingdiary.selteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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

import org.joda.time.DateTime;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import app.chart.ChartCard;
import app.chart.GrowthChartView2;
import app.growth.picker.GrowthChartAdapter;
import app.growth.picker.SelteRexBottomSheet;
import app.prefs.UnitFormatter;
import app.selterex.SelteRexFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class SelteRexActivityTest {

    @Test
    public void addedStatureIsSavedAndShownOnTheChart() {
        Account account = SignedInBaby.create();
        SelteRexActivity activity = SignedInBaby.fromCard(2, R.string.growth_record, SelteRexActivity.class);

        SelteRexBottomSheet sheet = newSheet(activity);
        GrowthChartAdapter.RowHolder stature = statureRow(sheet);
        // Units 60, tens 5 and ones 0 combine to the 60.5 asserted below; the ones picker is set
        // explicitly so the stored value depends only on these three pickers.
        stature.binding.unitsPicker.setValue(60);
        stature.binding.tensPicker.setValue(5);
        stature.binding.onesPicker.setValue(0);
        // The sheet's toggle must be checked for the stature to be saved; the third test shows
        // that an unchecked sheet saves nothing.
        sheet.ui.getButton().setChecked(true);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "growthRecords");
        assertEquals(1, saved.size());
        // The 0.001 delta absorbs floating-point error in the stored double.
        assertEquals(60.5, saved.get(0).getDouble("stature"), 0.001);
        String screen = SignedInBaby.texts(activity.getWindow().getDecorView());
        // The whole screen text is the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(screen, screen.contains("60.5"));
    }

    @Test
    public void twoStaturesInFeetAndInchesAreChartedAgainstTheStandardThenEditedAndDeleted() {
        Account account = SignedInBaby.create();
        // The unit settings chose feet and inches for stature.
        UnitFormatter.getUnitPreferences().edit().putString("STATURE", "FtIn").commit();
        // The preference is committed before the activity starts, so the pickers and the summary
        // use feet and inches from the outset.
        SelteRexActivity activity = SignedInBaby.fromCard(2, R.string.growth_record, SelteRexActivity.class);

        // The two records are a month apart, so they become two chart points and the second one is
        // the latest record.
        addStature(activity, new DateTime().minusMonths(1), 1, 11);
        addStature(activity, new DateTime(), 2, 1);

        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "growthRecords");
        assertEquals(2, saved.size());
        // Storage is always in centimetres: 1 ft 11 in is 23 in, so 23 × 2.54 = 58.42 cm; the
        // newer record, 2 ft 1 in, is 25 in, so 25 × 2.54 = 63.5 cm.
        assertEquals(23 * 2.54, saved.get(0).getDouble("stature"), 0.01);
        assertEquals(25 * 2.54, saved.get(1).getDouble("stature"), 0.01);
        SelteRexFragment page = staturePage(activity);
        String screen = SignedInBaby.texts(page.ui.getRoot());
        // The summary shows the latest record in feet and inches, with one decimal place on the
        // inches.
        assertTrue(screen, screen.contains("2 ft 1.0 in"));
        LineData chart = chart(page).getData();
        // Any data set besides "records" means the standard curves are drawn.
        assertTrue("no standard curves", chart.getDataSetCount() > 1);
        assertEquals(2, chart.getDataSetByLabel("records", false).getEntryCount());
        // The chart plots in the display unit: the second point is 25 inches, not 63.5 cm.
        assertEquals(25, chart.getDataSetByLabel("records", false).getEntryForIndex(1).getY(), 0.01);

        // The latest record is shown above the chart; tapping it opens it for editing.
        SelteRexBottomSheet edit = openShownRecord(activity, page);
        GrowthChartAdapter.RowHolder stature = statureRow(edit);
        // The edit sheet reopens with the stored centimetres converted back, so the whole picker
        // shows 2 feet.
        assertEquals(2, stature.binding.wholePicker.getValue());
        // Changing only the inches turns 2 ft 1 in into 2 ft 2 in, which is 26 × 2.54 = 66.04 cm;
        // the count stays at 2 because the edit updates the existing record instead of adding one.
        stature.binding.unitsPicker.setValue(2);
        edit.positiveButton.performClick();
        SignedInBaby.idle();
        saved = SignedInBaby.documents(account, "growthRecords");
        assertEquals(2, saved.size());
        assertEquals(26 * 2.54, saved.get(1).getDouble("stature"), 0.01);

        // After the edit the summary still shows the latest record, so this tap opens that same
        // record.
        SelteRexBottomSheet delete = openShownRecord(activity, page);
        delete.deleteButton.performClick();
        SignedInBaby.idle();
        saved = SignedInBaby.documents(account, "growthRecords");
        // Deleting the latest record leaves only the 1 ft 11 in one, and the chart drops to one
        // point.
        assertEquals(1, saved.size());
        assertEquals(23 * 2.54, saved.get(0).getDouble("stature"), 0.01);
        assertEquals(1, chart(page).getData().getDataSetByLabel("records", false).getEntryCount());
    }

    @Test
    public void anEmptySheetIsNotSavedAndAnOutOfRangeStatureIsRefused() {
        Account account = SignedInBaby.create();
        SelteRexActivity activity = SignedInBaby.fromCard(2, R.string.growth_record, SelteRexActivity.class);
        SelteRexBottomSheet sheet = newSheet(activity);
        GrowthChartAdapter.RowHolder stature = statureRow(sheet);

        // No measurement ticked: confirming does nothing and the sheet stays open.
        sheet.ui.getButton().setChecked(false);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();
        // A dialog that is still showing separates a refused confirm from a save that closed the
        // sheet.
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(0, SignedInBaby.documents(account, "growthRecords").size());

        // 300 cm is beyond the stature picker's 250: the picker keeps the standard value it opened with.
        sheet.ui.getButton().setChecked(true);
        // The value the picker opened with, kept so it can be compared after the rejected entry.
        int opened = stature.binding.unitsPicker.getValue();
        // The cast reaches the text field behind the picker, so a value can be typed the way a
        // user would, instead of going through setValue.
        android.widget.EditText field = ((app.calendar.EditableNumberPicker) stature.binding.unitsPicker).get_inputEditText();
        com.briberix.www.parentingdiary.Drive.type(field, "300");
        // Clearing focus makes the picker read the typed text and check it against its range.
        field.clearFocus();
        SignedInBaby.idle();
        assertEquals(opened, stature.binding.unitsPicker.getValue());
        sheet.positiveButton.performClick();
        SignedInBaby.idle();
        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "growthRecords");
        assertEquals(1, saved.size());
        // The saved stature's integer part equals the opening value, which shows the rejected 300
        // was never used.
        assertEquals(opened, saved.get(0).getDouble("stature").intValue());
        assertTrue(opened > 40 && opened < 80);
    }

    /** The WHO stature chart's legend names its five lines; the dashed top one is the 85th percentile, as the dashed bottom one is the 15th. */
    @Test
    public void theStandardChartsLegendNamesTheDashedTopLineThe85thPercentile() {
        SignedInBaby.create();
        SelteRexActivity activity = SignedInBaby.fromCard(2, R.string.growth_record, SelteRexActivity.class);
        String legend = SignedInBaby.texts(((ChartCard) staturePage(activity).ui.chart.uiLazy.getValue()).legendFlow);
        // The legend labels appear one per line, in this order.
        assertTrue(legend, legend.contains("3rd\n15th\n50th\n85th\n97th\n"));
    }

    /** The add button opens an empty record sheet. */
    private static SelteRexBottomSheet newSheet(SelteRexActivity activity) {
        activity.getBinding().addButton.performClick();
        SignedInBaby.idle();
        // peek gives the most recently pushed entry, and get unwraps the sheet from it.
        return (SelteRexBottomSheet) activity.bottomSheets.peek().get();
    }

    /** The sheet's stature row: its pickers. */
    private static GrowthChartAdapter.RowHolder statureRow(SelteRexBottomSheet sheet) {
        RecyclerView pages = (RecyclerView) sheet.ui.getPager().getChildAt(0);
        // Position 0 is the stature row; findViewHolderForAdapterPosition returns null when that
        // row has not been laid out.
        return (GrowthChartAdapter.RowHolder) pages.findViewHolderForAdapterPosition(0);
    }

    private static void addStature(SelteRexActivity activity, DateTime date, int feet, int inches) {
        SelteRexBottomSheet sheet = newSheet(activity);
        // The date is set first, so the record is stored with this day.
        sheet.setDate(date);
        GrowthChartAdapter.RowHolder stature = statureRow(sheet);
        stature.binding.wholePicker.setValue(feet);
        stature.binding.unitsPicker.setValue(inches);
        // Tenths and hundredths are zeroed, so the stature is exactly the given feet and inches.
        stature.binding.tensPicker.setValue(0);
        stature.binding.onesPicker.setValue(0);
        sheet.ui.getButton().setChecked(true);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();
    }

    private static SelteRexFragment staturePage(SelteRexActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // recordType 0 picks out the stature page among the activity's SelteRexFragments.
            if (fragment instanceof SelteRexFragment && ((SelteRexFragment) fragment).recordType == 0) {
                return (SelteRexFragment) fragment;
            }
        }
        // Thrown as an AssertionError, so a missing page is reported as a test failure.
        throw new AssertionError("no stature page");
    }

    private static LineChart chart(SelteRexFragment page) {
        return ((ChartCard) page.ui.chart.uiLazy.getValue()).chart;
    }

    private static SelteRexBottomSheet openShownRecord(SelteRexActivity activity, SelteRexFragment page) {
        // The stack size before the tap lets the check below confirm that the tap pushed exactly
        // one sheet.
        int before = activity.bottomSheets.size();
        com.briberix.www.parentingdiary.Drive.tap(GrowthChartView2.uiOf(page.ui.header).getSummaryCard());
        SignedInBaby.idle();
        assertEquals(before + 1, activity.bottomSheets.size());
        return (SelteRexBottomSheet) activity.bottomSheets.peek().get();
    }
}
