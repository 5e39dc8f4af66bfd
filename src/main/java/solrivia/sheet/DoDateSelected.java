/*
 * Result callback of the date-only picker: it hands the picked DateTime to the sheet's setDoDate.
 * That setter stores the date and writes it into the form's date field.
 */
package solrivia.sheet;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ui.datetime.BaseDialog;

public final class DoDateSelected extends Lambda implements Function2 {

    public final SolriViaBottomSheet sheet;

    public DoDateSelected(SolriViaBottomSheet solriViaBottomSheet) {

        super(2);

        this.sheet = solriViaBottomSheet;
    }

    @Override
    public Object invoke(Object resultObject, Object dateObject) {
        BaseDialog.Result result = (BaseDialog.Result) resultObject;
        DateTime dateFormatter = (DateTime) dateObject;

        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");

        // A null date leaves the sheet's doDate and the field text unchanged. The result object is
        // checked for null but is not otherwise read.
        if (dateFormatter != null) {
            this.sheet.setDoDate(dateFormatter);
        }

        return Unit.INSTANCE;
    }

}
