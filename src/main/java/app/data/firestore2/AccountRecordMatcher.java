/*
 * Tests whether a notification setting belongs to the held account: the argument is cast to
 * NotificationSetting, its uid must equal the account's (two nulls count as equal), and its
 * account index must match.
 */
package app.data.firestore2;

import com.briberix.www.parentingdiary.data.firestore.Account;

import app.locale.NotificationSettingsHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class AccountRecordMatcher extends Lambda implements Function1 {
    public final Account account;

    @Override
    public Object invoke(Object obj) {
        NotificationSettingsHolder.NotificationSetting it = (NotificationSettingsHolder.NotificationSetting) obj;
        return Objects.equals(it.uid, this.account.getUid()) &&
                it.accountIndex == this.account.getIndex();
    }

    public AccountRecordMatcher(Account account) {
        super(1);
        this.account = account;
    }
}
