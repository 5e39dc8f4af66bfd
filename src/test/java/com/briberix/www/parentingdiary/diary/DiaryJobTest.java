package com.briberix.www.parentingdiary.diary;

import static com.briberix.www.parentingdiary.Drive.next;
import static com.briberix.www.parentingdiary.SignedInBaby.findText;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/** Diary (issue 17): from the diary card a user writes an entry, sees it listed, edits it and deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class DiaryJobTest {

    private static List<DocumentSnapshot> diaries(Account baby) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance()
                .collection("users").document(baby.getUid()).collection("diaries").get();
        idle();
        return task.getResult().getDocuments();
    }

    private static AddEditDiaryActivity editor(DiaryActivity diary) {
        return next(diary, AddEditDiaryActivity.class);
    }

    /** Clicks the list row (its clickable card) holding this text. */
    private static void clickRow(android.view.View text) {
        android.view.View view = text;
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }

    private static void typeAndSave(AddEditDiaryActivity editor, String message) {
        editor.getBinding().messageField.getEditText().setText(message);
        editor.getBinding().saveButton.performClick();
        idle();
    }

    @Test
    public void writesAnEntryAndSeesItListedThenEditsAndDeletesIt() {
        Account baby = SignedInBaby.create();
        DiaryActivity diary = SignedInBaby.fromCard(6, R.string.diary, DiaryActivity.class);

        // Write: the add button opens the editor for the selected tab's day.
        diary.getBinding().addButton.performClick();
        AddEditDiaryActivity add = editor(diary);
        typeAndSave(add, "First smile today");
        assertTrue(add.isFinishing());
        List<DocumentSnapshot> saved = diaries(baby);
        assertEquals(1, saved.size());
        assertEquals("First smile today", saved.get(0).getString("message"));
        TextView row = findText(diary.getWindow().getDecorView(), "First smile today");
        assertNotNull("the new entry is not listed", row);

        // Edit: clicking the listed entry opens it in the editor.
        clickRow(row);
        AddEditDiaryActivity edit = editor(diary);
        assertEquals("First smile today", edit.getBinding().messageField.getEditText().getText().toString());
        typeAndSave(edit, "First real smile today");
        assertEquals("First real smile today", diaries(baby).get(0).getString("message"));
        assertNotNull(SignedInBaby.dump(diary.getWindow().getDecorView(), ""),
                findText(diary.getWindow().getDecorView(), "First real smile today"));

        // Delete: the editor's remove item, confirmed in its dialog.
        clickRow(findText(diary.getWindow().getDecorView(), "First real smile today"));
        AddEditDiaryActivity remove = editor(diary);
        remove.onOptionsItemSelected(new RoboMenuItem(R.id.action_remove));
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), remove.getString(R.string.ok)).performClick();
        idle();
        assertEquals(0, diaries(baby).size());
        assertNull(findText(diary.getWindow().getDecorView(), "First real smile today"));
    }
}
