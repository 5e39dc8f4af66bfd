/*
 * Result callback for the date-time picker. The second argument, a DateTime, goes to the sheet's
 * setDateTime, which stores and displays it. Null results and the first argument are ignored.
 */
package app.temperature;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DateTimeSelectListener extends Lambda implements Function2 {
    public final TemperatureRecordBottomSheet sheet;

    public DateTimeSelectListener(TemperatureRecordBottomSheet sheet) {
        super(2);
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object o, Object o2) {

        DateTime which = (DateTime) o2;

        if (which != null) {
            sheet.setDateTime(which);
        }

        return Unit.INSTANCE;
    }
}
