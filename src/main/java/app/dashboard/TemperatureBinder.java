/*
 * Tick listener that writes a temperature record's formatted text into the chronometer on each
 * tick. When that text is empty, it switches the paired TemperatureRecordLayout's value view to a
 * plain dash.
 */
package app.dashboard;

import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import app.calendar.ChronometerView;
import app.mivevo.RecordFormatter;

public final class TemperatureBinder implements ChronometerView.OnChronometerTickListener {
    public final TemperatureRecord record;
    /**
     * Layout whose valueView receives the fallback dash; the binder touches it only in the empty
     * case.
     */
    public final TemperatureRecordLayout layout;

    @Override // app.calendar.ChronometerView.OnChronometerTickListener
    public final void onChronometerTick(ChronometerView chronometerView) {
        TemperatureRecord temperatureRecord = this.record;
        TemperatureRecordLayout temperatureRecordLayout = this.layout;
        chronometerView.setText(RecordFormatter.INSTANCE.formatTemperature(temperatureRecord));
        CharSequence text = chronometerView.getText();
        if (text.length() == 0) {
            temperatureRecordLayout.valueView.setText("-");
            // Zero resource ids remove all four compound drawables, so no icon stays beside the
            // dash.
            temperatureRecordLayout.valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The chronometer is blanked and ClearTextBinder keeps it blank on later ticks; the
            // stop is posted so it happens after this tick callback completes.
            chronometerView.setText("");
            chronometerView.setOnChronometerTickListener(new ClearTextBinder());
            chronometerView.post(new TemperatureChronometerRestartTask(chronometerView));
        }
    }

    public TemperatureBinder(TemperatureRecord temperatureRecord, TemperatureRecordLayout temperatureRecordLayout) {
        this.record = temperatureRecord;
        this.layout = temperatureRecordLayout;

    }
}
