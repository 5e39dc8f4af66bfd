package app.calendar;

/**
 * Called with the new start and end dates after the date range changes.
 */
public interface DateRangeListener {
    
    void onRangeChanged(pn.b_2 startDate, pn.b_2 endDate);
}
