/*
 * Comparator for Account items that passes the second item's birthday millis before the first's to
 * o_2.b. Both elements must be Accounts with a birthday, or the cast or the getTime call fails.
 */
package app.notifications;

import androidx.activity.o_2;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Comparator;

/** Orders accounts by birthday, latest first. */
public final class BirthdayComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return o_2.b(((Account) second).getBirthday().getTime(), ((Account) first).getBirthday().getTime());
    }
}
