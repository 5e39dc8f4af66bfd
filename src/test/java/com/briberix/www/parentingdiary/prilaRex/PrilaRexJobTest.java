package com.briberix.www.parentingdiary.prilaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.story.photos.StoryImagesFragment;
import storyeditor.StoryPhotosPickerFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common",
        qualifiers = "ko-rKR")
public class PrilaRexJobTest {

    /** From the main screen's Baby story card the user writes a story, sees it listed, opens its room and replies. */
    @Test
    public void writesAStory() {
        SignedInBaby.create();
        // Dashboard card 0 is built for Korean and Japanese only.
        PrilaRexMainActivity opened = SignedInBaby.fromCard(0, R.string.baby_story, PrilaRexMainActivity.class);
        // The same screen, held by a controller so it can be left for the editor and come back.
        ActivityController<PrilaRexMainActivity> screen =
                Robolectric.buildActivity(PrilaRexMainActivity.class, opened.getIntent()).setup().visible();
        PrilaRexMainActivity main = screen.get();
        SignedInBaby.idle();
        main.getBinding().addButton.performClick();
        SignedInBaby.idle();
        screen.pause();
        AddEditPrilaRexActivity editor = Drive.next(main, AddEditPrilaRexActivity.class);

        StoryPhotosPickerFragment picker = (StoryPhotosPickerFragment) only(editor);
        Drive.tap(picker.categoryLayout.getEditText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Drive.tap(Drive.withText(dialog.getWindow().getDecorView(), editor.getString(R.string.feeding)));
        Drive.tap(picker.nextButton);

        StoryImagesFragment images = (StoryImagesFragment) only(editor);
        Drive.type((EditText) images.ui.messageInput.getEditText(), "First smile today");
        Drive.tap(images.ui.saveButton);
        Drive.waitUntil(editor::isFinishing);

        assertTrue("the editor closes after saving", editor.isFinishing());
        assertEquals(editor.getString(R.string.msg_upload_story), ShadowToast.getTextOfLatestToast());
        java.util.List<com.google.firebase.firestore.DocumentSnapshot> stories = storiesOf("KR");
        assertEquals(1, stories.size());
        assertEquals("First smile today", stories.get(0).getString("message"));
        assertEquals(editor.getString(R.string.feeding), stories.get(0).getString("category"));

        // Back on the list: the tab searches again when it resumes.
        screen.resume();
        Drive.waitUntil(() -> SignedInBaby.texts(main.getWindow().getDecorView()).contains("First smile today"));
        assertTrue("the list shows the story:\n" + SignedInBaby.texts(main.getWindow().getDecorView()),
                SignedInBaby.texts(main.getWindow().getDecorView()).contains("First smile today"));

        // The user opens the story's room from the list and replies.
        Drive.tap(Drive.withText(main, "First smile today"));
        PrilaRexRoomActivity room = Drive.next(main, PrilaRexRoomActivity.class);
        Drive.type(room.getBinding().replyInput, "So sweet");
        Drive.tap(room.getBinding().sendButton);
        String replies = "babyStories/KR/stories/" + stories.get(0).getId() + "/replies";
        Drive.waitUntil(() -> !Drive.documents(replies).isEmpty());
        assertEquals("So sweet", Drive.documents(replies).get(0).getString("message"));
        Drive.waitUntil(() -> SignedInBaby.texts(room.getWindow().getDecorView()).contains("So sweet"));
        assertTrue("the room shows the reply:\n" + SignedInBaby.texts(room.getWindow().getDecorView()),
                SignedInBaby.texts(room.getWindow().getDecorView()).contains("So sweet"));
    }

    private static Fragment only(AddEditPrilaRexActivity editor) {
        SignedInBaby.idle();
        java.util.List<Fragment> fragments = editor.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static java.util.List<com.google.firebase.firestore.DocumentSnapshot> storiesOf(String country) {
        return Drive.documents("babyStories/" + country + "/stories");
    }
}
