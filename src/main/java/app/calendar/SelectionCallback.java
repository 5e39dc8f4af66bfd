/*
 * Turns a date picked in the month dialog into a page index, counted as whole months from the
 * owner's minimum date, and selects it. A January minimum and an April pick in the same year give
 * 3. A null date is ignored.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectionCallback extends Lambda implements Function2 {
    public final MonthYearView owner;
    
    public SelectionCallback(MonthYearView owner) {
        super(2);
        this.owner = owner;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        org.joda.time.DateTime date = (org.joda.time.DateTime) p2;
        if (date != null) {
            MonthYearView.selectMonth(owner, new org.joda.time.Period(owner.getMinimumDate(), date, org.joda.time.PeriodType.months()).getMonths());
        }
        return Unit.INSTANCE;
    }
}
