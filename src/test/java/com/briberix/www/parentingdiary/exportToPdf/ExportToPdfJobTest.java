package com.briberix.www.parentingdiary.exportToPdf;

import static com.briberix.www.parentingdiary.diary.SignedInBaby.cardIntent;
import static com.briberix.www.parentingdiary.diary.SignedInBaby.findText;
import static com.briberix.www.parentingdiary.diary.SignedInBaby.idle;
import static com.briberix.www.parentingdiary.diary.SignedInBaby.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;
import com.briberix.www.parentingdiary.diary.SignedInBaby;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import app.diary.ui.DiaryListFragment;

/** Export to PDF (issue 26): from the export card a user saves the diary page of a day as a PDF file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ExportToPdfJobTest {

    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void savesTheDiaryPageOfADayAsAPdf() throws Exception {
        Account baby = SignedInBaby.create();
        // A diary entry for today, written with the main screen's diary FAB intent.
        Intent write = cardIntent(AddEditDiaryActivity.class, baby);
        write.putExtra("com.briberix.www.parentingdiary.ARGUMENT_DATE", new Date());
        AddEditDiaryActivity editor = open(write);
        editor.getBinding().messageField.getEditText().setText("Rolled over twice");
        editor.getBinding().saveButton.performClick();
        idle();

        ExportToPdfActivity export = open(cardIntent(ExportToPdfActivity.class, baby));
        String diaryTab = export.getString(R.string.diary).toUpperCase(java.util.Locale.getDefault());
        clickable(findText(export.getWindow().getDecorView(), diaryTab)).performClick();
        idle();
        DiaryListFragment page = null;
        for (androidx.fragment.app.Fragment fragment : export.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiaryListFragment) {
                page = (DiaryListFragment) fragment;
            }
        }
        assertNotNull("the diary page is not shown", page);
        assertNotNull("the entry is not previewed:\n" + SignedInBaby.dump(page.requireView(), ""),
                findText(page.requireView(), "Rolled over twice"));

        page.getUi().getSaveButton().performClick();
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("application/pdf", create.getType());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "diary.pdf");
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The PDF is written off the main thread; the "saved" toast follows on the main thread.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(export.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertTrue(bytes.length > 1000);
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
    }
}
