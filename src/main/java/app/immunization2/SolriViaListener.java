/*
 * Callback that receives the SolriVia whose view was clicked.
 */
package app.immunization2;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

public interface SolriViaListener {
    void onSolriViaClick(SolriVia solriVia);
}
