/*
 * Lets the user choose the temperature record list order. The order view starts at the ordinal of
 * the stored order, and TemperatureOrderSaveListener, given the layout and this activity, handles
 * the save button.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.os.Bundle;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import kotlin.LazyKt;

import app.locale.ListSortHolder;

import app.prefs.TemperatureRecordPrefs;

import app.settings.ui.TemperatureOrderSaveListener;
import app.settings.ui.TimelineOrderLayout;

public final class TemperatureRecordSettingsActivity extends ParentingDiaryBaseActivity {
    public final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new TimelineOrderLayout(TemperatureRecordSettingsActivity.this);
        }
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((TimelineOrderLayout) this.binding.getValue()).rootLayout);

        TimelineOrderLayout tol = (TimelineOrderLayout) this.binding.getValue();
        // The ordinal is used as the segment position, so the view's segments must follow the
        // enum's declaration order.
        int ordinal = TemperatureRecordPrefs.getTemperatureRecordOrder(ListSortHolder.INSTANCE).ordinal();
        tol.timelineOrderView.setSelectPosition(ordinal);
        tol.saveButton.setOnClickListener(new TemperatureOrderSaveListener(tol, this));
    }
}
