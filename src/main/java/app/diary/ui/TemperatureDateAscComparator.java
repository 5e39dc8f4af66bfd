/*
 * Behaves exactly like TemperatureAscComparator: both records' date times in milliseconds go to
 * o_2.b in argument order.
 */
package app.diary.ui;

import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import java.util.Comparator;

public final class TemperatureDateAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return androidx.activity.o_2.b(((TemperatureRecord) obj).getDate().getTime(), ((TemperatureRecord) obj2).getDate().getTime());
    }
}
