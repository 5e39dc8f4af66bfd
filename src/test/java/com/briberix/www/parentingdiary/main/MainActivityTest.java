/*
 * Robolectric tests that sign a new Firebase user in, go from the intro screen to the main screen,
 * and check what that screen builds: the drawer rows, the header name, the baby pager and the
 * ordered dashboard cards. The @Before method gives each test its own account, so babies added by
 * one test do not appear in another. The start helper builds a new main screen on each call, and
 * the cards helper reads that screen's card order. The network helper drives only the connectivity
 * callbacks already registered, so the screens it should reach must exist before it is called.
 */
package com.briberix.www.parentingdiary.main;

import static com.briberix.www.parentingdiary.Screens.next;
import static com.briberix.www.parentingdiary.Screens.open;
import static com.briberix.www.parentingdiary.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.diary.DiaryActivity;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.selteRex.SelteRexActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.MainItem;
import app.prefs.MainPrefs;

/** A signed-in user starts the app: the main screen with its drawer, baby list and dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class MainActivityTest {
    /**
     * Suffix for the sign-up address; being static, it is not reset by the new instance JUnit
     * creates for each test.
     */
    private static int users;

    @Before
    public void signedIn() {
        // Signing out first drops any user an earlier test left signed in, so the account created
        // next becomes the current user.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // The prefix increment gives 1 on the first run and 2 on the second, so no two tests in a
        // run sign up with the same address.
        auth.createUserWithEmailAndPassword("mira" + (++users) + "@example.com", "secret12!");
        // Runs what the sign-up posted to the main looper, so the sign-up has finished when the
        // next line reads the current user.
        shadowOf(Looper.getMainLooper()).idle();
        auth.getCurrentUser().updateProfile(new UserProfileChangeRequest("Mira", null, false, false));
        // Idles again so the display name is in place before any screen reads it; the header
        // assertion depends on that name.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets up the intro activity fully, then follows the activity it starts to the main screen;
     * each call yields a fresh MainActivity, which the pager test uses to reopen the screen.
     */
    private static MainActivity start() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        MainActivity main = open(MainActivity.class, next(intro));
        // The user's document reaches the main screen through the Firestore and Realm caches.
        settle();
        return main;
    }

    /**
     * Collects the type of every dashboard item in adapter order, so a whole card order can be
     * compared as one list.
     */
    private static List<Integer> cards(MainActivity main) {
        List<Integer> types = new ArrayList<>();
        for (MainItem item : main.getMiveVoAdapter().items) {
            types.add(item.type);
        }
        return types;
    }

    @Test
    public void signedInStartShowsDrawerBabyListAndDashboard() throws Exception {
        MainActivity main = start();

        List<Long> rows = new ArrayList<>();
        for (IDrawerItem<?> item : main.getBinding().settingsList.getItemAdapter().getAdapterItems()) {
            rows.add(item.getIdentifier());
        }
        // containsAll, not equals, so extra drawer rows do not fail the test; the message shows
        // the rows that were found.
        assertTrue(rows.toString(), rows.containsAll(List.of(1L, 2L, 3L, 4L, 5L)));
        assertEquals("Mira", main.getBinding().getHeader().titleView.getText().toString());
        // No baby yet: only the "add baby" page.
        assertEquals(1, main.getBinding().pager.getAdapter().getItemCount());
        // Growth, temperature, living records, immunization, diary, D-day, lullaby, PDF (not Korean/Japanese).
        assertEquals(List.of(2, 3, 1, 4, 6, 7, 8, 9), cards(main));
    }

    @Test
    public void aSavedCardOrderIsUsedOnlyWhenItHoldsEveryCard() throws Exception {
        // commit writes synchronously, so the saved order is in place before start builds the
        // dashboard.
        MainPrefs.getPreferences().edit().putString("MAIN_ACTIVITY_ITEM_SEQUENCE", "9,8,7,6,4,1,3,2").commit();
        // The saved order holds all eight card types, so it is followed exactly; here it reverses
        // the default.
        assertEquals(List.of(9, 8, 7, 6, 4, 1, 3, 2), cards(start()));

        // Only three of the eight types are saved, so the saved order is ignored and the new
        // screen falls back to the default order.
        MainPrefs.getPreferences().edit().putString("MAIN_ACTIVITY_ITEM_SEQUENCE", "9,8,7").commit();
        assertEquals(List.of(2, 3, 1, 4, 6, 7, 8, 9), cards(start()));
    }

    /** Adds a baby from the pager's last page, the "add baby" one. */
    private static void addBaby(MainActivity main, String name) {
        // The "add baby" page sits at index accounts.size(): 0 with no baby and 1 after one, so
        // the same call works for each addition.
        main.getBinding().pager.setCurrentItem(main.getAccountAdapter().accounts.size());
        // Lets the page change settle before the account-menu test helper adds the baby from that
        // page.
        SignedInBaby.idle();
        com.briberix.www.parentingdiary.accountMenu.AccountMenuActivityTest.addBaby(main, name);
    }

    @Test
    public void swipingThePagerToTheSecondBabyShowsItsDashboard() throws Exception {
        MainActivity first = start();
        addBaby(first, "Hana");
        // The second call recomputes the last page from the accounts list, which by then holds the
        // first baby.
        addBaby(first, "Dana");
        // Opened again, the main screen shows the first baby; the user swipes to the second.
        MainActivity main = start();
        // Page 1 is the baby added second; page 0 stays the first.
        main.getBinding().pager.setCurrentItem(1);
        SignedInBaby.idle();

        assertEquals("Dana", main.getMiveVoAdapter().account.getName());
        // Card type 2 is the growth card, and opening it must carry the account of the page being
        // shown.
        SelteRexActivity growth = SignedInBaby.fromCard(main, 2, R.string.growth_record, SelteRexActivity.class);
        // Read back from the intent extra, which shows that the selected account, not the first
        // one, is handed to the growth screen.
        Account opened = growth.getIntent().getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
        assertEquals("Dana", opened.getName());
    }

    /** The network goes (the callbacks the screens registered hear it) or comes back. */
    private static void network(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Offline means no active network at all (null); online means a connected Wi-Fi network
        // info, so code that asks for the active network agrees with the callbacks.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Only callbacks registered before this call are told, which is why both screens are
        // created before the network changes.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (on) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
        // Runs the UI updates the callbacks posted before the test looks for the offline text.
        SignedInBaby.idle();
    }

    @Test
    public void theOfflineCardShowsOnlyWhileThereIsNoNetwork() {
        // A baby is created so the dashboard carries its cards, including the diary card opened
        // below.
        SignedInBaby.create();
        MainActivity main = (MainActivity) Drive.startSignedIn();
        String offline = main.getString(R.string.error_msg_offline_mode);
        // While online, the offline text is nowhere in the window.
        assertNull(SignedInBaby.findText(main.getWindow().getDecorView(), offline));
        network(false);
        assertNotNull(SignedInBaby.findText(main.getWindow().getDecorView(), offline));
        network(true);
        // Coming back removes the text again, so the card follows both callbacks and does not only
        // appear.
        assertNull(SignedInBaby.findText(main.getWindow().getDecorView(), offline));

        // Card type 6 is the diary card.
        DiaryActivity diary = SignedInBaby.fromCard(main, 6, R.string.diary, DiaryActivity.class);
        assertNull(SignedInBaby.findText(diary.getWindow().getDecorView(), offline));
        network(false);
        // The diary screen registered a callback of its own, so losing the network now shows its
        // offline text as well.
        assertNotNull(SignedInBaby.findText(diary.getWindow().getDecorView(), offline));
    }
}
