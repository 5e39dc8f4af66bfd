/*
 * Tick listener that blanks the chronometer's text on every tick. TemperatureBinder installs it
 * once its temperature record formats to nothing.
 */
package app.dashboard;

import app.calendar.ChronometerView;

public final class ClearTextBinder implements ChronometerView.OnChronometerTickListener {

    @Override // app.calendar.ChronometerView.OnChronometerTickListener
    public final void onChronometerTick(ChronometerView chronometerView) {
        chronometerView.setText("");
    }
}
