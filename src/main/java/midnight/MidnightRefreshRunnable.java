/*
 * Because each run posts itself again on the activity's handler, the loop goes on until the
 * activity removes the callback.
 */
package midnight;

import com.briberix.www.parentingdiary.main.MainActivity;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;

/**
 * Posted by MainActivity for the next local midnight while it is started: redraws the dashboard
 * for the new day (ages, d-days and today's records) and posts itself again for the midnight
 * after.
 */
public final class MidnightRefreshRunnable implements Runnable {

    public final MainActivity activity;

    public MidnightRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getMiveVoAdapter().notifyDataSetChanged();
        // Example: at 23:00 local time the delay is about 3,600,000 ms. The start of the next day
        // is computed in the default time zone, so on a day where midnight is skipped the delay
        // runs to the first valid time of that day.
        long nextMidnight = LocalDate.now().plusDays(1).toDateTimeAtStartOfDay().getMillis();
        this.activity.getHandler().postDelayed(this, nextMidnight - DateTimeUtils.currentTimeMillis());
    }
}
