/*
 * Unit settings screen where each measurement's segmented group starts at the ordinal of its
 * stored unit, read through UnitFormatter. The chest circumference row is shown only when the
 * saved language is "ja". SaveUnitSettingsListener receives the layout and this activity to handle
 * saving.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.os.Bundle;
import android.view.View;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import kotlin.LazyKt;

import app.locale.LocaleUtils;
import app.locale.UnitHolder;

import app.prefs.UnitFormatter;

import app.settings.ui.SaveUnitSettingsListener;
import app.settings.ui.UnitSettingsLayout;

public final class UnitSettingsActivity extends ParentingDiaryBaseActivity {
    public final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new UnitSettingsLayout(UnitSettingsActivity.this);
        }
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((UnitSettingsLayout) this.binding.getValue()).rootLayout);

        UnitSettingsLayout por = (UnitSettingsLayout) this.binding.getValue();
        SegmentedButtonGroup unitButton = por.statureView;
        // The same UnitHolder instance is passed to every unit lookup below.
        UnitHolder uh = UnitHolder.INSTANCE;
        unitButton.setSelectPosition(UnitFormatter.getStatureUnit(uh).ordinal());
        por.weightView.setSelectPosition(UnitFormatter.getWeightUnit(uh).ordinal());
        por.headCircumferenceView.setSelectPosition(UnitFormatter.getHeadCircumferenceUnit(uh).ordinal());
        por.chestCircumferenceView.setSelectPosition(UnitFormatter.getChestCircumferenceUnit(uh).ordinal());
        por.bodyTemperatureView.setSelectPosition(UnitFormatter.getBodyTemperatureUnit(uh).ordinal());
        por.feedingAmountView.setSelectPosition(UnitFormatter.getFeedingAmountUnit(uh).ordinal());
        por.babyFoodsAmountView.setSelectPosition(UnitFormatter.getBabyFoodsAmountUnit(uh).ordinal());
        // The literal "ja" is compared with the saved language; a null saved language is not
        // equal, so the row is hidden, although its position was already set above.
        boolean isJapanese = kotlin.jvm.internal.Intrinsics.areEqual(LocaleUtils.getSavedLanguage(), "ja");
        if (!isJapanese) {
            por.chestCircumferenceView.setVisibility(View.GONE);
        }
        por.saveButton.setOnClickListener(new SaveUnitSettingsListener(por, this));
    }
}
