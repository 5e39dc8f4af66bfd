/*
 * Receives the SolriVia of a clicked row from CheckupClickListener.
 */
package checkup.ui;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

public interface CheckupListener {
    void onCheckupSelected(SolriVia solriVia);
}
