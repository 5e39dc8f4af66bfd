/*
 * Drives the d-day screen end to end under Robolectric against Firestore. Each test signs in a
 * fixture baby, opens the screen from its main-screen card, works the bottom sheet through its
 * buttons, and then checks both the stored documents and the visible list. Every step that writes
 * is followed by idle() so the write and the list refresh settle before the next read. userDDays
 * reads the stored d-days, titleField and row find the views to act on, and add and listed wrap
 * adding one d-day and finding its row.
 */
package com.briberix.www.parentingdiary.dday;

import static com.briberix.www.parentingdiary.SignedInBaby.findText;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.diary.form.DDayBottomSheet;

/** D-days: from the d-day card a user adds a d-day, sees its day count, renames it and deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class DDayJobTest {

    /**
     * Reads users/{uid}/dDays and keeps only the user's own d-days. A document is dropped when
     * either its "isDefault" or its "default" field is true, and a missing field counts as false,
     * so the default d-days never enter the counts the tests assert.
     */
    private static List<DocumentSnapshot> userDDays(Account baby) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance()
                .collection("users").document(baby.getUid()).collection("dDays").get();
        // idle lets the query task complete before getResult reads it.
        idle();
        List<DocumentSnapshot> custom = new ArrayList<>();
        for (DocumentSnapshot document : task.getResult().getDocuments()) {
            if (!Boolean.TRUE.equals(document.getBoolean("isDefault")) && !Boolean.TRUE.equals(document.getBoolean("default"))) {
                custom.add(document);
            }
        }
        return custom;
    }


    /** The sheet's title field: its only plain (not drop-down) text field. */
    private static EditText titleField(View view) {
        // AutoCompleteTextView extends EditText, so it is excluded here to skip the sheet's
        // drop-down field. The search is depth-first and returns the first match in child order,
        // or null when there is none.
        if (view instanceof EditText && !(view instanceof android.widget.AutoCompleteTextView)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = titleField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (its clickable root) holding this text. */
    private static View row(View text) {
        View view = text;
        // Climbs from the text view to its nearest clickable ancestor; the text must sit inside a
        // clickable view.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void addsADDayAndSeesItsCountThenRenamesAndDeletesIt() {
        Account baby = SignedInBaby.create();
        DDayActivity activity = SignedInBaby.fromCard(7, R.string.d_day, DDayActivity.class);
        View screen = activity.getWindow().getDecorView();

        activity.getBinding().fab.performClick();
        DDayBottomSheet add = SignedInBaby.shown(activity, DDayBottomSheet.class);
        titleField(add.requireView()).setText("First bath");
        // Saving only clicks the sheet's positive button; idle then lets the Firestore write and
        // the list update run.
        add.getPositiveButton().performClick();
        idle();

        List<DocumentSnapshot> saved = userDDays(baby);
        assertEquals(1, saved.size());
        assertEquals("First bath", saved.get(0).getString("title"));
        // A new d-day starts on the baby's birthday, so it counts the days since then.
        int days = Days.daysBetween(new DateTime(baby.getBirthday()).withTimeAtStartOfDay(),
                new DateTime().withTimeAtStartOfDay()).getDays();
        View row = findText(screen, "First bath");
        assertNotNull("the new d-day is not listed", row);
        // Both dates are cut to the start of the day, so the time of day never shifts the count: a
        // birthday 10 days back gives "D+10".
        assertNotNull(findText(row(row), "D+" + days));

        // Clicking the row reopens the same sheet in edit mode, filled with the stored title.
        row(row).performClick();
        DDayBottomSheet edit = SignedInBaby.shown(activity, DDayBottomSheet.class);
        EditText title = titleField(edit.requireView());
        assertEquals("First bath", title.getText().toString());
        title.setText("First bath at home");
        edit.getPositiveButton().performClick();
        idle();
        // get(0) is still the only custom d-day, so the rename must have updated that document
        // rather than added a second one.
        assertEquals("First bath at home", userDDays(baby).get(0).getString("title"));
        assertNotNull(findText(screen, "First bath at home"));

        row(findText(screen, "First bath at home")).performClick();
        // The delete button sits on the same sheet; after it, both the document and the row are
        // gone.
        SignedInBaby.shown(activity, DDayBottomSheet.class).getDeleteButton().performClick();
        idle();
        assertEquals(0, userDDays(baby).size());
        assertNull(findText(screen, "First bath at home"));
    }

    /** Adds a d-day from the list's button: its title, and its day picked in the date dialog (null keeps the birthday). */
    private static void add(DDayActivity activity, String title, DateTime day) {
        activity.getBinding().fab.performClick();
        DDayBottomSheet sheet = SignedInBaby.shown(activity, DDayBottomSheet.class);
        titleField(sheet.requireView()).setText(title);
        if (day != null) {
            // Focusing the sheet's drop-down field opens the date dialog, which is then taken as
            // the latest dialog.
            Drive.first(sheet.requireView(), android.widget.AutoCompleteTextView.class).requestFocus();
            idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            for (View view : Drive.all(picker.getWindow().getDecorView())) {
                if (!(view instanceof NumberPicker)) continue;
                NumberPicker wheel = (NumberPicker) view;
                // The year wheel runs past 31, the month wheel to 12, the day wheel to the month's last day.
                wheel.setValue(wheel.getMaxValue() > 31 ? day.getYear()
                        : wheel.getMaxValue() == 12 ? day.getMonthOfYear() : day.getDayOfMonth());
            }
            // Pressing OK confirms the wheels' values before the sheet itself is saved.
            Drive.tap(Drive.withText(picker.getWindow().getDecorView(), activity.getString(R.string.ok)));
        }
        sheet.getPositiveButton().performClick();
        idle();
    }

    /** The list row of the d-day with this title, scrolled into view (the list also holds the default d-days). */
    private static View listed(DDayActivity activity, String title) {
        // The RecyclerView binds only the rows near the screen, so scrolling to each matching
        // position makes the row exist before findText searches the window. With several matches,
        // the last one ends up in view.
        for (int i = 0; i < activity.adapter.dataSet.size(); i++) {
            if (title.equals(activity.adapter.dataSet.get(i).getTitle())) {
                activity.getBinding().recyclerView.scrollToPosition(i);
                idle();
            }
        }
        return row(findText(activity.getWindow().getDecorView(), title));
    }

    @Test
    public void twoDDaysShowTheirCountsOnTheListAndTheMainCard() {
        Account baby = SignedInBaby.create();
        // Starting from the main activity keeps it available for the card check at the end;
        // fromCard opens the d-day screen from it.
        MainActivity main = (MainActivity) Drive.startSignedIn();
        DDayActivity activity = SignedInBaby.fromCard(main, 7, R.string.d_day, DDayActivity.class);
        View screen = activity.getWindow().getDecorView();

        // The d-day two days ahead is expected to read "D-2": a count before the day uses a minus
        // sign, and one after it uses a plus.
        add(activity, "Grandma visits", new DateTime().plusDays(2));
        add(activity, "First bath", null);

        assertEquals(2, userDDays(baby).size());
        assertNotNull(findText(listed(activity, "Grandma visits"), "D-2"));
        int days = Days.daysBetween(new DateTime(baby.getBirthday()).withTimeAtStartOfDay(),
                new DateTime().withTimeAtStartOfDay()).getDays();
        assertNotNull(findText(listed(activity, "First bath"), "D+" + days));

        // Back on the main screen, the d-day card shows the closest coming d-day (before the 100th day).
        activity.finish();
        // idle lets the main activity resume and refresh its cards before its list is searched.
        idle();
        View card = null;
        RecyclerView list = main.getBinding().list;
        // Finds the card by item type 7, the same number fromCard used to open the d-day screen.
        // If several items match, the last one wins, and card stays null when none does.
        for (int i = 0; i < main.getMiveVoAdapter().items.size(); i++) {
            if (main.getMiveVoAdapter().items.get(i).type == 7) card = list.findViewHolderForAdapterPosition(i).itemView;
        }
        // The card shows "Grandma visits", which lies two days ahead, rather than "First bath",
        // which lies in the past.
        assertNotNull(findText(card, "Grandma visits"));
        assertNotNull(findText(card, "D-2"));
    }

    /** Saving with no title keeps the sheet open with the title's error, and saves nothing. */
    @Test
    public void anEmptyTitleIsNotSaved() {
        Account baby = SignedInBaby.create();
        DDayActivity activity = SignedInBaby.fromCard(7, R.string.d_day, DDayActivity.class);

        activity.getBinding().fab.performClick();
        DDayBottomSheet add = SignedInBaby.shown(activity, DDayBottomSheet.class);
        add.getPositiveButton().performClick();
        idle();

        // The error is set on the TextInputLayout that wraps the title field, so the next line
        // climbs from the EditText up to it.
        View title = titleField(add.requireView());
        while (!(title instanceof TextInputLayout)) title = (View) title.getParent();
        assertEquals(activity.getString(R.string.error_msg_none_entered_title), ((TextInputLayout) title).getError().toString());
        // isAdded stays true only while the sheet is attached, which shows the failed save did not
        // dismiss it.
        assertTrue("the sheet stays open", add.isAdded());
        assertEquals(0, userDDays(baby).size());
    }
}
