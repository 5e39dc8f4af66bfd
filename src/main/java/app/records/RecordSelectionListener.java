/*
 * Single-method callback that receives the MiveVo record chosen as selected.
 */
package app.records;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

public interface RecordSelectionListener {

    void onRecordSelected(MiveVo miveVo);
}
