/*
 * Click handler that starts the FishBun image picker for the diary editor, limiting new picks to
 * the room left under a cap of five photos and requiring at least one.
 */
package app.diary.async;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.karumi.dexter.Dexter;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import app.glide.ParcelHelper;

import com.sangcomz.fishbun.FishbunBuilder;
import com.sangcomz.fishbun.FishbunHost;

public final class PickImageClickListener implements View.OnClickListener {

    public final AddEditDiaryActivity activity;

    public PickImageClickListener(AddEditDiaryActivity addEditDiaryActivity) {
        this.activity = addEditDiaryActivity;
    }

    @Override
    public final void onClick(View view) {
        Dexter.withActivity(this.activity);
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        Intrinsics.checkNotNullParameter(addEditDiaryActivity,
                "activity");
        // The picker is configured against a FishbunHost wrapping this activity, with its other
        // two arguments null.
        FishbunBuilder config =
                ParcelHelper.createPicker(new FishbunHost(addEditDiaryActivity, null,
                        null), this.activity);
        AddEditDiaryActivity pickerActivity = this.activity;
        int defaultIndex = AddEditDiaryActivity.defaultIndex;
        // With 4 images attached, 5 - 4 = 1 more may be picked; with 0 attached, up to 5.
        config.setMaxCount(5 - pickerActivity.getPhotoAdapter().images.size());
        config.setMinCount(1);
        config.start();
    }
}
