/*
 * Result callback of the date-and-time picker: it forwards the picked DateTime to the sheet's
 * setReservationDate. That setter stores it and shows it in the form's shared date field.
 */
package solrivia.sheet;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ui.datetime.BaseDialog;

public final class ReservationDateSelected extends Lambda implements Function2 {

    public final SolriViaBottomSheet sheet;

    public ReservationDateSelected(SolriViaBottomSheet solriViaBottomSheet) {

        super(2);

        this.sheet = solriViaBottomSheet;
    }

    @Override
    public Object invoke(Object resultObject, Object dateObject) {
        BaseDialog.Result result = (BaseDialog.Result) resultObject;
        DateTime dateFormatter = (DateTime) dateObject;

        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");

        // When the picker reports no date, the stored reservationDate and the field text keep
        // their previous values.
        if (dateFormatter != null) {
            this.sheet.setReservationDate(dateFormatter);
        }

        return Unit.INSTANCE;
    }

}
