/*
 * Function object that takes a Number, reports it to its IntegerPickerDialog as a Done result
 * through notifyResult, then dismisses the dialog. Reporting comes first because the dismiss
 * listener clears resultCallback.
 */
package ui.datetime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickerResultListener extends Lambda implements Function1 {
    public final IntegerPickerDialog picker;

    public PickerResultListener(IntegerPickerDialog integerPickerDialog) {
        super(1);
        this.picker = integerPickerDialog;
    }

    @Override
    public Object invoke(Object obj) {
        // Any numeric box is accepted; intValue truncates fractions, so 2.7 becomes 2.
        int intValue = ((Number) obj).intValue();
        this.picker.notifyResult(BaseDialog.Result.Done, Integer.valueOf(intValue));
        this.picker.dismiss();
        return Unit.INSTANCE;
    }
}
