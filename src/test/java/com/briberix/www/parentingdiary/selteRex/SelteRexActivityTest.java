package com.briberix.www.parentingdiary.selteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.growth.picker.GrowthChartAdapter;
import app.growth.picker.SelteRexBottomSheet;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class SelteRexActivityTest {

    @Test
    public void addedStatureIsSavedAndShownOnTheChart() {
        Account account = SignedInBaby.create();
        SelteRexActivity activity = SignedInBaby.fromCard(2, R.string.growth_record, SelteRexActivity.class);

        activity.getBinding().addButton.performClick();
        SignedInBaby.idle();
        SelteRexBottomSheet sheet = (SelteRexBottomSheet) activity.bottomSheets.peek().get();
        RecyclerView pages = (RecyclerView) sheet.ui.getPager().getChildAt(0);
        GrowthChartAdapter.RowHolder stature = (GrowthChartAdapter.RowHolder) pages.findViewHolderForAdapterPosition(0);
        stature.binding.unitsPicker.setValue(60);
        stature.binding.tensPicker.setValue(5);
        stature.binding.onesPicker.setValue(0);
        sheet.ui.getButton().setChecked(true);
        sheet.positiveButton.performClick();
        SignedInBaby.idle();

        List<DocumentSnapshot> saved = SignedInBaby.documents(account, "growthRecords");
        assertEquals(1, saved.size());
        assertEquals(60.5, saved.get(0).getDouble("stature"), 0.001);
        String screen = SignedInBaby.texts(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("60.5"));
    }
}
