/*
 * Drives the immunization screen of a signed-in baby under Robolectric and checks what the user
 * sees and what reaches Firestore. Each test sets up the account with SignedInBaby, opens
 * ImmunizationActivity from its card and waits for the list fragment to fill. The tests then bind
 * view holders by hand, tap their views and read the result from the adapters or from the user's
 * immunizations collection. SignedInBaby.idle() is called after each step that posts work, so that
 * fragments, sheets and queries have finished before anything is asserted.
 */
package com.briberix.www.parentingdiary.immunization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.accountMenu.AccountMenuActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.Task;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.immunization.ImmunizationBottomSheet;
import app.immunization.ui.ImmunizationFragment;
import app.immunization.ui.ImmunizationListFragment;
import app.immunization2.ImmunizationAdapter;
import app.immunization2.ImmunizationAdapter2;
import app.ui.DateConverter;

/**
 * The PlayServicesPresent shadow is only applied to classes Robolectric instruments, which is why
 * the Play Services common package is listed here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ImmunizationActivityTest {

    /** The schedule of the baby's country lists its vaccines; marking the first one done saves it. */
    @Test
    public void marksAVaccinationDone() {
        // The Account is kept so that its uid can locate the saved immunization documents later in
        // the test.
        Account account = SignedInBaby.create(new DateTime().minusMonths(3));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);

        // The list fragment's adapter and its RecyclerView are read directly; rows are created and
        // bound by hand instead of waiting for a layout pass.
        ImmunizationListFragment list = SignedInBaby.shown(activity, ImmunizationListFragment.class);
        RecyclerView rows = list.getUi().recyclerView;
        SignedInBaby.idle();
        assertTrue("the WHO schedule lists vaccines", list.adapter.getItemCount() > 5);

        // Tap the first row's card, choose "done", pick its day and confirm.
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(rows, list.adapter.getItemViewType(0));
        ((RecyclerView.Adapter) list.adapter).bindViewHolder(holder, 0);
        ViewGroup row = (ViewGroup) holder.itemView;
        // The last child of the bound row's root is taken to be the card that opens the sheet, so
        // reordering that layout would make this click land on another view.
        row.getChildAt(row.getChildCount() - 1).performClick();
        SignedInBaby.idle();
        // The sheet is looked up among the fragments of the list's parent manager, and the last
        // match wins; it stays null if the tap opened nothing, which the next assertion reports.
        ImmunizationBottomSheet sheet = null;
        for (Fragment fragment : list.getParentFragmentManager().getFragments()) {
            if (fragment instanceof ImmunizationBottomSheet) sheet = (ImmunizationBottomSheet) fragment;
        }
        assertNotNull("the row opens the sheet", sheet);
        // statusItems is keyed by status, and the first element stored for DO is clicked to select
        // that status before a date is set.
        sheet.binding.statusItems.get(SolriVia.DO).getFirst().performClick();
        // The day is two days in the past, so it is a valid date for a vaccination that is already
        // done.
        DateTime day = new DateTime().minusDays(2);
        sheet.setDoDate(day);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        // The query is built under users/{uid}/immunizations and filtered on status DO, and its
        // result is only read after idle() lets the task complete.
        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("immunizations").whereEqualTo("status", SolriVia.DO).get();
        SignedInBaby.idle();
        // Exactly one document is expected, because only one row was marked.
        assertEquals(1, saved.getResult().size());
        DocumentSnapshot done = saved.getResult().getDocuments().get(0);
        // The stored doDay is compared with the normalized form of the chosen day rather than its
        // exact time, unlike the reservation test, which compares the exact instant.
        assertEquals("the done day is saved", app.ui.MediaUtilsKt.normalizeDate(day.toDate()), done.getDate("doDay"));
    }

    /**
     * A baby born on the 1st: each month of the schedule starts under its own header, also where two vaccinations are
     * less than a month apart (6 and 10 weeks).
     */
    @Test
    public void eachMonthStartsUnderItsHeader() {
        // The birth is put on the 1st of a month; the 6- and 10-week doses are only 28 days apart,
        // so a month boundary may or may not fall between them depending on the calendar.
        SignedInBaby.create(new DateTime().minusMonths(3).withDayOfMonth(1));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);
        ImmunizationListFragment list = SignedInBaby.shown(activity, ImmunizationListFragment.class);
        SignedInBaby.idle();
        ImmunizationAdapter adapter = list.adapter;
        assertTrue("the WHO schedule lists vaccines", adapter.getItemCount() > 5);
        // Row 0 is assumed to start a month, so its view type serves as the header type for every
        // later row.
        int header = adapter.getItemViewType(0);
        for (int i = 1; i < adapter.getItemCount(); i++) {
            java.util.Date day = adapter.getCheckups().get(i).getDayForSorting();
            java.util.Date previous = adapter.getCheckups().get(i - 1).getDayForSorting();
            // Rows with no sorting day are skipped, and nothing is asserted for them.
            if (day == null || previous == null) continue;
            // Comparing the yyyy-MM strings also counts the same month in a different year as a
            // new month.
            boolean newMonth = !DateConverter.toDateTime(day).toString("yyyy-MM").equals(DateConverter.toDateTime(previous).toString("yyyy-MM"));
            // A row must have the header type exactly when its month differs from the row before
            // it; the message names the row index and its date.
            assertEquals("row " + i + " on " + DateConverter.toDateTime(day).toLocalDate(), newMonth, adapter.getItemViewType(i) == header);
        }
    }

    /** Tapping a row's disease box opens that disease's details. */
    @Test
    public void opensTheDiseaseDetails() {
        SignedInBaby.create(new DateTime().minusMonths(3));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);
        ImmunizationListFragment list = SignedInBaby.shown(activity, ImmunizationListFragment.class);
        SignedInBaby.idle();
        // Row 0 is created and bound so that its colorBox exists to be clicked on the next lines.
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(list.getUi().recyclerView, list.adapter.getItemViewType(0));
        ((RecyclerView.Adapter) list.adapter).bindViewHolder(holder, 0);
        ((app.immunization2.ImmunizationAdapter.ViewHolder) holder).getBinding().colorBox.performClick();

        // The tap is expected to have started InfectiousDiseaseDetailsActivity, which is passed to
        // Drive.next as the class of the next screen.
        InfectiousDiseaseDetailsActivity screen = Drive.next(activity, InfectiousDiseaseDetailsActivity.class);
        // A non-empty title and at least one view pager page are the only checks made on the
        // disease content.
        assertTrue("the disease is named", screen.getTitle() != null && screen.getTitle().length() > 0);
        assertTrue("its details are shown", screen.getBinding().getViewPager().getAdapter().getItemCount() > 0);
    }

    /** The second tab lists the schedule by disease; a vaccination reserved there is saved with its time. */
    @Test
    public void reservesAVaccinationOnTheDiseaseTab() {
        Account account = SignedInBaby.create(new DateTime().minusMonths(3));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);
        // The tab shows its label in upper case, so the string resource is upper-cased before it
        // is compared.
        assertEquals(activity.getString(R.string.sorted_by_infectious_disease).toUpperCase(),
                activity.getBinding().tabLayout.getTabAt(1).getText().toString());
        // Selecting tab 1 swaps in ImmunizationFragment, which is why the test waits before
        // looking for it.
        activity.getBinding().tabLayout.getTabAt(1).select();
        SignedInBaby.idle();

        ImmunizationFragment byDisease = SignedInBaby.shown(activity, ImmunizationFragment.class);
        SignedInBaby.idle();
        ImmunizationAdapter2 adapter = byDisease.adapter;
        assertTrue("the schedule is listed by disease", adapter.getItemCount() > 5);

        // Tap the first disease's first dose, choose "reservation", pick its time and confirm.
        ImmunizationAdapter2.ImmunizationViewHolder holder =
                adapter.createViewHolder(byDisease.getUi().recyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // Row 0 and image 0 of the bound card select the first dose of the first disease.
        holder.getCardView().imageRows.get(0).get(0).performClick();
        SignedInBaby.idle();
        ImmunizationBottomSheet sheet = null;
        for (Fragment fragment : byDisease.getParentFragmentManager().getFragments()) {
            if (fragment instanceof ImmunizationBottomSheet) sheet = (ImmunizationBottomSheet) fragment;
        }
        assertNotNull("the dose opens the sheet", sheet);
        sheet.binding.statusItems.get(SolriVia.RESERVATION).getFirst().performClick();
        // The time is seven days ahead at 10:30:00.000, with no leftover seconds or milliseconds,
        // so the saved reservationDay can be compared with it exactly.
        DateTime time = new DateTime().plusDays(7).withTime(10, 30, 0, 0);
        sheet.setReservationDate(time);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("immunizations").whereEqualTo("status", SolriVia.RESERVATION).get();
        SignedInBaby.idle();
        assertEquals(1, saved.getResult().size());
        assertEquals(time.toDate(), saved.getResult().getDocuments().get(0).getDate("reservationDay"));
        // Besides Firestore, the adapter's in-memory first dose must already carry RESERVATION, so
        // the list reflects the change without reloading.
        assertEquals(SolriVia.RESERVATION, byDisease.adapter.immunizations.get(0).get(0).getStatus());
    }

    /**
     * With two babies the disease tab lists both; in Korea every vaccination is of the same type, yet the second
     * baby's first card still starts under that baby's name.
     */
    @Test
    @Config(qualifiers = "ko-rKR")
    public void namesTheSecondBabyOnTheDiseaseTab() {
        SignedInBaby.create(new DateTime().minusMonths(3));
        // A second, younger baby is added before the activity opens, so both babies are present
        // when the schedule loads.
        SignedInBaby.baby("Jun", new DateTime().minusMonths(1));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);
        activity.getBinding().tabLayout.getTabAt(1).select();
        SignedInBaby.idle();

        // The user picks "our children" in the toolbar's baby menu.
        Drive.tap(activity.getOvalView());
        // The started intent is peeked before the menu is driven and kept, because the menu's
        // result has to be handed back to the activity by hand.
        android.content.Intent open = shadowOf(activity).peekNextStartedActivityForResult().intent;
        AccountMenuActivity menu = Drive.next(activity, AccountMenuActivity.class);
        Drive.tap(Drive.withText(menu, activity.getString(R.string.our_children)));
        // The menu's result code and intent are passed back against the original intent, which
        // delivers the result to the activity under test.
        shadowOf(activity).receiveResult(open, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        SignedInBaby.idle();

        ImmunizationFragment byDisease = SignedInBaby.shown(activity, ImmunizationFragment.class);
        SignedInBaby.idle();
        ImmunizationAdapter2 adapter = byDisease.adapter;
        // first is the first index whose account index differs from that of item 0; it stays -1 if
        // every card belongs to one baby, which the assertion after the loop reports.
        int first = -1;
        for (int i = 1; i < adapter.getItemCount() && first < 0; i++) {
            if (adapter.immunizations.get(i).get(0).getAccountIndex() != adapter.immunizations.get(0).get(0).getAccountIndex()) first = i;
        }
        assertTrue("both babies are listed", first > 0);
        ImmunizationAdapter2.ImmunizationViewHolder holder =
                adapter.createViewHolder(byDisease.getUi().recyclerView, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        // The baby's name comes from the adapter's account, looked up by that card's account
        // index.
        String name = adapter.getAccount().extractAccount(adapter.immunizations.get(first).get(0).getAccountIndex()).getName();
        assertTrue(name + "'s first card shows the name", SignedInBaby.findText(holder.itemView, name) != null);
    }

    /** In Japan a disease card names the disease and, beside each row of doses, the vaccine (1価, 5価 for rotavirus). */
    @Test
    @Config(qualifiers = "ja-rJP")
    public void namesEachVaccineOfADiseaseInJapan() {
        SignedInBaby.create(new DateTime().minusMonths(3));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);
        activity.getBinding().tabLayout.getTabAt(1).select();
        SignedInBaby.idle();

        ImmunizationFragment byDisease = SignedInBaby.shown(activity, ImmunizationFragment.class);
        SignedInBaby.idle();
        ImmunizationAdapter2 adapter = byDisease.adapter;
        int rotavirus = -1;
        // The loop does not stop at a match, so rotavirus ends at the last matching index.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each card's first dose holds an ImmunizationInformationV2, whose target disease name
            // is compared with the Japanese name shown on the card.
            if (((com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2) adapter.immunizations.get(i).get(0).getInformation())
                    .getTargetInfectiousDiseaseName().equals("ロタウイルス")) rotavirus = i;
        }
        assertTrue("the Japanese schedule lists rotavirus", rotavirus >= 0);
        ImmunizationAdapter2.ImmunizationViewHolder holder =
                adapter.createViewHolder(byDisease.getUi().recyclerView, adapter.getItemViewType(rotavirus));
        // The rotavirus card is bound at its own position so that findText can search its views
        // for the disease name and each vaccine label.
        adapter.bindViewHolder(holder, rotavirus);
        assertNotNull("the card names the disease", SignedInBaby.findText(holder.itemView, "ロタウイルス"));
        assertNotNull("the first row names its vaccine", SignedInBaby.findText(holder.itemView, "1価"));
        assertNotNull("the second row names its vaccine", SignedInBaby.findText(holder.itemView, "5価"));
    }
}
