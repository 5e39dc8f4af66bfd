/*
 * Drives the family-sharing screens. An owner invites another registered user by e-mail with
 * per-section permissions, then edits and removes the share. The invitee switches to the owner's
 * account and is held to those permissions. The helpers chain this flow: openInvite records the
 * share list screen in a field that later assertions read, and shareWithGrandma builds a complete
 * share whose tag keeps each test's addresses distinct. The tests also check refused addresses and
 * that the drawer's Share row comes back after switching accounts.
 */
package com.briberix.www.parentingdiary.menu.share;

import static com.briberix.www.parentingdiary.Drive.*;
import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import app.share.BabyInfoScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ShareActivityTest {

    /**
     * Set by openInvite and read by tests after the add or edit screen closes, so openInvite must
     * run first.
     */
    ShareActivity share;

    AddEditShareActivity openInvite(Activity main) {
        tap(withText(main, main.getString(R.string.share)));
        share = next(main, ShareActivity.class);
        tap(share.getBinding().addButton);
        return next(share, AddEditShareActivity.class);
    }

    /**
     * Fills the three text fields of the form. The permission cards are left to the caller.
     */
    static void fill(AddEditShareActivity add, String email) {
        BabyInfoScreen form = add.getBinding();
        type(form.emailLayout.getEditText(), email);
        type(form.nameLayout.getEditText(), "Grandma");
        type(form.ownerLayout.getEditText(), "Mom");
    }

    @Test
    public void anInvitedFamilyMemberGetsThePermissionsAndShowsInTheList() {
        // The invitee signs up first, so an account exists for the address. Signing out and idling
        // lets the owner sign up cleanly next.
        String grandma = signUp("grandma@example.com");
        FirebaseAuth.getInstance().signOut();
        idle();
        String mom = signUp("share.mom@example.com");
        Activity main = startSignedIn();

        AddEditShareActivity add = openInvite(main);
        fill(add, "grandma@example.com");
        BabyInfoScreen form = add.getBinding();
        tap(withText(form.diaryCard, add.getString(R.string.read_write)));
        tap(withText(form.selteRexCard, add.getString(R.string.no_permission)));
        tap(form.saveButton);
        waitUntil(add::isFinishing);

        // Shares live in the owner's permissions collection, one document per member, keyed by the
        // member's user id.
        List<DocumentSnapshot> shares = documents("users/" + mom + "/permissions");
        assertEquals(1, shares.size());
        assertEquals(grandma, shares.get(0).getId());
        assertEquals("grandma@example.com", shares.get(0).getString("toEmail"));
        // Read/write is stored as 2 and no permission as 0, while the edit test shows read-only
        // stored as 1. The stored number type is not fixed here, hence the cast to Number.
        assertEquals(2L, ((Number) shares.get(0).get("diary")).longValue());
        assertEquals(0L, ((Number) shares.get(0).get("growth")).longValue());
        assertTrue(add.isFinishing());
        // The list screen behind the form already shows the new share, without the test reloading
        // it.
        assertEquals(1, share.getAdapter().getItemCount());
    }

    /** Mom shares with Grandma: diary read and write, growth not at all. */
    String[] shareWithGrandma(String tag) {
        // Returns the owner's uid followed by the member's uid. Each tag yields its own pair of
        // addresses.
        String grandma = signUp("grandma." + tag + "@example.com");
        FirebaseAuth.getInstance().signOut();
        idle();
        String mom = signUp("mom." + tag + "@example.com");
        Activity main = startSignedIn();
        AddEditShareActivity add = openInvite(main);
        fill(add, "grandma." + tag + "@example.com");
        tap(withText(add.getBinding().diaryCard, add.getString(R.string.read_write)));
        tap(withText(add.getBinding().selteRexCard, add.getString(R.string.no_permission)));
        tap(add.getBinding().saveButton);
        waitUntil(add::isFinishing);
        return new String[]{mom, grandma};
    }

    @Test
    public void theOwnerEditsAndRemovesAShare() {
        String[] uids = shareWithGrandma("edit");
        // The share row is found by the name typed in fill.
        tap(withText(share, "Grandma"));
        AddEditShareActivity edit = next(share, AddEditShareActivity.class);
        // The edit screen opens on the stored permission, which is position 2 for read/write.
        assertEquals(2, edit.getBinding().diaryCard.getSelectPosition());
        tap(withText(edit.getBinding().diaryCard, edit.getString(R.string.read_only)));
        tap(edit.getBinding().saveButton);
        waitUntil(edit::isFinishing);
        assertEquals(1L, ((Number) documents("users/" + uids[0] + "/permissions").get(0).get("diary")).longValue());

        tap(withText(share, "Grandma"));
        AddEditShareActivity remove = next(share, AddEditShareActivity.class);
        // Removal goes through the toolbar menu, and the test taps no further confirmation.
        tapMenuItem(remove, R.id.action_remove);
        waitUntil(remove::isFinishing);
        // Removing the share deletes both its document and its row in the still-open list.
        assertEquals(0, documents("users/" + uids[0] + "/permissions").size());
        assertEquals(0, share.getAdapter().getItemCount());
    }

    @Test
    public void theMemberSwitchesToTheSharedAccountAndSeesOnlyWhatIsAllowed() {
        String[] uids = shareWithGrandma("switch");
        // The test continues as the member, on the same device state.
        com.briberix.www.parentingdiary.main.MainActivity main = grandmaStarts("switch");

        switchTo(main, "Mom");

        // The selected account is remembered in preferences as the owner's uid.
        assertEquals(uids[0], app.prefs.SelectedUidPrefs.getPreferences().getString("UID", ""));
        tap(withText(main, main.getString(R.string.growth_record)));
        // Growth was shared with no permission, so opening it only shows the permission error
        // toast.
        assertEquals(main.getString(R.string.error_msg_no_permission), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(withText(main, main.getString(R.string.diary)));
        // The diary is allowed, so this tap gets past the permission check. The toast that follows
        // is the add-child-information message instead.
        assertEquals(main.getString(R.string.msg_add_your_child_information), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownOrOwnAddressIsRefusedWithTheMessage() {
        String mom = signUp("own.mom@example.com");
        Activity main = startSignedIn();
        AddEditShareActivity add = openInvite(main);

        fill(add, "nobody@example.com");
        tap(add.getBinding().saveButton);
        // An address with no account is refused, with a message that names the address in both
        // slots of the format.
        assertEquals(add.getString(R.string.format_error_msg_no_account_or_no_v2, "nobody@example.com", "nobody@example.com"),
                String.valueOf(add.getBinding().emailLayout.getError()));

        type(add.getBinding().emailLayout.getEditText(), "own.mom@example.com");
        tap(add.getBinding().saveButton);
        // The owner's own address is refused too. Neither attempt writes a share, and the form
        // stays open for another try.
        assertEquals(add.getString(R.string.error_msg_share_myself), String.valueOf(add.getBinding().emailLayout.getError()));
        assertEquals(0, documents("users/" + mom + "/permissions").size());
        assertTrue(!add.isFinishing());
    }

    /** The member shared with by shareWithGrandma(tag) signs in on her device and starts the app. */
    static com.briberix.www.parentingdiary.main.MainActivity grandmaStarts(String tag) {
        // Signing out and then in switches users. Idling lets the sign-in finish before the main
        // screen starts.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("grandma." + tag + "@example.com", "secret123");
        idle();
        return (com.briberix.www.parentingdiary.main.MainActivity) startSignedIn();
    }

    /** In the drawer's header the member picks the account to look at. */
    static void switchTo(com.briberix.www.parentingdiary.main.MainActivity main, String account) {
        // The header's change-account control is only reachable while the drawer is open.
        main.getBinding().drawerLayout.openDrawer(main.getBinding().settingsList);
        idle();
        tap(main.getBinding().getHeader().changeAccountView);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(withText(picker.getWindow().getDecorView(), account));
        // The choice takes effect only after OK is pressed in the picker dialog.
        tap(withText(picker.getWindow().getDecorView(), main.getString(R.string.ok)));
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the drawer lays out all its rows
    public void theDrawerKeepsWorkingWhenTheShareRowGoesAndComesBack() {
        shareWithGrandma("drawer");
        com.briberix.www.parentingdiary.main.MainActivity main = grandmaStarts("drawer");

        // Mom's account has no Share row; the member's own has it again.
        switchTo(main, "Mom");
        switchTo(main, main.getString(R.string.my_account));
        // Drawer row id 4 opens the share screen, as the final next call confirms.
        com.briberix.www.parentingdiary.Screens.clickDrawerRow(main, 4L);

        androidx.recyclerview.widget.RecyclerView rows = main.getBinding().settingsList.getRecyclerView();
        int[] names = {R.string.preferences, R.string.account_settings, R.string.notification, R.string.share, R.string.contact_us};
        // Each adapter position must show its title in this order, with Share back at position 3.
        // A missing row would shift the later titles and fail the check.
        for (int i = 0; i < names.length; i++) {
            assertTrue(com.briberix.www.parentingdiary.Screens.shows(
                    rows.findViewHolderForAdapterPosition(i).itemView, main.getString(names[i])));
        }
        next(main, ShareActivity.class);
    }
}
