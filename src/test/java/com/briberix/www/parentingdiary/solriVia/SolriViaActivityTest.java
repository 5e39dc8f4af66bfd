package com.briberix.www.parentingdiary.solriVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import checkup.ui.SolriViaAdapter;
import solrivia.sheet.SolriViaBottomSheet;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common",
        qualifiers = "ko-rKR")
public class SolriViaActivityTest {

    /** The Korean checkup schedule is listed; recording one as done with a memo saves it. */
    @Test
    public void recordsACheckup() {
        Account account = SignedInBaby.create(new DateTime().minusMonths(5));
        // Dashboard card 5 is shown for Korean only.
        SolriViaActivity activity = SignedInBaby.fromCard(5, R.string.health_checkup, SolriViaActivity.class);

        SolriViaAdapter adapter = activity.adapter;
        assertTrue("the KR checkup schedule is listed", adapter.getItemCount() > 3);
        RecyclerView rows = activity.getBinding().getRecyclerView();
        SolriViaAdapter.SolriViaViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        ViewGroup row = (ViewGroup) holder.itemView;
        row.getChildAt(row.getChildCount() - 1).performClick();
        SignedInBaby.idle();

        SolriViaBottomSheet sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SolriViaBottomSheet) sheet = (SolriViaBottomSheet) fragment;
        }
        assertNotNull("the row opens the checkup sheet", sheet);
        sheet.binding.buttons.get(SolriVia.DO).getFirst().performClick();
        sheet.binding.memoField.getEditText().setText("all fine");
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance().collection("users").document(account.getUid())
                .collection("healthCheckups").whereEqualTo("status", SolriVia.DO).get();
        SignedInBaby.idle();
        assertEquals(1, saved.getResult().size());
        DocumentSnapshot done = saved.getResult().getDocuments().get(0);
        assertEquals("all fine", done.getString("memo"));
        assertNotNull(done.get("doDay"));
        boolean shown = false;
        for (SolriVia checkup : activity.adapter.checkups) shown |= checkup.getStatus() == SolriVia.DO;
        assertTrue("the list shows the new state", shown);
    }
}
