/*
 * Orders MiveVo items by start time in milliseconds through o_2.b; each argument is cast to
 * MiveVo, so other element types throw ClassCastException.
 */
package app.chart2;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.Comparator;

public final class RecordStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T o1, final T o2) {
        return androidx.activity.o_2.b(((MiveVo)o1).getStartTime().getTime(), ((MiveVo)o2).getStartTime().getTime());
    }
}
