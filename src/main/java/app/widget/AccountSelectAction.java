/*
 * Callback that takes a chosen list position, looks up the Account at that position in the list
 * given at construction, and passes it to the activity's bindAccount.
 */
package app.widget;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountSelectAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final WidgetConfigActivity activity;
    public final List<Account> accounts;

    public AccountSelectAction(WidgetConfigActivity widgetConfigActivity, List<? extends Account> list) {
        super(1);
        this.activity = widgetConfigActivity;
        this.accounts = (List<Account>) list;
    }

    @Override
    public Unit invoke(Integer num) {
        int position = num.intValue();
        // The position indexes the list directly, so a value outside 0..size-1 throws
        // IndexOutOfBoundsException from List.get.
        this.activity.bindAccount(this.accounts.get(position));
        return Unit.INSTANCE;
    }
}
