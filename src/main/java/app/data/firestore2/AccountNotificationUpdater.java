/*
 * Removes every stored notification setting that belongs to one account, then queues the
 * notification job service. On each call the argument is ignored. The settings list is loaded and
 * filtered with AccountRecordMatcher. It is written back only if something was removed, and the
 * job is queued either way.
 */
package app.data.firestore2;

import com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationJobIntentService;
import com.briberix.www.parentingdiary.data.firestore.Account;

import app.locale.NotificationSettingsHolder;
import app.prefs.BabyInformationNotificationStoreKt;
import app.util2.MiscUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class AccountNotificationUpdater extends Lambda implements Function1 {
    public final Account account;

    @Override
    public Object invoke(Object obj) {
        NotificationSettingsHolder holder = NotificationSettingsHolder.INSTANCE;
        ArrayList notifications = BabyInformationNotificationStoreKt.loadNotifications(holder);
        // removeAll reports whether any element was removed, which skips the save when the account
        // had no settings.
        if (CollectionsKt.removeAll(notifications, new AccountRecordMatcher(this.account))) {
            BabyInformationNotificationStoreKt.saveNotifications(holder, notifications);
        }

        BabyInformationNotificationJobIntentService.enqueueWork(MiscUtilsKt.getCurrentApplication());
        return Unit.INSTANCE;
    }

    public AccountNotificationUpdater(Account account) { // Constructor
        super(1);
        this.account = account;
    }
}
