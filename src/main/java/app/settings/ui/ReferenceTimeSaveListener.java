/*
 * On click, saves the screen's choices: each fixed section's selection is converted to a Boundary
 * by the activity's toReferenceTime and stored as that Boundary's ordinal under a fixed key, then
 * each customizable section is stored the same way under a key built from CUSTOMIZE and a 1-based
 * position, and finally the activity is closed through back navigation.
 */
package app.settings.ui;

import android.view.View;

import app.locale.BoundaryHolder;
import app.prefs.MiveVoPrefs;
import app.ui.MediaUtilsKt;

import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.menu.appSettings.ReferenceTimeOfMiveVoIntervalSettingsActivity;

public final class ReferenceTimeSaveListener implements View.OnClickListener {

	public final MiveVoSettingsLayout layoutBuilder;
	public final ReferenceTimeOfMiveVoIntervalSettingsActivity activity;


	public ReferenceTimeSaveListener(MiveVoSettingsLayout layoutBuilder, ReferenceTimeOfMiveVoIntervalSettingsActivity activity) {
		this.layoutBuilder = layoutBuilder;
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {
		BoundaryHolder.Boundary boundary_ = ReferenceTimeOfMiveVoIntervalSettingsActivity.toReferenceTime(layoutBuilder.feedingField);
		// Storing the ordinal ties the saved ints to the order of the Boundary constants, so
		// reordering them would change what existing saved values mean.
		MiveVoPrefs.getPreferences().edit().putInt("FEEDING", boundary_.ordinal()).apply();
		boundary_ = ReferenceTimeOfMiveVoIntervalSettingsActivity.toReferenceTime(layoutBuilder.breastPumpingField);
		MiveVoPrefs.getPreferences().edit().putInt("BREAST_PUMPING", boundary_.ordinal()).apply();
		boundary_ = ReferenceTimeOfMiveVoIntervalSettingsActivity.toReferenceTime(layoutBuilder.defecationField);
		MiveVoPrefs.getPreferences().edit().putInt("DEFECATION", boundary_.ordinal()).apply();
		boundary_ = ReferenceTimeOfMiveVoIntervalSettingsActivity.toReferenceTime(layoutBuilder.urineField);
		MiveVoPrefs.getPreferences().edit().putInt("URINE", boundary_.ordinal()).apply();
		boundary_ = ReferenceTimeOfMiveVoIntervalSettingsActivity.toReferenceTime(layoutBuilder.sleepField);
		MiveVoPrefs.getPreferences().edit().putInt("SLEEP", boundary_.ordinal()).apply();
		// For three customizable sections the loop uses nextIndex 1, 2 and 3, matching their order
		// in getCustomizeFields.
		int index = 0;
		for (Object element : layoutBuilder.getCustomizeFields()) {
			// Customize keys are numbered starting at 1
			int nextIndex = index + 1;
			// The index can only turn negative after int overflow, in which case
			// throwIndexOverflow is called.
			if (index < 0) {
				MediaUtilsKt.throwIndexOverflow();
			}
			SegmentedButtonGroup field = (SegmentedButtonGroup) element;
			boundary_ = ReferenceTimeOfMiveVoIntervalSettingsActivity.toReferenceTime(field);
			MiveVoPrefs.getPreferences().edit().putInt(android.support.v4.media.ConcatTextNumber.concat("CUSTOMIZE", nextIndex), boundary_.ordinal()).apply();
			index = nextIndex;
		}
		// Back navigation runs right after the last apply, which is asynchronous, so the writes
		// may not yet be on disk.
		activity.getOnBackPressedDispatcher().onBackPressed();
	}
}
