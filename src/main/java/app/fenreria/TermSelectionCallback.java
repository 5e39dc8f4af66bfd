/*
 * Function reference used as the term dialog's result callback. It ignores its first argument and
 * passes the second, an Integer that may be null, to the receiving fragment's
 * onTermListDialogItemClicked.
 */
package app.fenreria;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

public final class TermSelectionCallback extends FunctionReference implements Function2 {
  @Override
  public Object invoke(Object obj, Object obj2) {
    ((MiveVoStatisticsFragment) this.receiver).onTermListDialogItemClicked((Integer) obj2);
    return Unit.INSTANCE;
  }

  public TermSelectionCallback(Object receiver) {
    super(2, receiver, MiveVoStatisticsFragment.class, "onTermListDialogItemClicked",
        "onTermListDialogItemClicked(Lcom/briberix/www/parentingdiary/dialog/BaseDialog$ButtonType;Ljava/lang/Integer;)V",
        0
    );
  }
}
