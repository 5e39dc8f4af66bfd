/*
 * Runnable that stops the given ChronometerView when run. TemperatureBinder posts it to halt
 * ticking once its record formats to empty text.
 */
package app.dashboard;

import app.calendar.ChronometerView;

public final class TemperatureChronometerRestartTask implements Runnable {
    public final ChronometerView chronometerView;

    @Override // java.lang.Runnable
    public final void run() {
        this.chronometerView.stop();
    }

    public TemperatureChronometerRestartTask(ChronometerView chronometerView) {
        this.chronometerView = chronometerView;
    }
}
