/*
 * Callback taking the start and end dates of a changed range.
 */
package app.calendar;

public interface DateRangeListener {
    
    void onRangeChanged(org.joda.time.DateTime startDate, org.joda.time.DateTime endDate);
}
