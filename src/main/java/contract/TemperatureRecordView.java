package contract;

import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

/**
 * The temperature record screen as its presenter sees it.
 */
public interface TemperatureRecordView {
    /**
     * Opens the editor for the given record, to change or delete it.
     */
    void showAddDialog(TemperatureRecord record);
}
