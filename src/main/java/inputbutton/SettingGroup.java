/*
 * Holds the settings shown on one input button. `setSettings` stores the list and adds a combined
 * diaper entry to defecation/urine groups. `fixed` marks the direct-input button, whose list is
 * stored unchanged.
 */
package inputbutton;

import app.ui.ColorResolver;
import app.util2.MiscUtilsKt;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingGroup {
    public boolean fixed;
    public List<MiveVoSetting> settings = new ArrayList();

    public final void setSettings(List<MiveVoSetting> list) {
        List<MiveVoSetting> result;
        // Fixed, empty and single-setting lists are stored as the same object the caller passed
        // in.
        if (this.fixed) {
            result = list;
        } else if (list.isEmpty()) {
            result = list;
        } else {
            MiveVoSetting first = CollectionsKt.first(list);
            if (list.size() == 1) {
                result = list;
            } else {
                // The entries are copied into a new list so that appending the extra entry leaves
                // the caller's list unchanged.
                ArrayList<MiveVoSetting> merged = new ArrayList<>();
                merged.addAll(list);
                MiveVo.Companion companion = MiveVo.Companion;
                // A defecation/urine group gets an extra combined diaper entry.
                if ((first.getStatus() == companion.getDEFECATION() || first.getStatus() == companion.getURINE()) && first.getInputType() == CollectionsKt.last(merged).getInputType()) {
                    MiveVoSetting miveVoSetting = new MiveVoSetting();
                    miveVoSetting.setStatus(companion.getDIAPER());
                    // The extra entry's name and color come from the current application's
                    // resources, not from any stored setting.
                    String string = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.defecation_urine);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(stringResId)");
                    miveVoSetting.setName(string);
                    miveVoSetting.setColor(ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorDefecation));
                    miveVoSetting.setInputType(first.getInputType());
                    merged.add(miveVoSetting);
                }
                result = merged;
            }
        }
        // The field is public, so assigning it directly skips this merge and the extra diaper
        // entry.
        this.settings = result;
    }
}
