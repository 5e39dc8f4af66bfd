package ui;

import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import org.jetbrains.annotations.NotNull;

/**
 * An interface that receives record click events from an instance of
 * the [TemperatureChartView] class.
 */
public interface RecordClickDelegate {

    /**
     * Called when a record is clicked.
     *
     * @param record The record that is clicked.
     */
    void onRecordClick(@NotNull TemperatureRecord record);
}
