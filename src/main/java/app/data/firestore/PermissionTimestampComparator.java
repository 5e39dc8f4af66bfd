/*
 * Comparator over Permission objects that passes a's timestamp, then b's, to o_2.b; its body
 * matches the two comparators nested in FamilyDataQueries.
 */
package app.data.firestore;

import androidx.activity.o_2;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.Comparator;

public final class PermissionTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        java.util.Date timestampA = ((Permission) a).getTimestamp();
        java.util.Date timestampB = ((Permission) b).getTimestamp();
        return o_2.b(timestampA, timestampB);
    }
}
