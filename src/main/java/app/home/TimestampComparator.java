/*
 * Orders Permission objects by their timestamps through o_2.b; PermissionSelectedCallback sorts
 * shared permissions with it.
 */
package app.home;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.Comparator;

import androidx.activity.o_2;

public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return o_2.b(((Permission) a).getTimestamp(), ((Permission) b).getTimestamp());
    }
}
