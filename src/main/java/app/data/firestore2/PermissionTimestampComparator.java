/*
 * Casts both arguments to Permission and hands their timestamps to a helper for the result. The
 * type parameter T plays no part, and arguments of any other type throw ClassCastException.
 */
package app.data.firestore2;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.Comparator;

/**
 * Orders permissions by their timestamp.
 */

public final class PermissionTimestampComparator<T>
        implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return androidx.activity.o_2.b(((Permission)t1).getTimestamp(), ((Permission)t2).getTimestamp());
    }
}
