package com.briberix.www.parentingdiary.immunization;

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
import app.immunization.ui.ImmunizationListFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class ImmunizationActivityTest {

    /** The schedule of the baby's country lists its vaccines; marking the first one done saves it. */
    @Test
    public void marksAVaccinationDone() {
        Account account = SignedInBaby.create(new DateTime().minusMonths(3));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);

        ImmunizationListFragment list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImmunizationListFragment) list = (ImmunizationListFragment) fragment;
        }
        assertNotNull("tab 0 is shown", list);
        RecyclerView rows = list.getUi().recyclerView;
        SignedInBaby.idle();
        assertTrue("the WHO schedule lists vaccines", list.adapter.getItemCount() > 5);

        // Tap the first row's card, choose "done" and confirm.
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(rows, list.adapter.getItemViewType(0));
        ((RecyclerView.Adapter) list.adapter).bindViewHolder(holder, 0);
        ViewGroup row = (ViewGroup) holder.itemView;
        row.getChildAt(row.getChildCount() - 1).performClick();
        SignedInBaby.idle();
        ImmunizationBottomSheet sheet = null;
        for (Fragment fragment : list.getParentFragmentManager().getFragments()) {
            if (fragment instanceof ImmunizationBottomSheet) sheet = (ImmunizationBottomSheet) fragment;
        }
        assertNotNull("the row opens the sheet", sheet);
        sheet.binding.statusItems.get(SolriVia.DO).getFirst().performClick();
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("immunizations").whereEqualTo("status", SolriVia.DO).get();
        SignedInBaby.idle();
        assertEquals(1, saved.getResult().size());
        DocumentSnapshot done = saved.getResult().getDocuments().get(0);
        assertNotNull("the done day is saved", done.get("doDay"));
    }

    /** Tapping a row's disease box opens that disease's details. */
    @Test
    public void opensTheDiseaseDetails() {
        SignedInBaby.create(new DateTime().minusMonths(3));
        ImmunizationActivity activity = SignedInBaby.fromCard(4, R.string.immunization, ImmunizationActivity.class);
        ImmunizationListFragment list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImmunizationListFragment) list = (ImmunizationListFragment) fragment;
        }
        SignedInBaby.idle();
        RecyclerView.ViewHolder holder = list.adapter.createViewHolder(list.getUi().recyclerView, list.adapter.getItemViewType(0));
        ((RecyclerView.Adapter) list.adapter).bindViewHolder(holder, 0);
        ((app.immunization2.ImmunizationAdapter.ViewHolder) holder).getBinding().colorBox.performClick();

        InfectiousDiseaseDetailsActivity screen = Drive.next(activity, InfectiousDiseaseDetailsActivity.class);
        assertTrue("the disease is named", screen.getTitle() != null && screen.getTitle().length() > 0);
        assertTrue("its details are shown", screen.getBinding().getViewPager().getAdapter().getItemCount() > 0);
    }
}
