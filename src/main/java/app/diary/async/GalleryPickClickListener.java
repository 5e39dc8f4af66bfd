/*
 * Click handler that opens the FishBun multi-image picker from the diary editor, limiting new
 * picks to the room left under a cap of five photos and requiring at least one.
 */
package app.diary.async;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import app.glide.ParcelHelper;

import com.sangcomz.fishbun.FishbunBuilder;
import com.sangcomz.fishbun.FishbunHost;

public final class GalleryPickClickListener implements View.OnClickListener {

    public final AddEditDiaryActivity activity;

    public GalleryPickClickListener(AddEditDiaryActivity addEditDiaryActivity) {
        this.activity = addEditDiaryActivity;
    }

    @Override
    public final void onClick(View view) {
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        Intrinsics.checkNotNullParameter(addEditDiaryActivity,
                "activity");
        // The picker builder is bound to this activity through a FishbunHost whose other two
        // arguments are null.
        FishbunBuilder config =
                ParcelHelper.createPicker(new FishbunHost(addEditDiaryActivity, null,
                        null), this.activity);
        AddEditDiaryActivity pickerActivity = this.activity;
        int defaultIndex = AddEditDiaryActivity.defaultIndex;
        // The cap counts photos already attached: with 2 images the picker allows 5 - 2 = 3 more,
        // with none it allows 5.
        config.setMaxCount(5 - pickerActivity.getPhotoAdapter().images.size());
        config.setMinCount(1);
        config.start();
    }
}
