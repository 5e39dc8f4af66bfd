/*
 * Value listener that GrowthChartAdapter attaches to unitsPicker. On any user change it ticks the
 * checkbox the adapter holds weakly, ignoring old and new values, and does nothing once that
 * checkbox is gone.
 */
package app.growth.picker;

import android.widget.CheckBox;
import android.widget.NumberPicker;

public final class PickerCheckListenerB implements NumberPicker.OnValueChangeListener {
    public final GrowthChartAdapter owner;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        CheckBox checkBox = this.owner.checkBoxRef.get();
        if (checkBox != null) {
            checkBox.setChecked(true);
        }
    }

    public PickerCheckListenerB(GrowthChartAdapter growthChartAdapter) {
        this.owner = growthChartAdapter;
    }
}
