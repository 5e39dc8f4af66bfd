/*
 * Result callback for the antipyretic picker. The second argument, an Integer, is passed to the
 * sheet's setAntipyreticType. A null result is ignored, and so is the first argument.
 */
package app.temperature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AntipyreticTypeSelectListener extends Lambda implements Function2 {
    public final TemperatureRecordBottomSheet sheet;

    public AntipyreticTypeSelectListener(TemperatureRecordBottomSheet sheet) {
        super(2);
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object o, Object o2) {

        Integer which = (Integer) o2;

        if (which != null) {
            sheet.setAntipyreticType(which.intValue());
        }

        return Unit.INSTANCE;
    }
}
