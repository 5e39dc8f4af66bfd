// Stand-in for Google Analytics' component base: holds the measurement context.
package common;

public class MeasurementEventHolder {
    public final Object context;

    public MeasurementEventHolder(Object context) {
        this.context = context;
    }
}
