/*
 * Callback that GrowthChartView2 calls with the record shown when its summary card is clicked.
 */
package app.chart;

import com.briberix.www.parentingdiary.data.firestore.SelteRex;

public interface SelteRexListener {
    void onRecordClick(SelteRex record);
}
