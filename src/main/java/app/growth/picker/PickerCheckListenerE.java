/*
 * Value listener that GrowthChartAdapter attaches to tenthsPicker, when one exists. On any user
 * change it ticks the checkbox the adapter holds weakly, and does nothing once that checkbox is
 * gone.
 */
package app.growth.picker;

import android.widget.CheckBox;
import android.widget.NumberPicker;

public final class PickerCheckListenerE implements NumberPicker.OnValueChangeListener {
    public final GrowthChartAdapter owner;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        CheckBox checkBox = this.owner.checkBoxRef.get();
        if (checkBox != null) {
            checkBox.setChecked(true);
        }
    }

    public PickerCheckListenerE(GrowthChartAdapter growthChartAdapter) {
        this.owner = growthChartAdapter;
    }
}
