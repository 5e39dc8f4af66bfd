// Stand-in for material-calendarview's CalendarPagerAdapter (com.prolificinteractive:material-calendarview), under the name its callers use: holds the day decorators of a calendar.
package calendarpager;

import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

public class CalendarPagerAdapter {
    /** The decorators applied to the days. */
    public List<DayViewDecorator> s = new ArrayList<>();
    private final View calendar;
    private final DayViewFacade facade = new DayViewFacade();

    public CalendarPagerAdapter(View calendar) {
        this.calendar = calendar;
    }

    /** Applies the decorators again after they or what they decide on changed. */
    public void o() {
        calendar.invalidate();
        if (calendar instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) calendar;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).invalidate();
            }
        }
    }

    /** The decoration of a day, or null when no decorator decorates it. */
    public DayViewFacade decorationOf(CalendarDay day) {
        DayViewFacade result = null;
        for (DayViewDecorator decorator : s) {
            if (decorator.shouldDecorate(day)) {
                if (result == null) {
                    facade.reset();
                    result = facade;
                }
                decorator.decorate(result);
            }
        }
        return result != null && (result.b || result.c != null) ? result : null;
    }
}
