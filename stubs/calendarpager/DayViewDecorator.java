// Stand-in for material-calendarview's DayViewDecorator (com.prolificinteractive:material-calendarview), under the name its callers use.
package calendarpager;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/** Decorates the days it accepts. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
