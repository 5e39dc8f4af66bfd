/*
 * Orders Account objects by birthday for a Comparator-based sort; each Account needs a non-null
 * birthday, and b's epoch milliseconds go to o_2.b before a's.
 */
package app.data.firestore;

import androidx.activity.o_2;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Comparator;
import java.util.Date;

public final class BirthdayComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Date b_time = ((Account) b).getBirthday();
        Date a_time = ((Account) a).getBirthday();
        long time_b = b_time.getTime();
        long time_a = a_time.getTime();
        return o_2.b(time_b, time_a);
    }
}
