/*
 * Robolectric scenarios in the Korean locale for the baby story screens. They cover writing a
 * story with a photo, its room with replies and likes, editing, unread badges from another user's
 * reply, search, reporting, rejecting an empty story and rotating the editor. storyList opens
 * PrilaRexMainActivity from dashboard card 0 and keeps it in an ActivityController so a test can
 * pause and resume it around the editor. compose and write go through the editor's category page
 * and then its message page, using only to fetch the newest fragment. Stored documents are read
 * back from the KR collections and passed through mine, which keeps only those whose user field
 * equals the signed-in uid.
 */
package com.briberix.www.parentingdiary.prilaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.Screens;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.briberix.www.parentingdiary.prilaRex.hitView.LikeCountHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.ReplyCountHitView;
import com.briberix.www.parentingdiary.prilaRex.hitView.UnreadPrilaRexCountHitView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.report.ui.ReportFragment;
import app.story.photos.StoryImagesFragment;
import storyeditor.StoryPhotosPickerFragment;

/**
 * The ko-rKR qualifier gives the Korean configuration that dashboard card 0 needs, and the tests
 * read stories under the KR path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common",
        qualifiers = "ko-rKR")
public class PrilaRexJobTest {

    /**
     * From the main screen's Baby story card a registered user writes a story with a photo, sees it listed, opens its
     * room, replies, edits the story's text, which keeps its photo, likes it and replies again: the list counts both.
     */
    @Test
    public void writesAStory() throws Exception {
        // This test registers the account itself and passes the main screen to the storyList
        // overload, instead of calling storyList().
        SignedInBaby.registered();
        ActivityController<PrilaRexMainActivity> screen = storyList((MainActivity) Drive.startSignedIn());
        PrilaRexMainActivity main = screen.get();
        // true asks write to pick a photo from the album before saving.
        AddEditPrilaRexActivity editor = write(screen, "First smile today", true);

        assertTrue("the editor closes after saving", editor.isFinishing());
        assertEquals(editor.getString(R.string.msg_upload_story), ShadowToast.getTextOfLatestToast());
        List<DocumentSnapshot> stories = storiesOf("KR");
        assertEquals(1, stories.size());
        assertEquals("First smile today", stories.get(0).getString("message"));
        assertEquals(editor.getString(R.string.feeding), stories.get(0).getString("category"));
        // Pictures are stored as a map keyed by index strings, with "0" for the first photo.
        Map<?, ?> pictures = (Map<?, ?>) stories.get(0).get("pictures");
        assertEquals("the photo is stored with the story: " + pictures, 1, pictures.size());
        // Reading bytes from the stored URL shows the file was uploaded, not just named.
        assertTrue("the photo is uploaded: " + pictures, new java.net.URL((String) pictures.get("0")).openStream().readAllBytes().length > 0);

        // Back on the list: the tab searches again when it resumes.
        screen.resume();
        // The wait comes first; the assertion after it only reports the screen's texts if the
        // story never appeared.
        Drive.waitUntil(() -> SignedInBaby.texts(main.getWindow().getDecorView()).contains("First smile today"));
        assertTrue("the list shows the story:\n" + SignedInBaby.texts(main.getWindow().getDecorView()),
                SignedInBaby.texts(main.getWindow().getDecorView()).contains("First smile today"));

        // The user opens the story's room from the list and replies.
        Drive.tap(Drive.withText(main, "First smile today"));
        PrilaRexRoomActivity room = Drive.next(main, PrilaRexRoomActivity.class);
        Drive.waitUntil(() -> room.getAdapter().story != null);
        // A headerCount of 2 is the story plus its one photo.
        assertEquals("the room shows the story and its photo", 2, room.getAdapter().headerCount);
        Drive.type(room.getBinding().replyInput, "So sweet");
        Drive.tap(room.getBinding().sendButton);
        // Replies live in a subcollection under the story's own document id.
        String replies = "babyStories/KR/stories/" + stories.get(0).getId() + "/replies";
        Drive.waitUntil(() -> !Drive.documents(replies).isEmpty());
        assertEquals("So sweet", Drive.documents(replies).get(0).getString("message"));
        Drive.waitUntil(() -> SignedInBaby.texts(room.getWindow().getDecorView()).contains("So sweet"));
        assertTrue("the room shows the reply:\n" + SignedInBaby.texts(room.getWindow().getDecorView()),
                SignedInBaby.texts(room.getWindow().getDecorView()).contains("So sweet"));

        // The user edits the story's text from the room: it keeps its photo, the same stored file.
        Drive.withText(room, "First smile today").performLongClick();
        SignedInBaby.idle();
        // The long press opens an options dialog; its customize entry opens the editor.
        Drive.tap(Drive.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.customize)));
        AddEditPrilaRexActivity edit = Drive.next(room, AddEditPrilaRexActivity.class);
        // Editing opens straight on the message page, so the newest fragment is the
        // StoryImagesFragment.
        StoryImagesFragment images = (StoryImagesFragment) only(edit);
        Drive.type((EditText) images.ui.messageInput.getEditText(), "First real smile today");
        Drive.tap(images.ui.saveButton);
        Drive.waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.msg_update_story), ShadowToast.getTextOfLatestToast());
        assertEquals("First real smile today", storiesOf("KR").get(0).getString("message"));
        // An equal map means the same stored URL was kept, not a new upload of the photo.
        assertEquals(pictures, storiesOf("KR").get(0).get("pictures"));
        assertTrue(new java.net.URL((String) pictures.get("0")).openStream().readAllBytes().length > 0);
        Drive.waitUntil(() -> SignedInBaby.texts(room.getWindow().getDecorView()).contains("First real smile today"));
        assertEquals("the room shows the edited story and its photo", 2, room.getAdapter().headerCount);

        // The user likes the story and replies again; back on the list, its row counts them.
        Drive.tap(room.getBinding().likeButton);
        Drive.type(room.getBinding().replyInput, "Again");
        Drive.tap(room.getBinding().sendButton);
        Drive.waitUntil(() -> Drive.documents(replies).size() == 2);
        // Pausing and resuming the list makes it search again, so its row picks up the new like
        // and reply counts.
        screen.pause().resume();
        // The expected row text is the like count, then a space, then the reply label formatted
        // with 2.
        String counted = "1 " + main.getString(R.string.format_name_amount, main.getString(R.string.message), "2");
        Drive.waitUntil(() -> counted.equals(counts(main, "First real smile today")));
        assertEquals(counted, counts(main, "First real smile today"));
    }

    /** The like and reply counts that the list's row of the story with this message shows (null while none shows it). */
    private static String counts(PrilaRexMainActivity main, String message) {
        // Finds the view showing the message; when none is showing, null goes back and the
        // callers' waits keep polling.
        android.widget.TextView text = SignedInBaby.findText(main.getWindow().getDecorView(), message);
        if (text == null) {
            return null;
        }
        // The message's parent is taken as the row holding both count views, and the first of each
        // class inside it is read.
        android.view.ViewGroup row = (android.view.ViewGroup) text.getParent();
        return Drive.first(row, LikeCountHitView.class).getText() + " " + Drive.first(row, ReplyCountHitView.class).getText();
    }

    /**
     * Another user replies to the user's story: the list shows the unread badge; the user finds the story by a word,
     * opens it (which marks it read), likes it and reports the other user's reply.
     */
    @Test
    public void anotherUsersReply() throws Exception {
        // storyList() creates the account itself before opening the list.
        ActivityController<PrilaRexMainActivity> screen = storyList();
        PrilaRexMainActivity main = screen.get();
        // false writes the story without a photo.
        write(screen, "Night feeding tips", false);
        screen.resume();
        // The first tab lists the story before its unread count arrives.
        Drive.waitUntil(() -> SignedInBaby.findText(main.getWindow().getDecorView(), "Night feeding tips") != null);
        String uid = FirebaseAuth.getInstance().getUid();
        String storyId = storiesOf("KR").get(0).getId();

        // Another user's device writes the reply; the server marks the story unread for its writer.
        Map<String, Object> reply = new HashMap<>();
        // The reply's userId differs from the signed-in uid; the report at the end checks it as
        // respondentUserId.
        reply.put("userId", "other-user");
        reply.put("userName", "Yuna");
        reply.put("message", "Try a warm bottle");
        reply.put("timestamp", new Date());
        FirebaseFirestore.getInstance().collection("babyStories/KR/stories/" + storyId + "/replies").add(reply);
        // A count document under the writer's unreadBabyStories, keyed by story id, is what the
        // tab and row badges display.
        Map<String, Object> unread = new HashMap<>();
        unread.put("count", 1);
        unread.put("timestamp", new Date());
        FirebaseFirestore.getInstance().collection("users").document(uid)
                .collection("unreadBabyStories").document(storyId).set(unread);
        SignedInBaby.idle();

        // The badge is looked up in tab 1's custom view, by id.
        View tabBadge = main.getBinding().tabLayout.getTabAt(1).getCustomView().findViewById(R.id.badge);
        assertEquals(View.VISIBLE, tabBadge.getVisibility());
        assertEquals("1", ((android.widget.TextView) tabBadge).getText().toString());
        // The first tab already listed the story when the count arrived, and its row must still
        // show the count.
        assertNotNull("the first tab's row shows the count that came after it", badgeOfRow(main));
        // A tab selects itself in performClick, with no click listener that Drive.tap would stop at.
        main.getBinding().tabLayout.getTabAt(1).view.performClick();
        // The pager scrolls to the tab over a few frames, leaving only that tab's list; the tab searches once shown.
        for (int i = 0; i < 50 && (main.getBinding().viewPager.getScrollState() != 0 || badgeOfRow(main) == null); i++) {
            SignedInBaby.idle();
            Thread.sleep(100);
        }
        // On failure the message includes a dump of the view tree, to show what the second tab
        // holds.
        assertNotNull("the story's row in the second tab shows the unread count:\n"
                + SignedInBaby.dump(main.getWindow().getDecorView(), ""), badgeOfRow(main));
        assertEquals("1", badgeOfRow(main).getText().toString());

        // The user searches the stories by a word and opens the one found.
        Drive.tapMenuItem(main, R.id.action_search);
        PrilaRexSearchActivity search = Drive.next(main, PrilaRexSearchActivity.class);
        // true submits the query at once, as if the user had pressed search.
        search.getBinding().searchBox.setQuery("feeding", true);
        Drive.waitUntil(() -> SignedInBaby.texts(search.getWindow().getDecorView()).contains("Night feeding tips"));
        Drive.tap(Drive.withText(search, "Night feeding tips"));
        PrilaRexRoomActivity room = Drive.next(search, PrilaRexRoomActivity.class);
        Drive.waitUntil(() -> SignedInBaby.texts(room.getWindow().getDecorView()).contains("Try a warm bottle"));
        assertTrue("the room shows the other user's reply:\n" + SignedInBaby.texts(room.getWindow().getDecorView()),
                SignedInBaby.texts(room.getWindow().getDecorView()).contains("Try a warm bottle"));
        // Opening the room deletes the unread document, which in turn hides the tab badge.
        assertTrue("opening the room marks the story read",
                Drive.documents("users/" + uid + "/unreadBabyStories").isEmpty());
        assertEquals("the tab badge goes", View.GONE, tabBadge.getVisibility());

        Drive.tap(room.getBinding().likeButton);
        // A single like adds exactly one document to the story's likes subcollection.
        assertEquals(1, Drive.documents("babyStories/KR/stories/" + storyId + "/likes").size());
        assertTrue("the like button shows the like", room.getBinding().likeButton.isSelected());

        // A long press on the other user's reply offers to report it.
        Drive.withText(room, "Try a warm bottle").performLongClick();
        SignedInBaby.idle();
        Dialog options = ShadowDialog.getLatestDialog();
        Drive.tap(Drive.withText(options.getWindow().getDecorView(), room.getString(R.string.report)));
        List<Fragment> fragments = room.getSupportFragmentManager().getFragments();
        // The report sheet is the newest fragment, so it is taken from the end of the list.
        ReportFragment sheet = (ReportFragment) fragments.get(fragments.size() - 1);
        Drive.type((EditText) sheet.binding.inputLayout.getEditText(), "Spam");
        Drive.tap(sheet.getPositiveButton());
        // Reports are filtered by reporterUserId because the collection also holds other users'
        // reports.
        List<DocumentSnapshot> reports = mine(Drive.documents("reports"), "reporterUserId");
        assertEquals(1, reports.size());
        assertEquals("Spam", reports.get(0).getString("reportReason"));
        assertEquals("other-user", reports.get(0).getString("respondentUserId"));
        // The reply's generated id is not known here, so only the path prefix is checked.
        assertTrue(reports.get(0).getString("reportReference"), reports.get(0).getString("reportReference")
                .startsWith("babyStories/KR/stories/" + storyId + "/replies/"));
        assertEquals(room.getString(R.string.msg_success_report), ShadowToast.getTextOfLatestToast());
    }

    /** A story without a message is not saved: the save button does nothing until a message is written. */
    @Test
    public void anEmptyStoryIsNotSaved() throws Exception {
        ActivityController<PrilaRexMainActivity> screen = storyList();
        StoryImagesFragment images = compose(screen);
        AddEditPrilaRexActivity editor = (AddEditPrilaRexActivity) images.requireActivity();
        // Save is tapped twice: first with no message, then with only spaces.
        Drive.tap(images.ui.saveButton);
        Drive.type((EditText) images.ui.messageInput.getEditText(), "   ");
        Drive.tap(images.ui.saveButton);
        // This wait is expected to time out; the assertions below then show nothing was saved.
        Drive.waitUntil(editor::isFinishing);

        assertFalse("the editor stays open", editor.isFinishing());
        // Spaces alone leave the save button unselected, the same state as an empty message.
        assertFalse(images.ui.saveButton.isSelected());
        assertTrue("nothing is stored", storiesOf("KR").isEmpty());
    }

    /** The user turns the phone while starting a new story: the editor still shows one page, the category form. */
    @Test
    public void turningThePhoneKeepsOneEditorPage() throws Exception {
        ActivityController<PrilaRexMainActivity> screen = storyList();
        PrilaRexMainActivity main = screen.get();
        // The add button starts the editor; the list is paused the same way as when it goes to the
        // background.
        main.getBinding().addButton.performClick();
        SignedInBaby.idle();
        screen.pause();
        ActivityController<AddEditPrilaRexActivity> editor =
                Robolectric.buildActivity(AddEditPrilaRexActivity.class, Screens.next(main)).setup().visible();
        SignedInBaby.idle();

        // recreate takes the editor through destroy and create again, as a configuration change
        // would.
        editor.recreate();
        SignedInBaby.idle();

        android.widget.FrameLayout content = editor.get().getBinding().contentLayout;
        assertEquals("one page shows", 1, content.getChildCount());
        // The reference comparison ensures the single child is this picker's own view, not a copy
        // left over from before the recreate.
        assertTrue("it is the category form", content.getChildAt(0) == ((StoryPhotosPickerFragment) only(editor.get())).getView());
    }

    /** The story list, reached from the main screen's card and held by a controller so it can be left and come back. */
    private static ActivityController<PrilaRexMainActivity> storyList() {
        // A fresh account is created before the main screen starts signed in.
        SignedInBaby.create();
        return storyList((MainActivity) Drive.startSignedIn());
    }

    private static ActivityController<PrilaRexMainActivity> storyList(MainActivity main) {
        // Dashboard card 0 is built for Korean and Japanese only.
        PrilaRexMainActivity opened = SignedInBaby.fromCard(main, 0, R.string.baby_story, PrilaRexMainActivity.class);
        ActivityController<PrilaRexMainActivity> screen =
                Robolectric.buildActivity(PrilaRexMainActivity.class, opened.getIntent()).setup().visible();
        SignedInBaby.idle();
        return screen;
    }

    /**
     * A new user registers with e-mail at the launcher, which gives the profile the name and picture that editing a
     * story sends along, and adds a baby.
     */
    /** The user taps the add button, picks the Feeding category and goes on to the message. */
    private static StoryImagesFragment compose(ActivityController<PrilaRexMainActivity> screen) {
        // The editor first shows the category picker; the message page follows only after a
        // category is set and next is tapped.
        PrilaRexMainActivity main = screen.get();
        main.getBinding().addButton.performClick();
        SignedInBaby.idle();
        screen.pause();
        AddEditPrilaRexActivity editor = Drive.next(main, AddEditPrilaRexActivity.class);

        StoryPhotosPickerFragment picker = (StoryPhotosPickerFragment) only(editor);
        // Tapping the category field opens a dialog listing the categories, taken as the latest
        // dialog.
        Drive.tap(picker.categoryLayout.getEditText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Drive.tap(Drive.withText(dialog.getWindow().getDecorView(), editor.getString(R.string.feeding)));
        Drive.tap(picker.nextButton);
        return (StoryImagesFragment) only(editor);
    }

    /** Writes a story, with a photo picked from the album if asked, and saves it; returns the editor. */
    private static AddEditPrilaRexActivity write(ActivityController<PrilaRexMainActivity> screen, String message, boolean photo)
            throws Exception {
        StoryImagesFragment images = compose(screen);
        AddEditPrilaRexActivity editor = (AddEditPrilaRexActivity) images.requireActivity();
        if (photo) {
            // Tapping the pager container starts the album for a result; the shadow records that
            // request instead of opening the album.
            Drive.tap(images.ui.pagerContainer);
            ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
            ArrayList<Uri> picked = new ArrayList<>();
            picked.add(Uri.fromFile(picture()));
            // The result hands back the picked file's Uri under INTENT_PATH, as the album would,
            // and idle lets the editor load it.
            shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(AlbumActivity.INTENT_PATH, picked));
            SignedInBaby.idle();
        }
        Drive.type((EditText) images.ui.messageInput.getEditText(), message);
        Drive.tap(images.ui.saveButton);
        // Saving uploads and then finishes the editor; the callers' assertions rely on this wait
        // having seen it finish.
        Drive.waitUntil(editor::isFinishing);
        return editor;
    }

    /** A photo on the device. */
    private static File picture() throws Exception {
        // The file is written in the app's cache directory under a fixed name, so each call
        // overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "smile.png");
        // A small single-color 40 by 30 PNG; PNG is lossless, so the quality argument has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFCC00);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The unread count shown on a story row of the list, or null. */
    private static android.widget.TextView badgeOfRow(PrilaRexMainActivity main) {
        // isShown requires the view and all its ancestors to be visible, so hidden badges, such as
        // those on pages the pager hid, are skipped.
        for (View view : Drive.all(main.getWindow().getDecorView())) {
            if (view instanceof UnreadPrilaRexCountHitView && view.isShown()) {
                return (android.widget.TextView) view;
            }
        }
        return null;
    }

    private static Fragment only(AddEditPrilaRexActivity editor) {
        // Idling first lets pending fragment transactions commit before the list is read.
        SignedInBaby.idle();
        List<Fragment> fragments = editor.getSupportFragmentManager().getFragments();
        // The newest fragment is last; an empty list would make this get throw.
        return fragments.get(fragments.size() - 1);
    }

    /** The signed-in user's stories (the Firestore stand-in keeps the other tests' stories too). */
    private static List<DocumentSnapshot> storiesOf(String country) {
        return mine(Drive.documents("babyStories/" + country + "/stories"), "userId");
    }

    /**
     * Returns, in their original order, the documents whose userField holds the signed-in uid; a
     * user must be signed in.
     */
    private static List<DocumentSnapshot> mine(List<DocumentSnapshot> documents, String userField) {
        String uid = FirebaseAuth.getInstance().getUid();
        List<DocumentSnapshot> kept = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            if (uid.equals(document.getString(userField))) {
                kept.add(document);
            }
        }
        return kept;
    }
}
