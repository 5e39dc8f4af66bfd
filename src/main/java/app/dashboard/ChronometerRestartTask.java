/*
 * Runnable that stops the given ChronometerView when run. MiveVoBinder posts it so the stop
 * happens after the current tick callback has finished.
 */
package app.dashboard;

import app.calendar.ChronometerView;

public final class ChronometerRestartTask implements Runnable {
    public final ChronometerView chronometerView;

    @Override // java.lang.Runnable
    public final void run() {
        this.chronometerView.stop();
    }

    public ChronometerRestartTask(ChronometerView chronometerView) {
        this.chronometerView = chronometerView;
    }
}
