/*
 * Behaves like LivingStartAscComparator, passing the two MiveVo start times in milliseconds to
 * o_2.b in argument order.
 */
package app.diary.ui;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.util.Comparator;

public final class LivingStartComparatorC<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return androidx.activity.o_2.b(((MiveVo) obj).getStartTime().getTime(), ((MiveVo) obj2).getStartTime().getTime());
    }
}
