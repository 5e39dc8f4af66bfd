/*
 * Click listener bound to one setting at construction. Every click passes that same setting to the
 * activity's onSettingClick, so each menu button needs its own instance.
 */
package app.mivevo.autocomplete;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity;

public final class SettingButtonClickListener implements android.view.View.OnClickListener {

	public final MiveVoInputButtonMenuActivity activity;
	public final MiveVoSetting setting;

	public SettingButtonClickListener(MiveVoInputButtonMenuActivity activity, MiveVoSetting setting) {
		this.activity = activity;
		this.setting = setting;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onSettingClick(this.setting);
	}
}
