/*
 * Coroutine body that TemperatureDateLoader starts on the main scope once it has found the first
 * stored temperature date. If that date is earlier than the account's birthday, the body lowers
 * the date picker's minimum to that date and re-applies the picker's current date. create builds a
 * fresh copy holding the same date, fragment and dialog for the given continuation, and invoke
 * creates such a copy and runs its body at once.
 */
package app.diary.ui;

import java.util.Date;

import app.ui.DateConverter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.datetime.DateTimePicker2;

@DebugMetadata(
   c = "com.briberix.www.parentingdiary.exportToPdf.adapter.TemperatureRecordExportFragment$onTermListDialogItemClicked$dialog$1$2$1",
   f = "TemperatureRecordExportFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FirstTemperatureDateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Date date;
    public final TemperatureExportFragment viewModel;
    public final DateTimePicker2 dialog;

    public FirstTemperatureDateSetter(Date date, TemperatureExportFragment viewModel, DateTimePicker2 dialog, Continuation<? super FirstTemperatureDateSetter> continuation) {
        super(2, (Continuation) continuation);
        this.date = date;
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new FirstTemperatureDateSetter(date, viewModel, dialog, (Continuation<? super FirstTemperatureDateSetter>) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FirstTemperatureDateSetter) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A null date (no temperature entries found) or a date on or after the birthday leaves the
        // picker untouched.
        if (date != null) {
            if (date.before(viewModel.account.getBirthday())) {
                DateTimePicker2 picker = dialog;
                picker.minLimit = DateConverter.toDateTime(date);
                // Runs after minLimit changes, so the selection currently in the pickers is
                // applied again under the new lower limit.
                picker.setDate(picker.getDateFromPickers());
            }
        }
        return Unit.INSTANCE;
    }
}
