/*
 * Opens the living-record settings from the main screen, finds a group whose first row has the
 * custom status, and in its input-type screen chooses a timer, first with an empty name and then
 * with a valid one. The two screens are built separately, so the type screen's result is handed
 * back by hand with receiveResult. Saving the settings writes the document
 * users/{uid}/settings/livingRecordV3, which the test reads back from Firestore. It then checks
 * that the main screen's dashboard and the living-record screen both offer the record type under
 * its new name.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import static com.briberix.www.parentingdiary.Drive.*;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import settingsadapter.SettingsGroupAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class MiveVoSettingsActivityTest {

    @Test
    public void aCustomRecordTypeGetsANameAndATimerThatAreStored() {
        // The account's uid is used below to locate the stored settings document.
        Account account = SignedInBaby.registered();
        Activity main = startSignedIn();
        tap(withText(main, main.getString(R.string.preferences)));
        AppSettingsActivity settings = next(main, AppSettingsActivity.class);
        tap(settings.getBinding().livingRow);
        MiveVoSettingsActivity living = next(settings, MiveVoSettingsActivity.class);

        // The bath row (the first custom record type) opens its input settings.
        SettingsGroupAdapter groups = (SettingsGroupAdapter) living.getBinding().getRecyclerView().getAdapter();
        // Stays -1 if no group starts with a custom row; the loop keeps the last group that does.
        int bath = -1;
        for (int i = 0; i < groups.groups.size(); i++) {
            if (groups.groups.get(i).get(0).getStatus() == MiveVo.Companion.getCUSTOMIZE()) {
                bath = i;
            }
        }
        // Scrolled first so that the row has a bound view holder; findViewHolderForAdapterPosition
        // returns null for a position with no view.
        living.getBinding().getRecyclerView().scrollToPosition(bath);
        idle();
        living.getBinding().getRecyclerView().findViewHolderForAdapterPosition(bath).itemView.performClick();
        // The started intent is kept both to build the type screen and to match the result back to
        // this request.
        Intent opened = shadowOf(living).getNextStartedActivity();
        // visible() attaches the window, so the taps below reach the views.
        MiveVoInputTypeSettingsActivity type = Robolectric.buildActivity(MiveVoInputTypeSettingsActivity.class, opened).setup().visible().get();
        idle();

        // A timer with an empty name: the field shows the error and save does nothing.
        tap(withText(type.getBinding().inputTypeGroup, type.getString(R.string.timer)));
        TextInputLayout name = type.getBinding().nameInput;
        type(name.getEditText(), "");
        // The error is shown while typing, before any save is tried.
        assertEquals(type.getString(R.string.msg_enter_customize_name), String.valueOf(name.getError()));
        tap(type.getBinding().saveButton);
        // Still open, which shows that the save with an empty name was refused.
        assertFalse(type.isFinishing());

        // Named, it is handed back to the living-record settings, which show it and store it on save.
        type(name.getEditText(), "Swim");
        tap(type.getBinding().saveButton);
        assertTrue(type.isFinishing());
        // The code and intent set by the type screen are delivered together with the original
        // intent, so the settings screen can match them to its request.
        shadowOf(living).receiveResult(opened, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        idle();
        assertTrue(SignedInBaby.texts(living.getBinding().getRecyclerView()).contains("Swim"));
        tap(living.getBinding().getSaveButton());
        assertTrue(living.isFinishing());

        com.google.android.gms.tasks.Task<DocumentSnapshot> stored = FirebaseFirestore.getInstance().collection("users")
                .document(account.getUid()).collection("settings").document("livingRecordV3").get();
        // The get must complete before getResult is called, because Task.getResult throws while
        // the task is still running.
        idle();
        boolean found = false;
        // settings is a list of maps; numbers are compared through Number.intValue because
        // Firestore returns integers as Long.
        for (Map<?, ?> setting : (List<Map<?, ?>>) stored.getResult().get("settings")) {
            if (((Number) setting.get("status")).intValue() == MiveVo.Companion.getCUSTOMIZE()) {
                assertEquals("Swim", setting.get("name"));
                assertEquals(MiveVoSetting.TIMER, ((Number) setting.get("inputType")).intValue());
                found = true;
            }
        }
        // Without this flag, a list with no custom entry would pass without any assertion running.
        assertTrue(found);

        // The living-record screen, opened from the main screen, offers it by its new name.
        com.briberix.www.parentingdiary.main.MainActivity home = (com.briberix.www.parentingdiary.main.MainActivity) main;
        // Keeps checking until the dashboard adapter's living settings carry the new name, instead
        // of checking only once.
        waitUntil(() -> home.getMiveVoAdapter().livingSettings.stream().anyMatch(setting -> "Swim".equals(setting.getName())));
        com.briberix.www.parentingdiary.miveVo.MiveVoActivity records =
                SignedInBaby.fromCard(home, 1, R.string.living_record, com.briberix.www.parentingdiary.miveVo.MiveVoActivity.class);
        records.getBinding().tabLayout.getTabAt(0).select();
        idle();
        // The fragment tagged f0 holds the first tab's page, whose texts must include the new
        // name.
        assertTrue(SignedInBaby.texts(records.getSupportFragmentManager().findFragmentByTag("f0").getView()).contains("Swim"));
    }
}
