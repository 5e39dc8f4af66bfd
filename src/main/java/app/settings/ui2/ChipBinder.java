/*
 * Two-argument callback that applies a chosen record type to one option label and to one slot of a
 * notification setting; only the second argument, an Integer, is read.
 */
package app.settings.ui2;

import android.widget.TextView;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.mivevo.RecordFormatter;

import app.locale.NotificationSettingsHolder.NotificationSetting;

import kotlin.Unit;

import java.util.List;

public final class ChipBinder extends Lambda implements Function2 {
    public final TextView label;
    public final NotificationSetting setting;
    public final int index;
    public final List<MiveVoSetting> records;

    public ChipBinder(TextView label, NotificationSetting setting, int index, List<MiveVoSetting> records) {
        super(2);
        this.label = label;
        this.setting = setting;
        this.index = index;
        this.records = records;
    }

    @Override
    public Object invoke(Object selection, Object choiceValue) {
        Integer choice = (Integer) choiceValue;
        if (choice != null) {
            TextView label = this.label;
            List<MiveVoSetting> records = this.records;
            label.setTag(choice);
            label.setText(RecordFormatter.INSTANCE.getTitle(choice.intValue(), records));
            setting.latestRecordTypes.set(index, choice);
        }
        return Unit.INSTANCE;
    }
}
