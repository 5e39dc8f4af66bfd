/*
 * Each click builds a fresh picker, gives it a ChipBinder for this slot, then fills it with the
 * records and the slot's current type read from the label's tag.
 */
package app.settings.ui2;

import android.view.View;
import android.widget.TextView;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

import app.locale.NotificationSettingsHolder.NotificationSetting;
import ui.latestrecord.MiveVoPickerView;

/**
 * Opens the latest-record picker for one option slot of a notification row; the slot's tag holds
 * its current record type, and ChipBinder writes the choice back to the label and the setting.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final SettingRow row;
    public final List<MiveVoSetting> records;
    public final TextView label;
    public final NotificationSetting setting;
    /**
     * Position of the slot within the setting, passed on to ChipBinder.
     */
    public final int index;

    public OptionClickListener(SettingRow row, List<MiveVoSetting> records, TextView label, NotificationSetting setting, int index) {
        this.row = row;
        this.records = records;
        this.label = label;
        this.setting = setting;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // A new picker is made per click; the label's tag must hold an Integer or null, since
        // setSettings receives it through a cast.
        MiveVoPickerView picker = new MiveVoPickerView(row.context);
        picker.setCallback(new ChipBinder(label, setting, index, records));
        // The notification shows the antipyretic temperature too, so that type is offered.
        picker.setSettings(records, (Integer) label.getTag(), true);
    }
}
