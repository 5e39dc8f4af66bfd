/*
 * Drives the diary screens end to end under Robolectric with Firestore. Tests open the diary from
 * its main-screen card, write entries in AddEditDiaryActivity, and check both the
 * users/{uid}/diaries documents and the lists of the "by day" and "by month" tabs. Helpers read
 * the stored entries, fetch the editor the diary screen started, click rows and save text.
 * addPhoto feeds a file through the album picker and is shared with the export test. The second
 * test sets the diary order in the settings first, so that step must run before the diary is
 * opened.
 */
package com.briberix.www.parentingdiary.diary;

import static com.briberix.www.parentingdiary.Drive.next;
import static com.briberix.www.parentingdiary.SignedInBaby.findText;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

/**
 * Diary: from the diary card a user writes an entry, sees it listed, edits it and deletes it; writes two
 * entries on two dates, one with a photo from a file, and sees them in both tabs in the order the diary settings choose;
 * editing the text of the one with a photo keeps the photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class DiaryJobTest {

    /**
     * Reads every stored entry without filtering; idle lets the query task complete before
     * getResult reads it.
     */
    private static List<DocumentSnapshot> diaries(Account baby) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance()
                .collection("users").document(baby.getUid()).collection("diaries").get();
        idle();
        return task.getResult().getDocuments();
    }

    private static AddEditDiaryActivity editor(DiaryActivity diary) {
        // The add button and row clicks start the editor as a new activity, so it is reached
        // through Drive.next from the diary screen.
        return next(diary, AddEditDiaryActivity.class);
    }

    /** Clicks the list row (its clickable card) holding this text. */
    private static void clickRow(android.view.View text) {
        android.view.View view = text;
        // Climbs to the nearest clickable ancestor, the list row; the text must sit inside one.
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }

    private static void typeAndSave(AddEditDiaryActivity editor, String message) {
        // The text goes into the EditText inside messageField. The idle after the save lets the
        // write and the list refresh run.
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
        // A finishing editor shows that the save went through and the editor closed itself.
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
        // The dump of the view tree serves as the failure message, showing what the list held
        // instead.
        assertNotNull(SignedInBaby.dump(diary.getWindow().getDecorView(), ""),
                findText(diary.getWindow().getDecorView(), "First real smile today"));

        // Delete: the editor's remove item, confirmed in its dialog.
        clickRow(findText(diary.getWindow().getDecorView(), "First real smile today"));
        AddEditDiaryActivity remove = editor(diary);
        // The remove menu item asks for confirmation, and the OK button of the latest dialog gives
        // it.
        com.briberix.www.parentingdiary.Drive.tapMenuItem(remove, R.id.action_remove);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), remove.getString(R.string.ok)).performClick();
        idle();
        assertEquals(0, diaries(baby).size());
        assertNull(findText(diary.getWindow().getDecorView(), "First real smile today"));
    }


    /** A 1x1 PNG picture in a file, as a gallery would hand over. */
    private static File photoFile() throws Exception {
        // Every call writes the same cache file, so repeated calls overwrite it.
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "duck.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return file;
    }

    /** The user adds the photo file to the entry through the editor's picker (also used by the export test). */
    public static void addPhoto(AddEditDiaryActivity editor) throws Exception {
        // Tapping the add-photo area starts the album picker for a result. The test builds that
        // AlbumActivity from the captured intent instead of letting it launch.
        editor.getBinding().addButtonContainer.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toAlbum = shadowOf(editor).getNextStartedActivityForResult();
        com.sangcomz.fishbun.ui.album.ui.AlbumActivity album = org.robolectric.Robolectric.buildActivity(
                com.sangcomz.fishbun.ui.album.ui.AlbumActivity.class, toAlbum.intent).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult toGallery = shadowOf(album).getNextStartedActivityForResult();
        // The album in turn asked the gallery for a picture. Answering that request with the
        // file's uri makes the album finish with its own result.
        shadowOf(album).receiveResult(toGallery.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photoFile())));
        assertTrue(album.isFinishing());
        // The album's result is passed back to the editor, so the order mirrors the real chain:
        // gallery to album, then album to editor.
        shadowOf(editor).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        idle();
        assertEquals(1, editor.getPhotoAdapter().images.size());
    }

    @Test
    public void twoEntriesOnTwoDatesOneWithAPhotoShowInBothTabsNewestFirst() throws Exception {
        Account baby = SignedInBaby.create();
        com.briberix.www.parentingdiary.main.MainActivity main =
                (com.briberix.www.parentingdiary.main.MainActivity) com.briberix.www.parentingdiary.Drive.startSignedIn();
        // The diary settings: newest first.
        com.briberix.www.parentingdiary.Drive.tap(com.briberix.www.parentingdiary.Drive.withText(main, main.getString(R.string.preferences)));
        com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity settings =
                next(main, com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity.class);
        // The settings screen opens the diary settings from its diary row. binding.getValue()
        // holds the order view, whose descending choice is tapped and saved.
        com.briberix.www.parentingdiary.Drive.tap(settings.getBinding().diaryRow);
        com.briberix.www.parentingdiary.menu.appSettings.DiarySettingsActivity order =
                next(settings, com.briberix.www.parentingdiary.menu.appSettings.DiarySettingsActivity.class);
        app.settings.ui.DiaryOrderView orderView = (app.settings.ui.DiaryOrderView) order.binding.getValue();
        com.briberix.www.parentingdiary.Drive.tap(com.briberix.www.parentingdiary.Drive.withText(orderView.orderPicker, main.getString(R.string.descending)));
        com.briberix.www.parentingdiary.Drive.tap(orderView.saveButton);

        DiaryActivity diary = SignedInBaby.fromCard(main, 6, R.string.diary, DiaryActivity.class);

        // An empty entry: the save button stays off, nothing is written and the editor stays open.
        diary.getBinding().addButton.performClick();
        AddEditDiaryActivity empty = editor(diary);
        // Three spaces are treated the same as no text at all.
        typeAndSave(empty, "   ");
        assertFalse(empty.getBinding().saveButton.isSelected());
        assertFalse(empty.isFinishing());
        assertEquals(0, diaries(baby).size());
        // Back closes the open editor, so the next add starts a fresh one.
        empty.getOnBackPressedDispatcher().onBackPressed();

        // Today's entry with a photo picked from a file through the picker.
        diary.getBinding().addButton.performClick();
        AddEditDiaryActivity withPhoto = editor(diary);
        addPhoto(withPhoto);
        typeAndSave(withPhoto, "Bath with the yellow duck");
        // The photo save is awaited by polling until the editor finishes; the assertion after it
        // names this step if the editor never did.
        com.briberix.www.parentingdiary.Drive.waitUntil(withPhoto::isFinishing);
        assertTrue("the entry with a photo was not saved", withPhoto.isFinishing());
        idle();
        // The "by day" tab shows today here, so the new entry appears in it.
        assertNotNull("today's entry is not listed by day",
                findText(SignedInBaby.shown(diary, app.diary.ui2.DiaryListFragment.class).requireView(), "Bath with the yellow duck"));

        // Another day's entry: the user taps that day in the "by day" tab and writes.
        org.joda.time.LocalDate today = new org.joda.time.LocalDate();
        // Yesterday, unless today is the 1st, in which case tomorrow, so both entries stay in the
        // current month that the "by month" tab shows: on the 15th this gives the 14th, and on the
        // 1st it gives the 2nd.
        org.joda.time.LocalDate otherDay = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        // onDateClicked selects the day as a user tap would, so the next add writes its entry for
        // that day.
        SignedInBaby.shown(diary, app.diary.ui2.DiaryListFragment.class).getUi().calendarView.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.from(
                otherDay.getYear(), otherDay.getMonthOfYear(), otherDay.getDayOfMonth()), true);
        idle();
        diary.getBinding().addButton.performClick();
        AddEditDiaryActivity plain = editor(diary);
        typeAndSave(plain, "Slept through the night");
        com.briberix.www.parentingdiary.Drive.waitUntil(plain::isFinishing);

        List<DocumentSnapshot> saved = diaries(baby);
        assertEquals(2, saved.size());
        // The query's order is not relied on; each entry is picked out by its message.
        DocumentSnapshot photoEntry = saved.get(0).getString("message").startsWith("Bath") ? saved.get(0) : saved.get(1);
        DocumentSnapshot plainEntry = photoEntry == saved.get(0) ? saved.get(1) : saved.get(0);
        // The stored date, cut to a day, must match the day the entry was written for.
        assertEquals(today, new org.joda.time.LocalDate(photoEntry.getDate("date")));
        assertEquals(otherDay, new org.joda.time.LocalDate(plainEntry.getDate("date")));
        // pictures is stored as a map, and its one value is the photo's URL, checked below.
        java.util.Map<?, ?> pictures = (java.util.Map<?, ?>) photoEntry.get("pictures");
        assertEquals(1, pictures.size());
        // The "by day" tab shows the tapped day's entry.
        android.view.View dayPage = SignedInBaby.shown(diary, app.diary.ui2.DiaryListFragment.class).requireView();
        assertNotNull(SignedInBaby.texts(dayPage), findText(dayPage, "Slept through the night"));
        // The day page shows only the selected day, so today's entry is absent from it.
        assertNull(findText(dayPage, "Bath with the yellow duck"));

        // The "by month" tab lists both, newest first as the settings chose.
        diary.getBinding().tabLayout.getTabAt(1).select();
        idle();
        app.diary.ui2.DiaryListFragment2 month = SignedInBaby.shown(diary, app.diary.ui2.DiaryListFragment2.class);
        String shownMonth = month.getUi().header.titleTextView.getText().toString();
        // The header begins with the current month's short name in the default locale, for example
        // "Mar" for March in English.
        assertTrue(shownMonth, shownMonth.startsWith(today.toString("MMM", java.util.Locale.getDefault())));
        // The list holds both entries in the chosen order (the screen shows the first rows, the rest on scrolling).
        List<com.briberix.www.parentingdiary.data.firestore.Diary> listed =
                ((app.diary.DiaryAdapter) month.getUi().list.getAdapter()).diaries;
        assertEquals(2, listed.size());
        // In descending order the later date comes first. On most days that is today's photo
        // entry, but on the 1st it is the plain entry written for the 2nd.
        String newest = otherDay.isBefore(today) ? "Bath with the yellow duck" : "Slept through the night";
        assertEquals(newest, listed.get(0).getMessage());
        assertNotNull(SignedInBaby.texts(month.requireView()), findText(month.requireView(), newest));

        // The photo opens full screen.
        com.briberix.www.parentingdiary.photo.PhotoViewActivity viewer = openPhoto(diary, month);
        // The viewer opens the stored value from the photo map, so the list shows the same file
        // the document refers to.
        assertEquals(pictures.values().iterator().next(), viewer.pictures[0]);
        // "1 / 1" means the first of one picture.
        assertEquals("1 / 1", viewer.positionText.getText().toString());

        // Editing the entry's text keeps its photo: the same stored file, still listed and opened full screen.
        viewer.getOnBackPressedDispatcher().onBackPressed();
        clickRow(findText(month.requireView(), "Bath with the yellow duck"));
        AddEditDiaryActivity edit = editor(diary);
        typeAndSave(edit, "Bath with two ducks");
        com.briberix.www.parentingdiary.Drive.waitUntil(edit::isFinishing);
        assertTrue("the edited entry with a photo was not saved", edit.isFinishing());
        // The saved document is read again through its reference to see the edit.
        Task<DocumentSnapshot> edited = photoEntry.getReference().get();
        idle();
        assertEquals("Bath with two ducks", edited.getResult().getString("message"));
        // The whole pictures map is unchanged, so editing the text neither dropped nor replaced
        // the photo.
        assertEquals(pictures, edited.getResult().get("pictures"));
        // The stored value is a URL that still serves a non-empty file.
        assertTrue(new java.net.URL((String) pictures.values().iterator().next()).openStream().readAllBytes().length > 0);
        assertEquals(pictures.values().iterator().next(), openPhoto(diary, month).pictures[0]);
    }

    /** Opens full screen the photo of the month tab's entry that has one, once the list shows it loaded. */
    private static com.briberix.www.parentingdiary.photo.PhotoViewActivity openPhoto(DiaryActivity diary, app.diary.ui2.DiaryListFragment2 month) {
        androidx.recyclerview.widget.RecyclerView list = month.getUi().list;
        List<com.briberix.www.parentingdiary.data.firestore.Diary> listed = ((app.diary.DiaryAdapter) list.getAdapter()).diaries;
        // The two entries are the first two rows. The row with pictures is 0 unless that entry has
        // none, in which case it is 1, and scrolling to it binds it.
        list.scrollToPosition(listed.get(0).getPictures().isEmpty() ? 1 : 0);
        idle();
        // A one-slot array lets the polling lambda record the found view, because a captured local
        // must be effectively final.
        android.widget.ImageView[] photo = new android.widget.ImageView[1];
        com.briberix.www.parentingdiary.Drive.waitUntil(() -> {
            for (android.view.View view : com.briberix.www.parentingdiary.Drive.all(list)) {
                // An image counts only once it takes clicks and its drawable is set, that is, once
                // the picture has loaded. The last such view found is kept.
                if (view instanceof android.widget.ImageView && view.hasOnClickListeners() && ((android.widget.ImageView) view).getDrawable() != null) {
                    photo[0] = (android.widget.ImageView) view;
                }
            }
            return photo[0] != null;
        });
        assertNotNull("the listed entry shows no photo", photo[0]);
        photo[0].performClick();
        // Clicking the photo starts the full-screen viewer, which is then taken from the diary
        // screen as its next activity.
        return next(diary, com.briberix.www.parentingdiary.photo.PhotoViewActivity.class);
    }
}
