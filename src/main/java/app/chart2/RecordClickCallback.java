/*
 * Receives the record that was clicked in the timeline.
 */
package app.chart2;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

public interface RecordClickCallback {
    void onRecordClick(MiveVo miveVo);
}
