package com.briberix.www.parentingdiary.exportToPdf;

import static com.briberix.www.parentingdiary.Drive.next;
import static com.briberix.www.parentingdiary.Drive.startSignedIn;
import static com.briberix.www.parentingdiary.SignedInBaby.findText;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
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
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.diary.DiaryActivity;
import com.briberix.www.parentingdiary.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        SignedInBaby.create();
        MainActivity main = (MainActivity) startSignedIn();
        // A diary entry for today, written from the diary card.
        DiaryActivity diary = SignedInBaby.fromCard(main, 6, R.string.diary, DiaryActivity.class);
        diary.getBinding().addButton.performClick();
        AddEditDiaryActivity editor = next(diary, AddEditDiaryActivity.class);
        editor.getBinding().messageField.getEditText().setText("Rolled over twice");
        editor.getBinding().saveButton.performClick();
        idle();

        ExportToPdfActivity export = SignedInBaby.fromCard(main, 9, R.string.export_to_pdf, ExportToPdfActivity.class);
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
        // The user taps today on the page's calendar.
        page.getUi().calendar.g(com.prolificinteractive.materialcalendarview.CalendarDay.today(), true);
        idle();
        assertNotNull("the entry is not previewed:\n" + SignedInBaby.dump(page.requireView(), ""),
                findText(page.requireView(), "Rolled over twice"));

        assertEquals(View.VISIBLE, page.getUi().getSaveButton().getVisibility());
        page.getUi().getSaveButton().performClick();
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("application/pdf", create.getType());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "diary.pdf");
        Uri uri = Uri.fromFile(file);
        // Robolectric's own stream for a file uri fails to close on Java 17 without
        // --add-opens java.base/java.io; a plain stream on the same file stands in for it.
        shadowOf(export.getContentResolver()).registerOutputStream(uri, new java.io.FileOutputStream(file));
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        // The PDF is written off the main thread; the "saved" toast follows on the main thread.
        String saved = export.getString(R.string.saved);
        for (int i = 0; i < 100 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("file " + file.length() + " bytes", saved, ShadowToast.getTextOfLatestToast());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertTrue(bytes.length > 1000);
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
    }
}
