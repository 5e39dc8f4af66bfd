/*
 * Holds screen state for these records: LiveData lists of settings and records, and a selected
 * date set from the current date through normalizeDate.
 */
package app.mivevo.autocomplete;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.MediaUtilsKt;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Date;
import java.util.List;

public final class MiveVoViewModel extends ViewModel {
    /**
     * Not final, so assigning a new LiveData here leaves the alias fields pointing at the old
     * object.
     */
    public MutableLiveData<List<MiveVoSetting>> settings = new MutableLiveData<>();
    public MutableLiveData<List<MiveVo>> records = new MutableLiveData<>();
    /** The same values under the names other screens read them by. */
    public final MutableLiveData<List<MiveVoSetting>> miveVoSettings = settings;
    public final MutableLiveData<List<MiveVo>> recordsLiveData = records;
    public Date selectedDate = MediaUtilsKt.normalizeDate(new Date());
}
