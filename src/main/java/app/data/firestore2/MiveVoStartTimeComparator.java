/*
 * Orders MiveVo records by start time, passing the second record's time first, so the order is the
 * reverse of the helper's.
 */
package app.data.firestore2;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.Comparator;

public final class MiveVoStartTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return androidx.activity.o_2.b(((MiveVo)t1).getStartTime(), ((MiveVo)t).getStartTime());
    }
}
