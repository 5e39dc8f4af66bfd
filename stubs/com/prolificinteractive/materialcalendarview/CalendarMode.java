// Stand-in for material-calendarview's CalendarMode (com.prolificinteractive:material-calendarview), whose served AAR needs the unserved support library.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS(6), WEEKS(1);

    /** The rows of days a page shows. */
    public final int visibleWeeksCount;

    CalendarMode(int visibleWeeksCount) {
        this.visibleWeeksCount = visibleWeeksCount;
    }
}
