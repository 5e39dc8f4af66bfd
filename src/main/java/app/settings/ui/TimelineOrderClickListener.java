/*
 * Saves the diary timeline order chosen in a DiaryOrderView, then leaves the screen. On a click it
 * maps the picker position to a sort order, stores that order's code as an int in the app's
 * private diary preferences, and dispatches a back press on the DiarySettingsActivity it was
 * given.
 */
package app.settings.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.DiarySettingsActivity;

import app.locale.SortOrderHolder;

public final class TimelineOrderClickListener implements View.OnClickListener {
    public final DiarySettingsActivity $this_apply;
    public final DiaryOrderView $view;

    public TimelineOrderClickListener(DiaryOrderView diaryOrderView, DiarySettingsActivity diarySettingsActivity) {
        this.$view = diaryOrderView;
        this.$this_apply = diarySettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SortOrderHolder.SortOrder sortOrder;
        // Position 0 maps to Ascending; every other value becomes Descending, e.g. 1 → Descending.
        if (this.$view.orderPicker.getSelectPosition() == 0) {
            sortOrder = SortOrderHolder.SortOrder.Ascending;
        } else {
            sortOrder = SortOrderHolder.SortOrder.Descending;
        }
        SharedPreferences sharedPreferences = app.util2.MiscUtilsKt.getCurrentApplication()
                .getSharedPreferences("com.briberix.www.parentingdiary.DiaryPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Stores the enum's code field, so anything reading DIARY_TIMELINE_ORDER must map it back
        // through those codes.
        edit.putInt("DIARY_TIMELINE_ORDER", sortOrder.code);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the new value is already readable when the back press below runs.
        edit.apply();
        this.$this_apply.getOnBackPressedDispatcher().onBackPressed();
    }
}
