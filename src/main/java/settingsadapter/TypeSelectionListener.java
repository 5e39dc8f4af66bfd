/*
 * The settings adapter calls this on a row tap, passing the list of settings that row shows.
 */
package settingsadapter;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.List;

/**
 * Told which living-record settings, one group of them, the user chose to edit.
 */
public interface TypeSelectionListener {

    void onTypesSelected(List<MiveVoSetting> types);
}
