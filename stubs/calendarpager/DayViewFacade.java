// Stand-in for material-calendarview's DayViewFacade (com.prolificinteractive:material-calendarview), under the name its callers use.
package calendarpager;

import android.graphics.drawable.Drawable;

/** What a decorator sets on a day: b tells that the day is decorated, c is drawn behind its number. */
public class DayViewFacade {
    public boolean b;
    public Drawable c;

    void reset() {
        b = false;
        c = null;
    }
}
