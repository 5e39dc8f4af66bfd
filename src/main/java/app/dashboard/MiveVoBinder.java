/*
 * Tick listener that renders a MiveVo record through RecordFormatter on every chronometer tick,
 * and falls back to a dash once the formatter yields nothing.
 */
package app.dashboard;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import app.calendar.ChronometerView;
import app.mivevo.RecordFormatter;

public final class MiveVoBinder implements ChronometerView.OnChronometerTickListener {
    public final MiveVo record;

    @Override // app.calendar.ChronometerView.OnChronometerTickListener
    public final void onChronometerTick(ChronometerView chronometerView) {
        MiveVo miveVo = this.record;
        chronometerView.setText(RecordFormatter.INSTANCE.formatRecord(miveVo));
        CharSequence text = chronometerView.getText();
        // Empty text ends live updates: the dash is shown, EmptyTimerBinder keeps it on later
        // ticks, and the stop is posted so it runs after this callback returns.
        if (text.length() == 0) {
            chronometerView.setText("-");
            chronometerView.setOnChronometerTickListener(new EmptyTimerBinder());
            chronometerView.post(new ChronometerRestartTask(chronometerView));
        }
    }

    public MiveVoBinder(MiveVo miveVo) {
        this.record = miveVo;
    }
}
