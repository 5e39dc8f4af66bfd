/*
 * Click handler that opens the reference-time settings for life-record intervals and sends a copy
 * of the current settings list as a parcelable extra.
 */
package app.settings.ui;

import android.content.Intent;
import android.view.View;

import com.briberix.www.parentingdiary.menu.appSettings.AppSettingsActivity;
import com.briberix.www.parentingdiary.menu.appSettings.ReferenceTimeOfMiveVoIntervalSettingsActivity;

import java.util.ArrayList;

// 打开生活记录间隔的基准时间设置，并传入当前的设置
public final class OpenReferenceTimeListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public OpenReferenceTimeListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = activity.miveVoSettings;
        Intent intent = new Intent(activity, ReferenceTimeOfMiveVoIntervalSettingsActivity.class);
        // The ArrayList copy constructor needs a non-null list, so miveVoSettings must be set
        // before a click. The copy also keeps later edits to the activity's list out of the
        // intent.
        intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_SETTINGS", new ArrayList(arrayList));

        activity.startActivity(intent);
    }
}
