/*
 * Turns a chart axis value into the name of a MiveVoSetting, reading the settings list from its
 * end so that value 0 maps to the last setting.
 */
package app.diary.ui;

import app.ui.MediaUtilsKt;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Iterator;
import java.util.List;

public final class StatusAxisFormatter extends ValueFormatter {
    public final List<MiveVoSetting> settings;

    public StatusAxisFormatter(List<MiveVoSetting> settings) {
        this.settings = settings;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f10) {
        MiveVoSetting miveVoSetting;
        Integer num = null;
        // the axis runs in reverse order of the settings list
        if (MediaUtilsKt.getIndices(this.settings).contains((this.settings.size() - 1) - ((int) f10))) {
            num = this.settings.get((this.settings.size() - 1) - ((int) f10)).getStatus();
        }
        if (num != null) {
            int intValue = num.intValue();
            // The name returned belongs to the first setting with that status, which can differ
            // from the setting at that position when statuses repeat.
            Iterator<MiveVoSetting> it = this.settings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    miveVoSetting = null;
                    break;
                }
                miveVoSetting = it.next();
                if (((MiveVoSetting) miveVoSetting).getStatus() == intValue) {
                    break;
                }
            }
            MiveVoSetting miveVoSetting2 = miveVoSetting;
            if (miveVoSetting2 == null) {
                return "";
            }
            return miveVoSetting2.getName();
        }
        return "";
    }
}
