/*
 * Compares two Date values by passing their getTime() milliseconds to the two-argument helper
 * o_2.b.
 */
package app.data.firestore2;

import java.util.Comparator;
import java.util.Date;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return androidx.activity.o_2.b(((Date) first).getTime(), ((Date) second).getTime());
    }
}
