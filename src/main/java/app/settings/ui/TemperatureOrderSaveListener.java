/*
 * On click, turns the timeline order selector's position into a sort order, stores that order's
 * code in the temperature record preferences, and then navigates back.
 */
package app.settings.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.locale.ListSortHolder;
import app.util2.MiscUtilsKt;

import com.briberix.www.parentingdiary.menu.appSettings.TemperatureRecordSettingsActivity;

public final class TemperatureOrderSaveListener implements View.OnClickListener {

	public final TimelineOrderLayout viewModel;
	public final TemperatureRecordSettingsActivity activity;

	public TemperatureOrderSaveListener(TimelineOrderLayout viewModel, TemperatureRecordSettingsActivity activity) {
		this.viewModel = viewModel;
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {
		// Position 0 means Ascending; any other position, including an unexpected one, falls to
		// Descending.
		ListSortHolder.ListSortOrder listSortOrder = viewModel.timelineOrderView.getSelectPosition() == 0 ?
		                              ListSortHolder.ListSortOrder.Ascending : ListSortHolder.ListSortOrder.Descending;
		SharedPreferences preferences = MiscUtilsKt.getCurrentApplication().getSharedPreferences("com.briberix.www.parentingdiary.TemperatureRecordPrefs", Context.MODE_PRIVATE);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "appCtx.getSharedPreferen…s\", Context.MODE_PRIVATE)");
		SharedPreferences.Editor editor = preferences.edit();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
		// The enum's code field is stored, not its ordinal, so readers of this key must decode
		// that code.
		editor.putInt("TEMPERATURE_RECORD_TIMELINE_ORDER", listSortOrder.code);
		// apply writes asynchronously, so the back navigation that follows does not wait for the
		// write to reach disk.
		editor.apply();
		activity.getOnBackPressedDispatcher().onBackPressed();
	}
}
