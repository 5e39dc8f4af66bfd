/*
 * Click listener that serves two targets, chosen by the constructor through kind. For a
 * CalendarView it builds a date-only DateTimePickerDialog and routes its result to a
 * SelectionRefreshListener for that view. It also records the dialog in the view's cancelTaskRef
 * and sets the dialog's limits to the view's start and end dates plus an initial date. For a
 * DetailImageActivity it calls j().
 */
package app.calendar;

import android.content.Context;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.sangcomz.fishbun.ui.detail.ui.DetailImageActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.util2.MiscUtilsKt;
import org.joda.time.DateTime;
import ui.datetime.DateTimePickerDialog;

public final class CalendarClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CalendarClickListener(CalendarView calendarView) {
        kind = 0;
        target = calendarView;
    }

    public CalendarClickListener(DetailImageActivity detailImageActivity) {
        kind = 1;
        target = detailImageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CalendarView calendarView = (CalendarView) target;
                Context context = calendarView.getContext();
                DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.Date);
                SelectionRefreshListener selectionRefreshListener = new SelectionRefreshListener(calendarView);
                dateTimePickerDialog.resultCallback = selectionRefreshListener;
                // Held weakly so the calendar view does not keep the dialog alive.
                calendarView.cancelTaskRef = new WeakReference<>(dateTimePickerDialog);
                DateTime dateFormatterValueOf = calendarView.startDate;
                DateTime dateFormatterValueOf2 = calendarView.endDate;
                List<CalendarDay> list = calendarView.getSelectedDates();
                // The initial date is the first selected day, or the calendar's current date when
                // nothing is selected, converted through MiscUtilsKt.toLocalDate.
                CalendarDay calendarDay = list.isEmpty() ? null : list.get(0);
                DateTime dateFormatter = calendarDay != null ? MiscUtilsKt.toLocalDate(calendarDay) : MiscUtilsKt.toLocalDate(calendarView.getCurrentDate());
                dateTimePickerDialog.setLimits(dateFormatterValueOf, dateFormatterValueOf2, dateFormatter);
                return;

            default:
                DetailImageActivity detailImageActivity = (DetailImageActivity) target;
                detailImageActivity.j();
                return;
        }
    }
}
