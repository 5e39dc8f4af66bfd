/*
 * Robolectric scenarios drive the living-record screen through its input, history and statistics
 * tabs, and check what lands in the signed-in account's livingRecords collection. Each test
 * registers a fresh account with SignedInBaby and opens MiveVoActivity from dashboard card 1. It
 * then uses inputTab to show tab 0 and group to find the input button whose settings carry a given
 * status. A button click only records an intent, so the tests build MiveVoInputButtonMenuActivity
 * themselves from that intent, and the menu writes or finishes the record. SignedInBaby.idle
 * follows every action so that writes and list updates settle before each assertion.
 */
package com.briberix.www.parentingdiary.miveVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.fenreria.MiveVoFragment;
import inputbutton.SettingGroup;

/**
 * Every test runs with the PlayServicesPresent shadow, applied to the instrumented
 * com.google.android.gms.common package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class MiveVoActivityTest {

    /**
     * A sleep timer started and stopped at once, then a one-tap diaper change, followed through to
     * the history and statistics tabs.
     */
    @Test
    public void sleepTimerAndDiaperChangeFromTheInputTab() {
        Account account = SignedInBaby.registered();
        MiveVoActivity activity = SignedInBaby.fromCard(1, R.string.living_record, MiveVoActivity.class);
        // The new user's settings document holds the defaults the device keeps (12 hours the longest sleep).
        List<?> stored = (List<?>) SignedInBaby.documents(account, "settings").get(0).get("settings");
        // The settings document holds one entry per record type, so its length must match
        // RECORD_COUNT.
        assertEquals(MiveVo.Companion.getRECORD_COUNT(), stored.size());
        assertTrue(stored.toString(), stored.toString().contains("maximumTime=43200000"));

        // The input tab, and its sleep button.
        MiveVoFragment input = inputTab(activity);
        // The groups come in adapter order, so the index that group() returns also serves as the
        // adapter position of that button's view holder.
        List<SettingGroup> groups = input.ui.recordEditor.getDataSet();
        String empty = SignedInBaby.texts(input.getView());
        // With nothing running, the input tab shows its empty hint rather than an ongoing row.
        assertTrue(empty, empty.contains("No timers running. Choose the records to show in [Preferences] > [Living record]."));
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(group(groups, MiveVo.Companion.getSLEEP())).itemView).getContainer().performClick();
        // getNextStartedActivity pops the intent the click recorded; the menu must be built from
        // it by hand.
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiveVoInputButtonMenuActivity.class.getName(), menu.getComponent().getClassName());
        // No setting is clicked here: setting the menu up with the sleep button's intent is enough
        // to produce the running record checked below.
        Robolectric.buildActivity(MiveVoInputButtonMenuActivity.class, menu).setup();
        SignedInBaby.idle();

        List<DocumentSnapshot> records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertEquals(MiveVo.Companion.getSLEEP(), records.get(0).getLong("status").intValue());
        // A missing endTime is what marks the record as a timer still running.
        assertNull(records.get(0).get("endTime"));
        String inputTab = SignedInBaby.texts(input.getView());
        assertTrue(inputTab, inputTab.contains("Sleeping"));

        // Done on the ongoing row stops the timer; one stopped within a minute is discarded by the app.
        ((app.chart2.MiveVoAdapter.ViewHolder) input.ui.recyclerView.findViewHolderForAdapterPosition(0)).binding.doneButton.performClick();
        SignedInBaby.idle();
        // Zero documents shows the stopped timer was deleted, not given an end time.
        assertEquals(0, SignedInBaby.documents(account, "livingRecords").size());
        assertFalse(SignedInBaby.texts(input.getView()).contains("Sleeping"));

        // A diaper change (a direct record, start = end) from the diaper button's menu.
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(group(groups, MiveVo.Companion.getURINE())).itemView).getContainer().performClick();
        // This time the menu is only set up; the record comes from the onSettingClick call below.
        MiveVoInputButtonMenuActivity diaperMenu = Robolectric.buildActivity(MiveVoInputButtonMenuActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Only the setting whose status is URINE is clicked, so exactly one record is written even
        // if the group offers other settings.
        for (MiveVoSetting setting : groups.get(group(groups, MiveVo.Companion.getURINE())).settings) {
            if (setting.getStatus() == MiveVo.Companion.getURINE()) {
                diaperMenu.onSettingClick(setting);
            }
        }
        SignedInBaby.idle();
        records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertEquals(MiveVo.Companion.getURINE(), records.get(0).getLong("status").intValue());
        // Equal start and end times mark a direct record, as opposed to a timer.
        assertEquals(records.get(0).get("startTime"), records.get(0).get("endTime"));

        // The history tab lists the saved diaper change at its time; the statistics tab opens.
        activity.getBinding().tabLayout.getTabAt(1).select();
        SignedInBaby.idle();
        // f1 is the history tab's fragment tag, as f0 is the input tab's and f2 the statistics
        // tab's.
        String history = SignedInBaby.texts(activity.getSupportFragmentManager().findFragmentByTag("f1").getView());
        assertFalse(history, history.contains("No records yet."));
        // The expected text formats startTime as a time only, with the activity's locale, so it
        // follows the device's clock format instead of a fixed string.
        assertTrue(history, history.contains(android.text.format.DateUtils.formatDateTime(activity,
                records.get(0).getDate("startTime").getTime(), android.text.format.DateUtils.FORMAT_SHOW_TIME)));
        activity.getBinding().tabLayout.getTabAt(2).select();
        SignedInBaby.idle();
        // For the statistics tab, the only check here is that its fragment has created a view.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("f2").getView());
    }

    /**
     * A left-side feeding timer started from the input tab, seen on the main screen's card, then
     * stopped after twenty minutes and kept.
     */
    @Test
    public void aFeedingTimerShowsOnTheMainScreenAndIsKeptWhenStopped() {
        Account account = SignedInBaby.registered();
        // The main screen is started first so the test can watch its living-record card while the
        // timer runs.
        com.briberix.www.parentingdiary.main.MainActivity main =
                (com.briberix.www.parentingdiary.main.MainActivity) com.briberix.www.parentingdiary.Drive.startSignedIn();
        MiveVoActivity activity = SignedInBaby.fromCard(main, 1, R.string.living_record, MiveVoActivity.class);
        MiveVoFragment input = inputTab(activity);
        List<SettingGroup> groups = input.ui.recordEditor.getDataSet();

        // The breast milk button offers left and right; the user starts the left side.
        int feeding = group(groups, MiveVo.Companion.getBREAST_MILK_LEFT());
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(feeding).itemView).getContainer().performClick();
        MiveVoInputButtonMenuActivity menu = com.briberix.www.parentingdiary.Drive.next(activity, MiveVoInputButtonMenuActivity.class);
        // The breast milk group offers more than one side; this loop clicks only the setting whose
        // status is BREAST_MILK_LEFT.
        for (MiveVoSetting setting : groups.get(feeding).settings) {
            if (setting.getStatus() == MiveVo.Companion.getBREAST_MILK_LEFT()) {
                menu.onSettingClick(setting);
            }
        }
        SignedInBaby.idle();
        List<DocumentSnapshot> records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertEquals(MiveVo.Companion.getBREAST_MILK_LEFT(), records.get(0).getLong("status").intValue());
        assertNull(records.get(0).get("endTime"));

        // While it runs, the main screen's living-record card shows the ongoing record.
        SignedInBaby.idle();
        // The main screen's adapter tracks the running record separately from finished ones.
        assertEquals(1, main.getMiveVoAdapter().ongoingRecords.size());
        String card = SignedInBaby.texts(main.getBinding().list);
        // The expected card text is the baby's name, then the record type with the chosen side in
        // brackets, each followed by a newline in the collected texts.
        assertTrue(card, card.contains("Mina\nBreast feeding (Breast milk left)\n"));

        // Twenty minutes later the user stops it on the input tab: the record is kept with its end.
        java.util.Date started = new java.util.Date(System.currentTimeMillis() - 20 * 60 * 1000L);
        // The stored startTime is moved back twenty minutes instead of waiting. The idle call
        // below lets the change reach the ongoing row before Done is pressed.
        records.get(0).getReference().update("startTime", started);
        SignedInBaby.idle();
        ((app.chart2.MiveVoAdapter.ViewHolder) input.ui.recyclerView.findViewHolderForAdapterPosition(0)).binding.doneButton.performClick();
        SignedInBaby.idle();
        records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertNotNull(records.get(0).getDate("endTime"));
        // Integer division floors to whole minutes. A stop 20 minutes and 800 ms after the start
        // gives 1,200,800 / 60000 = 20.
        long minutes = (records.get(0).getDate("endTime").getTime() - records.get(0).getDate("startTime").getTime()) / 60000;
        assertEquals(20, minutes);
        SignedInBaby.idle();
        // Once stopped, the record leaves ongoingRecords, so the card no longer lists it.
        assertEquals(0, main.getMiveVoAdapter().ongoingRecords.size());
        assertFalse(SignedInBaby.texts(main.getBinding().list).contains("Breast feeding (Breast milk left)"));

        // The statistics tab totals the day's feeding (only its part since midnight, when it began yesterday).
        activity.getBinding().tabLayout.getTabAt(2).select();
        SignedInBaby.idle();
        String statistics = SignedInBaby.texts(activity.getSupportFragmentManager().findFragmentByTag("f2").getView());
        java.util.Date end = records.get(0).getDate("endTime");
        // Minutes from the later of the start and the end day's midnight up to the end. A start at
        // 23:50 and an end at 00:10 give 10; a start at 09:00 and an end at 09:20 give 20.
        long today = (end.getTime() - Math.max(started.getTime(), new org.joda.time.DateTime(end).withTimeAtStartOfDay().getMillis())) / 60000;
        // The row reads the end date, the count and the hours and minutes. Hours stay 0 because
        // the record is only twenty minutes long.
        assertTrue(statistics, statistics.contains("Breast milk left\n"
                + new java.text.SimpleDateFormat("MM/dd/yyyy").format(end) + " 1 times, 0h " + today + "m"));
    }

    /**
     * A sleep entered with a start and an end through the long-press form, then saved, edited with
     * a memo, and deleted.
     */
    @Test
    public void aSleepWithStartAndEndTimesIsSavedEditedAndDeleted() {
        Account account = SignedInBaby.registered();
        MiveVoActivity activity = SignedInBaby.fromCard(1, R.string.living_record, MiveVoActivity.class);
        MiveVoFragment input = inputTab(activity);
        List<SettingGroup> groups = input.ui.recordEditor.getDataSet();

        // A long press on the sleep button opens the sleep form, which takes a start and an end.
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(group(groups, MiveVo.Companion.getSLEEP())).itemView).getContainer().performLongClick();
        SignedInBaby.idle();
        bottomsheet.mivevo.SleepRecordFragment sheet = SignedInBaby.shown(activity, bottomsheet.mivevo.SleepRecordFragment.class);
        // Seconds and milliseconds are zeroed so the stored Dates can be compared exactly with
        // toDate() below.
        org.joda.time.DateTime start = new org.joda.time.DateTime().minusMinutes(50).withSecondOfMinute(0).withMillisOfSecond(0);
        // Before 00:50 it would begin yesterday: then it is a sleep from midnight, so it stays on today's history.
        start = start.isBefore(new org.joda.time.DateTime().withTimeAtStartOfDay()) ? new org.joda.time.DateTime().withTimeAtStartOfDay() : start;
        // With an unclamped start, the end falls 10 minutes before now.
        org.joda.time.DateTime end = start.plusMinutes(40);

        // The range picker hands back an end before the start: the form can't be confirmed.
        new bottomsheet.mivevo.PickerResultListener(sheet).invoke(ui.datetime.BaseDialog.Result.Done, new kotlin.Pair<>(end, start));
        // Here the wait is expected to run out with the button still unselected; the assertion
        // after it relies on that.
        com.briberix.www.parentingdiary.Drive.waitUntil(() -> sheet.getPositiveButton().isSelected());
        assertFalse(sheet.getPositiveButton().isSelected());
        // Clicking the unselected confirm button stores nothing, as the empty collection shows.
        sheet.getPositiveButton().performClick();
        SignedInBaby.idle();
        assertEquals(0, SignedInBaby.documents(account, "livingRecords").size());

        // In order, it is confirmed and stored with both times.
        new bottomsheet.mivevo.PickerResultListener(sheet).invoke(ui.datetime.BaseDialog.Result.Done, new kotlin.Pair<>(start, end));
        // With start before end, the sheet marks its confirm button selected and the click goes
        // through.
        com.briberix.www.parentingdiary.Drive.waitUntil(() -> sheet.getPositiveButton().isSelected());
        sheet.getPositiveButton().performClick();
        // Handed a record, the menu stores it and finishes in onCreate (Android then destroys it without resuming it).
        org.robolectric.android.controller.ActivityController<MiveVoInputButtonMenuActivity> stored =
                Robolectric.buildActivity(MiveVoInputButtonMenuActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        // The record is written during create, which is why create alone is enough here.
        assertTrue(stored.get().isFinishing());
        stored.destroy();
        SignedInBaby.idle();
        List<DocumentSnapshot> records = SignedInBaby.documents(account, "livingRecords");
        assertEquals(1, records.size());
        assertEquals(MiveVo.Companion.getSLEEP(), records.get(0).getLong("status").intValue());
        // Both times come back unchanged because they were built on whole minutes.
        assertEquals(start.toDate(), records.get(0).getDate("startTime"));
        assertEquals(end.toDate(), records.get(0).getDate("endTime"));

        // The history tab shows it; tapping it opens it for editing, and the memo is kept.
        activity.getBinding().tabLayout.getTabAt(1).select();
        SignedInBaby.idle();
        android.view.View history = activity.getSupportFragmentManager().findFragmentByTag("f1").getView();
        // The history row shows the record as a time range formatted from start to end, so this
        // text finds its row.
        String range = android.text.format.DateUtils.formatDateRange(activity, start.getMillis(), end.getMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_TIME);
        com.briberix.www.parentingdiary.Drive.tap(com.briberix.www.parentingdiary.Drive.withText(history, range));
        bottomsheet.mivevo.SleepRecordFragment editor = SignedInBaby.shown(activity, bottomsheet.mivevo.SleepRecordFragment.class);
        // Typing the memo and confirming updates the same document. The endTime check below shows
        // the edit leaves the range as it was.
        com.briberix.www.parentingdiary.Drive.type(editor.ui.getMemoLayout().getEditText(), "slept well");
        com.briberix.www.parentingdiary.Drive.waitUntil(() -> editor.getPositiveButton().isSelected());
        editor.getPositiveButton().performClick();
        SignedInBaby.idle();
        records = SignedInBaby.documents(account, "livingRecords");
        assertEquals("slept well", records.get(0).getString("memo"));
        assertEquals(end.toDate(), records.get(0).getDate("endTime"));

        // Opened again, the delete button removes it.
        com.briberix.www.parentingdiary.Drive.tap(com.briberix.www.parentingdiary.Drive.withText(history, range));
        // Each tap opens a new sheet, so the delete button is taken from the sheet shown now.
        SignedInBaby.shown(activity, bottomsheet.mivevo.SleepRecordFragment.class).deleteButton.performClick();
        SignedInBaby.idle();
        assertEquals(0, SignedInBaby.documents(account, "livingRecords").size());
    }


    /** A sleep from 22:00 to 02:00 three nights ago: the statistics of the last 8 days give the evening's day its 2 hours. */
    @Test
    public void aSleepOverMidnightGivesEachDayItsOwnHours() {
        // The account itself is not needed here; only the statistics text is checked.
        SignedInBaby.registered();
        MiveVoActivity activity = SignedInBaby.fromCard(1, R.string.living_record, MiveVoActivity.class);
        MiveVoFragment input = inputTab(activity);
        List<SettingGroup> groups = input.ui.recordEditor.getDataSet();
        ((inputbutton.InputButtonView) input.ui.recordEditor.findViewHolderForAdapterPosition(group(groups, MiveVo.Companion.getSLEEP())).itemView).getContainer().performLongClick();
        SignedInBaby.idle();
        bottomsheet.mivevo.SleepRecordFragment sheet = SignedInBaby.shown(activity, bottomsheet.mivevo.SleepRecordFragment.class);
        // 22:00 three days ago. Four hours later is 02:00 on the next day, so two hours fall on
        // each side of midnight.
        org.joda.time.DateTime start = new org.joda.time.DateTime().minusDays(3).withTimeAtStartOfDay().plusHours(22);
        new bottomsheet.mivevo.PickerResultListener(sheet).invoke(ui.datetime.BaseDialog.Result.Done, new kotlin.Pair<>(start, start.plusHours(4)));
        com.briberix.www.parentingdiary.Drive.waitUntil(() -> sheet.getPositiveButton().isSelected());
        sheet.getPositiveButton().performClick();
        // The menu stores the record on create and is destroyed without resuming, as in the
        // previous test.
        Robolectric.buildActivity(MiveVoInputButtonMenuActivity.class, shadowOf(activity).getNextStartedActivity()).create().destroy();
        SignedInBaby.idle();

        // The statistics tab, for the last 8 days; the user taps the day the sleep began on the sleep row's chart.
        activity.getBinding().tabLayout.getTabAt(2).select();
        SignedInBaby.idle();
        app.fenreria.MiveVoStatisticsFragment statistics =
                (app.fenreria.MiveVoStatisticsFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        // Tapping todayButton opens the choice of term, which is then found as the latest dialog.
        com.briberix.www.parentingdiary.Drive.tap(statistics.getBinding().todayButton);
        SignedInBaby.idle();
        android.app.Dialog terms = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The third entry of term_array is chosen; the day index used below depends on it covering
        // eight days.
        com.briberix.www.parentingdiary.Drive.tap(com.briberix.www.parentingdiary.Drive.withText(terms.getWindow().getDecorView(),
                activity.getResources().getStringArray(R.array.term_array)[2]));
        SignedInBaby.idle();
        // There is no bound on this walk: if no row lists SLEEP, rows.get fails and the test
        // errors.
        int row = 0;
        while (!statistics.getAdapter().rows.get(row).selectedTypes.contains(MiveVo.Companion.getSLEEP())) {
            row++;
        }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        statistics.getBinding().recyclerView.scrollToPosition(row);
        SignedInBaby.idle();
        app.chart2.RecordSummaryAdapter.SummaryViewHolder sleep = (app.chart2.RecordSummaryAdapter.SummaryViewHolder)
                statistics.getBinding().recyclerView.findViewHolderForAdapterPosition(row);
        // The row's pager holds a RecyclerView as its first child, and its page 0 is the chart.
        app.chart2.StatisticsAdapter.ChartViewHolder chart = (app.chart2.StatisticsAdapter.ChartViewHolder)
                ((androidx.recyclerview.widget.RecyclerView) sleep.binding.pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
        // Day 0 is 8 days ago, so the sleep's first day is day 5.
        chart.binding.chart.highlightValue(5f, 0, true);
        // Highlighting the day updates the summary text read next.
        SignedInBaby.idle();
        String summary = sleep.binding.secondLabel.getText().toString();
        // One record and 2 hours 0 minutes: only the 22:00 to 24:00 part counts on the day the
        // sleep began.
        assertTrue(summary, summary.endsWith(activity.getString(R.string.format_summary_count_time, 1, 2, 0)));
    }

    /** The user selects the input tab, which offers a button per record type. */
    private static MiveVoFragment inputTab(MiveVoActivity activity) {
        // Idling after the select lets the f0 fragment attach before it is looked up.
        activity.getBinding().tabLayout.getTabAt(0).select();
        SignedInBaby.idle();
        return (MiveVoFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Returns the index of the first group with a setting of that status, and fails the test with
     * an AssertionError when none has it.
     */
    private static int group(List<SettingGroup> groups, int status) {
        for (int i = 0; i < groups.size(); i++) {
            for (MiveVoSetting setting : groups.get(i).settings) {
                if (setting.getStatus() == status) {
                    return i;
                }
            }
        }
        throw new AssertionError("no input button for status " + status);
    }
}
