/*
 * Reacts to calendar taps for the diary list: a selected day is converted to a local date and
 * refreshed through the fragment's presenter.
 */
package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.diary.ui2.DiaryListFragment;

/**
 * Shows the diaries of a newly selected calendar day in the daily list; deselecting a day does
 * nothing.
 */
public final class DateSelectedListener implements OnDateSelectedListener {
    public final DiaryListFragment fragment;

    public DateSelectedListener(DiaryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Deselection events fall through and do nothing.
        if (selected) {
            // The selected day's diaries are loaded through the list's presenter; the action
            // clears the list first when a reload happens.
            org.joda.time.DateTime day = app.util2.MiscUtilsKt.toLocalDate(date);
            // The day is both start and end, so this checks whether the calendar marks an entry on
            // that day alone.
            boolean hasEntry = this.fragment.getUi().calendarView.hasEntryBetween(day.toDate(), day.toDate());
            // The same day bounds the refresh on both ends, with the account the fragment holds.
            this.fragment.getPresenter().refresh(this.fragment.account, day, day, hasEntry,
                    new DiaryListFragment.DateSelectedAction(this.fragment, date));
        }
    }
}
