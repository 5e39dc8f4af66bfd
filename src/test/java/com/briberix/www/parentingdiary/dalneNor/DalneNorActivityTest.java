/*
 * Drives the baby-information form end to end under Robolectric, with play services shadowed. In
 * each test a user signs up, the main screen starts signed in, the form opens from the prompt,
 * fill completes it and the save bar submits it. The tests then check one of four things: the
 * Firestore accounts collection under the user's uid, the main screen's texts, the name field's
 * error, or the alarms recorded by the shadowed AlarmManager. fill must run on a freshly opened
 * form, because it confirms the date dialog that its own birthday tap opens.
 */
package com.briberix.www.parentingdiary.dalneNor;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class DalneNorActivityTest {

    /** Fills the baby form: name, birthday picked in the date dialog (today), gender. */
    public static void fill(DalneNorActivity screen, String name, String gender) {
        type(screen.getBinding().nameInput.getEditText(), name);
        // The birthday tap opens a date dialog, and its OK button is looked up only inside that
        // dialog's decor view, so the latest dialog must be the one this tap opened.
        tap(screen.getBinding().birthdayInput.getEditText());
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(withText(picker.getWindow().getDecorView(), screen.getString(R.string.ok)));
        tap(withText(screen, gender));
    }

    @Test
    public void addedBabyShowsInThePagerAndIsStoredThenEdited() {
        String uid = signUp("hana.mom@example.com");
        Activity main = startSignedIn();

        tap(withText(main, "Click here to enter baby information."));
        DalneNorActivity add = next(main, DalneNorActivity.class);
        fill(add, "Hana", add.getString(R.string.female));
        tap(add.getBinding().saveBar);
        waitUntil(add::isFinishing);

        assertTrue(add.isFinishing());
        List<DocumentSnapshot> accounts = documents("users/" + uid + "/accounts");
        assertEquals(1, accounts.size());
        assertEquals("Hana", accounts.get(0).getString("name"));
        // Gender is read as a Number and compared by its long value, so the check holds whether
        // the stored field comes back as an Integer or a Long; the female choice must be stored as
        // 1.
        assertEquals(1L, ((Number) accounts.get(0).get("gender")).longValue());
        withText(main, "Hana");

        // Tapping the baby's name reopens the same form for editing, and the next assertion
        // requires the stored name to be prefilled.
        tap(withText(main, "Hana"));
        DalneNorActivity edit = next(main, DalneNorActivity.class);
        assertEquals("Hana", edit.getBinding().nameInput.getEditText().getText().toString());
        type(edit.getBinding().nameInput.getEditText(), "Hana Kim");
        tap(edit.getBinding().saveBar);
        waitUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());

        accounts = documents("users/" + uid + "/accounts");
        // Still one document after the edit, so saving an existing baby must update its account
        // rather than add a second one.
        assertEquals(1, accounts.size());
        assertEquals("Hana Kim", accounts.get(0).getString("name"));
        withText(main, "Hana Kim");
    }

    @Test
    public void anEmptyNameIsRefusedWithTheMessageAndNothingIsSaved() {
        String uid = signUp("dad@example.com");
        Activity main = startSignedIn();
        tap(withText(main, "Click here to enter baby information."));
        DalneNorActivity add = next(main, DalneNorActivity.class);
        fill(add, "", add.getString(R.string.male));
        EditText name = add.getBinding().nameInput.getEditText();

        tap(add.getBinding().saveBar);

        // getError returns a CharSequence, so String.valueOf turns it into text for the
        // comparison; a missing error would become "null" and fail here.
        assertEquals(add.getString(R.string.error_msg_enter_baby_name), String.valueOf(add.getBinding().nameInput.getError()));
        assertTrue(!add.isFinishing());
        assertEquals(0, documents("users/" + uid + "/accounts").size());
        assertEquals("", name.getText().toString());
    }

    /** Adding a baby schedules the reminders of the baby's checkup schedule (reminders are on by default). */
    @Test
    @Config(qualifiers = "ko-rKR")
    public void addedBabyGetsItsCheckupReminders() {
        SignedInBaby.forgetCachedApplication();
        signUp("mina.mom@example.com");
        Activity main = startSignedIn();

        tap(withText(main, main.getString(R.string.msg_click_here_to_enter_baby_information)));
        DalneNorActivity add = next(main, DalneNorActivity.class);
        fill(add, "Mina", add.getString(R.string.female));
        tap(add.getBinding().saveBar);
        waitUntil(add::isFinishing);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // Scheduling may finish after the form closes, so the count is awaited first and then
        // asserted again, which fails the test if it is still zero.
        waitUntil(() -> checkupReminders(alarms) > 0);
        assertTrue("a checkup reminder is scheduled", checkupReminders(alarms) > 0);
    }

    /** The scheduled alarms that remind of a checkup's recommended day (alarm type 3). */
    private static int checkupReminders(ShadowAlarmManager alarms) {
        int count = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each alarm's PendingIntent is unwrapped through its shadow to the Intent it was
            // built from. That Intent's string extra holds the alarm data as JSON, and an alarm
            // without the extra is not counted.
            String data = shadowOf(alarm.operation).getSavedIntent().getStringExtra("com.briberix.www.parentingdiary.ARGUMENT_ALARM_DATA");
            try {
                count += data != null && new JSONObject(data).getInt("alarmType") == 3 ? 1 : 0;
            } catch (org.json.JSONException e) {
                // Malformed JSON in an alarm fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
        return count;
    }
}
