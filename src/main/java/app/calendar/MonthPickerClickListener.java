/*
 * Builds a year-and-month picker dialog when clicked and routes its result to a SelectionCallback
 * for the owning MonthYearView. It hands the owner a weak reference to the dialog and bounds the
 * dialog with the owner's minimum, maximum and current dates.
 */
package app.calendar;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import ui.datetime.DateTimePickerDialog;

public final class MonthPickerClickListener implements android.view.View.OnClickListener {
    public final MonthYearView owner;
    
    public MonthPickerClickListener(MonthYearView owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(android.view.View it) {
        Context context = owner.getContext();
        DateTimePickerDialog dialog = new DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.YearMonth);
        dialog.resultCallback = new SelectionCallback(owner);
        owner.setDetachListener(new WeakReference<>(dialog));
        dialog.setLimits(owner.getMinimumDate(), owner.getMaximumDate(), owner.getCurrentDate());
    }
}
