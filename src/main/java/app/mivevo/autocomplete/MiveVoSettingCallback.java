/*
 * Callback contract: one setting was chosen, or the whole settings list was replaced.
 */
package app.mivevo.autocomplete;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

public interface MiveVoSettingCallback {
	void onSettingClick(MiveVoSetting setting);

	void onSettingsChanged(List<MiveVoSetting> values);
}
