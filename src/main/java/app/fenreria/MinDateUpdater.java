/*
 * Coroutine body that may narrow a date picker's lower limit after a background lookup. The
 * statistics fragment's entry date loader finds the earliest stored entry date and starts this on
 * the main scope with that date, the account and the picker. Both invoke and create build a fresh
 * instance from the same three captured values, and invoke runs its body at once. The picker's
 * limit changes only when a date was found and it falls before the account's birthday.
 */
package app.fenreria;

import java.util.Date;

import app.ui.DateConverter;
import app.util.AppUtils;
import com.briberix.www.parentingdiary.data.firestore.Account;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import ui.datetime.DateTimePicker2;

/**
 * Lowers the picker's minimum date to the given entry date when it lies before the birthday.
 */
@DebugMetadata(c = "com.briberix.www.parentingdiary.miveVo.adapter.main.MiveVoStatisticsFragment$onTermListDialogItemClicked$dialog$1$2$1", f = "MiveVoStatisticsFragment.kt", l = {}, m = "invokeSuspend")
public final class MinDateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Date date;
  public final Account account;
  public final DateTimePicker2 picker;

  @Override
  public Object invoke(Object scope, Object continuation) {
    MinDateUpdater updater = new MinDateUpdater(this.date, this.account, this.picker, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine was resumed with a failure result, before any picker field is
    // touched.
    AppUtils.throwOnFailure(result);
    // A null date means the lookup found no entry dates, so the picker keeps the limit it already
    // has.
    if (this.date != null && this.date.before(this.account.getBirthday())) {
      this.picker.minLimit = DateConverter.toDateTime(this.date);
      // Re-applies the date currently held by the pickers so the selection is set again after
      // minLimit has changed.
      this.picker.setDate(this.picker.getDateFromPickers());
    }
    return Unit.INSTANCE;
  }

  public MinDateUpdater(Date date, Account account, DateTimePicker2 picker, Continuation continuation) {
    super(2, continuation);
    this.date = date;
    this.account = account;
    this.picker = picker;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new MinDateUpdater(this.date, this.account, this.picker, continuation);
  }
}
