/*
 * Reacts to a selected position passed in as a number. Position 1 shows the activity binding's
 * timerMaximumLayout, and any other position hides it with GONE. After either branch,
 * validateCustomizeName runs for the activity.
 */
package app.settings.ui;

import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.MiveVoInputTypeSettingsActivity;

/**
 * super(1) sets the Kotlin lambda's arity to one argument, matching Function1.
 */
public final class InputTypeChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MiveVoInputTypeSettingsActivity this$0;

    public InputTypeChangeHandler(MiveVoInputTypeSettingsActivity miveVoInputTypeSettingsActivity) {
        super(1);
        this.this$0 = miveVoInputTypeSettingsActivity;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number; null or any other type fails here before any view
        // changes.
        int position = ((Number) o).intValue();
        MiveVoInputTypeSettingsActivity activity = this.this$0;
        // Reading the field makes sure the activity class is initialised.
        int initTrigger = MiveVoInputTypeSettingsActivity.DEFAULT_POSITION;
        View customNameLayout;
        boolean isCustom = true;
        // Only the value 1 counts as custom; e.g. 0 or 2 both take the hiding branch.
        if (position != 1) {
            isCustom = false;
        }
        if (isCustom) {
            customNameLayout = activity.getBinding().timerMaximumLayout;
            // GONE, not INVISIBLE, so a hidden field takes no space.
            customNameLayout.setVisibility(View.VISIBLE);
        } else {
            customNameLayout = activity.getBinding().timerMaximumLayout;
            customNameLayout.setVisibility(View.GONE);
        }
        // Called in both branches, after the visibility has been set.
        MiveVoInputTypeSettingsActivity.validateCustomizeName(this.this$0);
        return kotlin.Unit.INSTANCE;
    }
}
