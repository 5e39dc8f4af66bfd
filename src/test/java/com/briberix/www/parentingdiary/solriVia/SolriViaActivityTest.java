/*
 * Robolectric tests, run in the ko-rKR locale, record a health checkup as done through
 * SolriViaActivity's bottom sheet and check the stored "healthCheckups" document. A row is bound
 * by hand through the adapter, its last child is tapped to open SolriViaBottomSheet, the DO status
 * button is pressed and the sheet is confirmed. The public helpers nextOnTheCard and named connect
 * the main screen's card text to a row index in the schedule. The second test uses them to show
 * that the card moves on to a later checkup once the named one is done.
 */
package com.briberix.www.parentingdiary.solriVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dashboard.DashboardAdapter;
import app.ui.MediaUtilsKt;
import checkup.ui.SolriViaAdapter;
import solrivia.sheet.SolriViaBottomSheet;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common",
        qualifiers = "ko-rKR")
public class SolriViaActivityTest {

    /** The Korean checkup schedule is listed; recording one as done with a memo saves it. */
    @Test
    public void recordsACheckup() {
        // The baby is five months old, so the schedule has checkups at and after that age.
        Account account = SignedInBaby.create(new DateTime().minusMonths(5));
        // Dashboard card 5 is shown for Korean only.
        SolriViaActivity activity = SignedInBaby.fromCard(5, R.string.health_checkup, SolriViaActivity.class);

        SolriViaAdapter adapter = activity.adapter;
        // This count passes only once the schedule's rows are in the adapter.
        assertTrue("the KR checkup schedule is listed", adapter.getItemCount() > 3);
        RecyclerView rows = activity.getBinding().getRecyclerView();
        // The holder is created and bound directly, so the test does not depend on which rows the
        // list has laid out.
        SolriViaAdapter.SolriViaViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        ViewGroup row = (ViewGroup) holder.itemView;
        // The row's last child is the control that opens the sheet.
        row.getChildAt(row.getChildCount() - 1).performClick();
        SignedInBaby.idle();

        SolriViaBottomSheet sheet = SignedInBaby.shown(activity, SolriViaBottomSheet.class);
        // buttons maps each status to its views; the first view for DO marks the checkup done.
        sheet.binding.buttons.get(SolriVia.DO).getFirst().performClick();
        sheet.binding.memoField.getEditText().setText("all fine");
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        // The query filters on status, so only a checkup saved as DO is counted.
        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("healthCheckups").whereEqualTo("status", SolriVia.DO).get();
        // The query's Task completes on the main looper, so idling is needed before getResult.
        SignedInBaby.idle();
        assertEquals(1, saved.getResult().size());
        DocumentSnapshot done = saved.getResult().getDocuments().get(0);
        assertEquals("all fine", done.getString("memo"));
        // doDay is stored even though this test never picks a date.
        assertNotNull(done.get("doDay"));
        boolean shown = false;
        // The adapter's own list must show the saved status without the screen being reopened.
        for (SolriVia checkup : activity.adapter.checkups) shown |= checkup.getStatus() == SolriVia.DO;
        assertTrue("the list shows the new state", shown);
    }

    /** What the main screen's checkup card names as the next checkup. */
    public static String nextOnTheCard(MainActivity main) {
        RecyclerView list = main.getBinding().list;
        // Scans the dashboard items for the first one of type 5.
        for (int i = 0; i < main.getMiveVoAdapter().items.size(); i++) {
            if (main.getMiveVoAdapter().items.get(i).type == 5) {
                // Scrolling to the item and idling lays it out; findViewHolderForAdapterPosition
                // returns null for rows that are not laid out.
                list.scrollToPosition(i);
                SignedInBaby.idle();
                return ((DashboardAdapter.SolriViaViewHolder) list.findViewHolderForAdapterPosition(i))
                        .getContent().nextValue.getText().toString();
            }
        }
        throw new AssertionError("no checkup card");
    }

    /** The row of the checkup with this name, or -1. */
    public static int named(SolriViaAdapter adapter, String name) {
        for (int i = 0; i < adapter.checkups.size(); i++) {
            // Each checkup's information is cast to SolriViaInformationV2 for its name, and the
            // first equal name wins.
            if (((SolriViaInformationV2) adapter.checkups.get(i).getInformation()).getName().equals(name)) return i;
        }
        // -1 lets callers assert presence with position >= 0.
        return -1;
    }

    /** The main card names the schedule's next checkup; once it is recorded as done on its day, the one after. */
    @Test
    public void theMainCardNamesTheNextCheckupUntilItIsDone() {
        Account account = SignedInBaby.create(new DateTime().minusMonths(5));
        MainActivity main = (MainActivity) Drive.startSignedIn();
        // Waits until the accounts have loaded, since the card is read right after.
        Drive.waitUntil(() -> !main.getAccountAdapter().accounts.isEmpty());
        String next = nextOnTheCard(main);
        // This overload starts from the running main activity, so the same card can be read again
        // once the checkup screen is finished.
        SolriViaActivity activity = SignedInBaby.fromCard(main, 5, R.string.health_checkup, SolriViaActivity.class);

        SolriViaAdapter adapter = activity.adapter;
        int position = named(adapter, next);
        assertTrue("the card names a checkup of the schedule: " + next, position >= 0);
        SolriViaAdapter.SolriViaViewHolder holder =
                adapter.createViewHolder(activity.getBinding().getRecyclerView(), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ViewGroup row = (ViewGroup) holder.itemView;
        row.getChildAt(row.getChildCount() - 1).performClick();
        SignedInBaby.idle();
        SolriViaBottomSheet sheet = SignedInBaby.shown(activity, SolriViaBottomSheet.class);
        sheet.binding.buttons.get(SolriVia.DO).getFirst().performClick();
        // Three days ago, a day other than today, so the stored doDay shows that the chosen date
        // was kept.
        DateTime day = new DateTime().minusDays(3);
        sheet.setDoDate(day);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("healthCheckups").whereEqualTo("status", SolriVia.DO).get();
        SignedInBaby.idle();
        // The chosen day is passed through normalizeDate before comparing, so the two values match
        // only if setDoDate's day was saved.
        assertEquals(MediaUtilsKt.normalizeDate(day.toDate()), saved.getResult().getDocuments().get(0).getDate("doDay"));
        // Finishing the screen returns to the main activity so that its card can be read again.
        activity.finish();
        SignedInBaby.idle();
        String after = nextOnTheCard(main);
        // If the done checkup was at row position, the card must now name a row after it.
        assertTrue("the card names the checkup after it: " + after, named(adapter, after) > position);
    }
}
