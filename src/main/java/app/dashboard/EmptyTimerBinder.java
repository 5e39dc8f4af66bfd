/*
 * Tick listener that writes a dash on every tick. MiveVoBinder swaps it in once its record formats
 * to empty text.
 */
package app.dashboard;

import app.calendar.ChronometerView;

public final class EmptyTimerBinder implements ChronometerView.OnChronometerTickListener {

    @Override // app.calendar.ChronometerView.OnChronometerTickListener
    public final void onChronometerTick(ChronometerView chronometerView) {
        chronometerView.setText("-");
    }
}
