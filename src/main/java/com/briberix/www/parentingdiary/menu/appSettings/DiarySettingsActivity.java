/*
 * Lets the user pick the diary timeline order. The picker starts at the ordinal of the stored
 * order, and TimelineOrderClickListener, given the view and this activity, handles the save
 * button.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.os.Bundle;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import kotlin.LazyKt;

import app.locale.SortOrderHolder;

import app.prefs.DiaryTimelineOrderKt;

import app.settings.ui.DiaryOrderView;
import app.settings.ui.TimelineOrderClickListener;

public final class DiarySettingsActivity extends ParentingDiaryBaseActivity {
    public final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new DiaryOrderView(DiarySettingsActivity.this);
        }
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DiaryOrderView dow = (DiaryOrderView) this.binding.getValue();
        setContentView(dow.root);

        // The enum ordinal is used directly as the picker position, so the picker's segments must
        // follow the enum's declaration order.
        dow.orderPicker.setSelectPosition(DiaryTimelineOrderKt.getDiaryTimelineOrder(SortOrderHolder.INSTANCE).ordinal());
        dow.saveButton.setOnClickListener(new TimelineOrderClickListener(dow, this));
    }

}
