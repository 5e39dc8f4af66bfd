/*
 * Suspend lambda run when a view's focus changes, which sets up a date-time picker for the diary
 * entry's date when the view gains focus. Each invoke builds a fresh instance carrying the view
 * and the focus flag, then runs its body at once. The body needs a selected account: that
 * account's birthday becomes the earliest date allowed, the current moment the latest, and the
 * activity's selected date the starting value. The picker's callbacks write a chosen date back to
 * the activity and drop the view's focus when the dialog is dismissed.
 */
package app.diary.async;

import android.content.DialogInterface;
import android.view.View;

import androidx.activity.t_2;

import app.ui.DateConverter;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.datetime.BaseDialog;
import ui.datetime.DateTimePickerDialog;

@DebugMetadata(c = "com.briberix.www.parentingdiary.diary.AddEditDiaryActivity$initUi$1$1", f = "AddEditDiaryActivity.kt", l = {}, m = "invokeSuspend")
public final class InitUiBirthdayPicker extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public final AddEditDiaryActivity activity;

    // Focus flag of the triggering change; only a gain of focus (true) gets past the first check
    // in the body.
    public boolean enabled;

    // View whose focus changed, kept as Object and cast back to View in invokeSuspend.
    public Object view;

    public InitUiBirthdayPicker(AddEditDiaryActivity addEditDiaryActivity,
            Continuation<? super InitUiBirthdayPicker> completion) {
        // Arity 4 matches the scope, view, focus flag and continuation that invoke receives.
        super(4, (Continuation) completion);
        this.activity = addEditDiaryActivity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object viewArg, Object hasFocusArg, Object completionArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        View view = (View) viewArg;
        boolean booleanValue = ((Boolean) hasFocusArg).booleanValue();
        Continuation completion = (Continuation) completionArg;
        // A new instance per call keeps each focus event's view and flag apart from any earlier
        // run.
        InitUiBirthdayPicker
                initUiBirthdayPicker = new InitUiBirthdayPicker(this.activity, completion);
        initUiBirthdayPicker.view = view;
        initUiBirthdayPicker.enabled = booleanValue;
        return initUiBirthdayPicker.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        // Rethrows if the resumed value carries a failure, before any work is done.
        AppUtils.throwOnFailure(resultValue);
        View view = (View) this.view;
        // Losing focus does nothing; only gaining focus continues.
        if (!this.enabled) {
            return Unit.INSTANCE;
        }
        t_2.c(view);
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        Account account = addEditDiaryActivity.selectedAccount;
        // Without a selected account there is no birthday to bound the dates, so no picker is
        // built.
        if (account == null) {
            return Unit.INSTANCE;
        }
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
                addEditDiaryActivity, DateTimePickerDialog.PickerMode.DateTime);
        AddEditDiaryActivity callbackActivity = this.activity;
        // Clearing focus on dismissal lets the next tap on the view raise a fresh focus gain and
        // run this body again.
        dateTimePickerDialog.addDismissCallback(new Function1() {
            @Override
            public final Object invoke(Object dialogArg) {
                Intrinsics.checkNotNullParameter(
                        (DialogInterface) dialogArg, "it");
                view.clearFocus();
                return Unit.INSTANCE;
            }
        });
        dateTimePickerDialog.resultCallback = new Function2() {
            @Override
            public final Object invoke(Object resultArg, Object dateArg) {
                BaseDialog.Result result = (BaseDialog.Result) resultArg;
                DateTime dateFormatter = (DateTime) dateArg;
                Intrinsics.checkNotNullParameter(
                        result, "<anonymous parameter 0>");
                // A null date leaves the activity's selected date as it was.
                if (dateFormatter != null) {
                    AddEditDiaryActivity activity = callbackActivity;
                    int defaultIndex = AddEditDiaryActivity.defaultIndex;
                    activity.setSelectedDate(dateFormatter);
                }
                return Unit.INSTANCE;
            }
        };
        // The range runs from the account's birthday up to the current moment, with the activity's
        // selected date as the value between them.
        dateTimePickerDialog.setLimits(
                DateConverter.toDateTime(account.getBirthday()),
                new DateTime(),
                this.activity.getSelectedDate());
        return Unit.INSTANCE;
    }
}
