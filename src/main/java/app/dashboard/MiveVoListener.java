/*
 * Callbacks for selecting or removing dashboard items and for editing, adding, deleting or sharing
 * MiveVo records.
 */
package app.dashboard;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.Date;

public interface MiveVoListener {
    void onItemSelected(MainItem item);
    void onItemRemoved(MainItem item);
    void onRecordEdited(MiveVo record);
    void onRecordAdded(MiveVo record, Date date, String text);
    void onRecordDeleted(MiveVo record);
    void onRecordShared(MiveVo record);
}
