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
        // Opens a year and month picker limited to the view's start and end dates.
        DateTimePickerDialog dialog = new DateTimePickerDialog(context, DateTimePickerDialog.Mode.YearMonth);
        dialog.dateSetCallback = new SelectionCallback(owner);
        // Only a weak reference is kept, so holding the dialog does not keep it alive after it is
        // dismissed.
        owner.pickerDialogReference = new WeakReference<>(dialog);
        dialog.showPicker(owner.startDate, owner.endDate, owner.getCurrentDate());
    }
}
