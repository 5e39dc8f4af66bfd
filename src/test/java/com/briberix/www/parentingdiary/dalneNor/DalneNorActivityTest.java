/*
 * Robolectric tests for the baby form screen, DalneNorActivity, opened from the main screen:
 * adding a baby, editing it, and refusing an empty name. The Drive helpers sign a user up, start
 * the main screen signed in, tap and type on views, follow to the next activity and read stored
 * documents by path. Each save is checked twice: in the Firestore documents under
 * users/{uid}/accounts, and in the text the main screen shows.
 */
package com.briberix.www.parentingdiary.dalneNor;

import static com.briberix.www.parentingdiary.Drive.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * fill is public and static, so other test classes can call it to add a baby the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class DalneNorActivityTest {

    /** Fills the baby form: name, birthday picked in the date dialog (today), gender. */
    public static void fill(DalneNorActivity screen, String name, String gender) {
        type(screen.getBinding().nameInput.getEditText(), name);
        tap(screen.getBinding().birthdayInput.getEditText());
        // The birthday tap opens a date dialog; tapping OK on the latest dialog accepts the date
        // it preselects.
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(withText(picker.getWindow().getDecorView(), screen.getString(R.string.ok)));
        // The gender is picked by its shown label, so the caller passes the string resource text,
        // not a code.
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
        // The save finishes asynchronously; waiting until the screen is finishing comes before
        // reading the store.
        waitUntil(add::isFinishing);

        assertTrue(add.isFinishing());
        List<DocumentSnapshot> accounts = documents("users/" + uid + "/accounts");
        assertEquals(1, accounts.size());
        assertEquals("Hana", accounts.get(0).getString("name"));
        // Female is stored as gender 1; reading it as a Number and comparing as long accepts
        // either an Integer or a Long value.
        assertEquals(1L, ((Number) accounts.get(0).get("gender")).longValue());
        withText(main, "Hana");

        // Tapping the baby's name opens the same screen again, this time filled with the stored
        // baby.
        tap(withText(main, "Hana"));
        DalneNorActivity edit = next(main, DalneNorActivity.class);
        assertEquals("Hana", edit.getBinding().nameInput.getEditText().getText().toString());
        type(edit.getBinding().nameInput.getEditText(), "Hana Kim");
        tap(edit.getBinding().saveBar);
        waitUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());

        accounts = documents("users/" + uid + "/accounts");
        // Still one document after the edit: saving an opened baby updates it rather than adding
        // another.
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

        // No wait follows the tap, so the refusal is checked right after it.
        tap(add.getBinding().saveBar);

        assertEquals(add.getString(R.string.error_msg_enter_baby_name), String.valueOf(add.getBinding().nameInput.getError()));
        assertTrue(!add.isFinishing());
        // Zero documents shows that nothing was written for the refused form.
        assertEquals(0, documents("users/" + uid + "/accounts").size());
        assertEquals("", name.getText().toString());
    }
}
