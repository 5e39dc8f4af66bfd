/*
 * A one-argument function object that turns a position chosen in the UI into an account selection
 * on the diary editor. It reads the Account at that position from the list captured at
 * construction and passes that account's own index, not the position, to selectAccountByIndex.
 */
package app.diary.async;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.diary.AddEditDiaryActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AccountIndexSelected extends Lambda implements Function1 {

    public final AddEditDiaryActivity activity;

    public final List<Account> accounts;

    public AccountIndexSelected(AddEditDiaryActivity addEditDiaryActivity,
            List<? extends Account> list) {
        super(1);
        this.activity = addEditDiaryActivity;
        this.accounts = (List<Account>) list;
    }

    @Override
    public final Object invoke(Object position) {
        // The position arrives boxed as a Number; a value outside the list makes the lookup below
        // throw.
        int intValue = ((Number) position).intValue();
        AddEditDiaryActivity addEditDiaryActivity = this.activity;
        int index = accounts.get(intValue).getIndex();
        int defaultIndex = AddEditDiaryActivity.defaultIndex;
        addEditDiaryActivity.selectAccountByIndex(index);
        return Unit.INSTANCE;
    }
}
