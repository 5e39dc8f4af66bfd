/*
 * Turns accounts and their per-uid record settings into (account, records, notification setting)
 * triples for the notifications screen. Accounts are taken latest birthday first. Each account's
 * saved notification setting is looked up, and new settings are made from it or from default
 * record types; SaveNotificationsClickListener later stores only the entries marked enabled.
 */
package app.notifications;

import app.locale.NotificationSettingsHolder;
import app.locale.NotificationSettingsHolder.NotificationSetting;
import app.prefs.BabyInformationNotificationStoreKt;
import app.ui.MediaUtilsKt;

import kotlin.collections.CollectionsKt;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;

public final class NotificationItemBuilder {
    public WeakReference<NotificationsActivity> activityRef;
    /**
     * The repository is fetched only when this lazy is first read.
     */
    public final Lazy lazyService = LazyKt.lazy(LazyServiceInitializer.INSTANCE);

    public final ArrayList<Triple<Account, List<MiveVoSetting>, NotificationSetting>> buildNotificationItems(
            List<? extends Account> accounts, HashMap<String, List<MiveVoSetting>> recordSettings) {
        ArrayList<Triple<Account, List<MiveVoSetting>, NotificationSetting>> items = new ArrayList<>();
        ArrayList<NotificationSetting> savedSettings = BabyInformationNotificationStoreKt.loadNotifications(NotificationSettingsHolder.INSTANCE);
        // Sorting happens before numbering, so ids depend on birthday order and not on the input
        // order.
        Iterator iterator = CollectionsKt.sortedWith(accounts, new BirthdayComparator<Account>()).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            Object match = null;
            // The index can only go negative after int overflow, and in that case this throws.
            if (index < 0) {
                MediaUtilsKt.throwIndexOverflow();
                throw null;
            }
            Account account = (Account) next;
            // Accounts with no entry in recordSettings are skipped but still use up an index. With
            // the second account skipped, the third still gets id -3.
            List<MiveVoSetting> records = recordSettings.get(account.getUid());
            if (records != null) {
                // Takes the first saved setting with the same uid and account index; any further
                // matches are ignored.
                for (NotificationSetting candidate : savedSettings) {
                    if (Intrinsics.areEqual(candidate.uid, account.getUid()) && candidate.accountIndex == account.getIndex()) {
                        match = candidate;
                        break;
                    }
                }
                NotificationSetting saved = (NotificationSetting) match;
                // Ids are negative and follow the sorted account order.
                int id = -index - 1;
                // Worked ids: index 0 gives -1 and index 2 gives -3. A saved match keeps its
                // record types and is marked enabled (extra TRUE); otherwise types 2, 4, 5 and 6
                // are used and extra is FALSE.
                if (saved != null) {
                    NotificationSetting setting = new NotificationSetting(account.getUid(), account.getIndex(), id, saved.latestRecordTypes);
                    setting.extra = Boolean.TRUE;
                    items.add(new Triple<>(account, records, setting));
                } else {
                    NotificationSetting setting = new NotificationSetting(account.getUid(), account.getIndex(), id,
                            MediaUtilsKt.newArrayListOf(new Integer[]{2, 4, 5, 6}));
                    setting.extra = Boolean.FALSE;
                    items.add(new Triple<>(account, records, setting));
                }
            }
            index = nextIndex;
        }
        return items;
    }
}
