/*
 * Opens a birthday date picker when the birthday field gains focus. It is invoked with the view,
 * the focus flag and a continuation, builds a fresh copy holding the view and flag, and runs its
 * body at once. Losing focus does nothing. Dismissing the dialog clears the field's focus, and the
 * dialog's result stores the picked date on the activity.
 */
package app.dalnenor;

import android.view.View;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import app.util.AppUtils;

import ui.datetime.DateTimePickerDialog;

@DebugMetadata(c = "com.briberix.www.parentingdiary.dalneNor.DalneNorActivity$initUi$5", f = "DalneNorActivity.kt", l = {}, m = "invokeSuspend")
public final class BirthdayPickerCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Object view;

    public boolean hasFocus;

    public final DalneNorActivity activity;

    public BirthdayPickerCoroutine(DalneNorActivity dalneNorActivity, Continuation<? super BirthdayPickerCoroutine> continuation) {
        super(4, (Continuation) continuation);
        this.activity = dalneNorActivity;
    }

    @Override
    public Object invoke(Object coroutineScope, Object p2, Object p3, Object p4) {
        View focusedView = (View) p2;
        boolean focused = (Boolean) p3;
        // A new instance per event keeps the view and flag of each focus change separate.
        BirthdayPickerCoroutine coroutine = new BirthdayPickerCoroutine(this.activity, (Continuation) p4);
        coroutine.view = focusedView;
        coroutine.hasFocus = focused;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        AppUtils.throwOnFailure($result);
        View it = (View) this.view;
        // Focus loss, including the loss caused by the dismiss callback below, returns here
        // without opening a second dialog.
        if (!this.hasFocus) {
            return Unit.INSTANCE;
        }
        androidx.activity.t_2.c(it);
        DateTimePickerDialog dialog = new DateTimePickerDialog(this.activity, DateTimePickerDialog.PickerMode.Date);
        // Clearing focus on dismiss lets the same field gain focus again and reopen the picker.
        dialog.addDismissCallback(new ClearFocusOnDismiss(it));
        dialog.resultCallback = new BirthdaySelectedCallback(this.activity);
        DateTime now = new DateTime();
        DateTime current = this.activity.birthday;
        // Passes null, the current time, and the stored birthday, or the current time again when
        // no birthday is set.
        dialog.setLimits(null, now, current == null ? new DateTime() : current);
        return Unit.INSTANCE;
    }
}
