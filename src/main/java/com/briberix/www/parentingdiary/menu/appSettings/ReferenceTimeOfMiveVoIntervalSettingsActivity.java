/*
 * Edits a Start or End reference boundary for each record kind. onCreate reads the settings list
 * from the state bundle, or else from the intent, and finishes if it is absent. Otherwise it sets
 * each fixed field and each customised field from MiveVoPrefs, using enum ordinals as segment
 * positions, and hands saving to ReferenceTimeSaveListener. toReferenceTime converts a group's
 * position back into a Boundary.
 */
package com.briberix.www.parentingdiary.menu.appSettings;

import android.os.Bundle;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import kotlin.LazyKt;

import java.util.ArrayList;

import app.mivevo.RecordFormatter;

import app.locale.BoundaryHolder;

import app.prefs.MiveVoPrefs;

import app.settings.ui.MiveVoSettingsLayout;
import app.settings.ui.ReferenceTimeSaveListener;

public final class ReferenceTimeOfMiveVoIntervalSettingsActivity extends ParentingDiaryBaseActivity {
    public final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new MiveVoSettingsLayout(ReferenceTimeOfMiveVoIntervalSettingsActivity.this);
        }
    });
    public ArrayList<MiveVoSetting> miveVoSettings = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ArrayList<MiveVoSetting> arrayList = null;
        Bundle extras = bundle == null ? getIntent().getExtras() : bundle;
        if (extras != null) {
            arrayList = extras.getParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS");
        }
        // The lazy binding is not touched before this check, so finishing here never builds the
        // layout.
        if (arrayList == null) {
            finish();
            return;
        }
        this.miveVoSettings = arrayList;

        setContentView(((MiveVoSettingsLayout) this.binding.getValue()).getRoot());

        MiveVoSettingsLayout lrsl = (MiveVoSettingsLayout) this.binding.getValue();
        lrsl.feedingField.setSelectPosition(MiveVoPrefs.getFeeding(BoundaryHolder.INSTANCE).ordinal());
        lrsl.breastPumpingField.setSelectPosition(MiveVoPrefs.getBreastPumping(BoundaryHolder.INSTANCE).ordinal());
        lrsl.defecationField.setSelectPosition(MiveVoPrefs.getDefecation(BoundaryHolder.INSTANCE).ordinal());
        lrsl.urineField.setSelectPosition(MiveVoPrefs.getUrine(BoundaryHolder.INSTANCE).ordinal());
        lrsl.sleepField.setSelectPosition(MiveVoPrefs.getSleep(BoundaryHolder.INSTANCE).ordinal());
        Iterable customizeFields = lrsl.getCustomizeFields();
        int index = 0;
        for (Object next : customizeFields) {
            // The index can only turn negative after int overflow, which Kotlin's indexed
            // iteration reports with throwIndexOverflow.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SegmentedButtonGroup customizeField = (SegmentedButtonGroup) next;
            // Customised field titles are looked up at index + 7, so the first field asks
            // RecordFormatter for 7 and the second for 8.
            customizeField.setTitle(RecordFormatter.INSTANCE.getTitle(index + 7, miveVoSettings));
            customizeField.setSelectPosition(MiveVoPrefs.getCustomize(BoundaryHolder.INSTANCE, index).ordinal());
            index++;
        }
        lrsl.saveButton.setOnClickListener(new ReferenceTimeSaveListener(lrsl, this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "outState");
        // Stores the list under the same key onCreate reads, so a recreated activity does not
        // finish for lack of settings.
        bundle.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", this.miveVoSettings);
        super.onSaveInstanceState(bundle);
    }

    public static final BoundaryHolder.Boundary toReferenceTime(SegmentedButtonGroup segmentedButtonGroup) {
        // Position 0 maps to Start, and any other position maps to End; for example, 1 gives End.
        return segmentedButtonGroup.getSelectPosition() == 0 ? BoundaryHolder.Boundary.Start : BoundaryHolder.Boundary.End;
    }
}
