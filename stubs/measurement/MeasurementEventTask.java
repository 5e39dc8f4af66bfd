// Stand-in for Google Analytics' event task: a measurement component with its context.
package measurement;

import common.MeasurementEventHolder;

public class MeasurementEventTask extends MeasurementEventHolder {
    public MeasurementEventTask(AppContext context) {
        super(context);
    }
}
