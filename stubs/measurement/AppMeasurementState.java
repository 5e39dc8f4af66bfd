// Stand-in for Google Analytics' measurement state: the current value and resetting it.
package measurement;

public class AppMeasurementState {
    public String currentValue;

    /** Forgets what was measured so far; nothing is kept in this build. */
    public void reset() {
        currentValue = null;
    }
}
