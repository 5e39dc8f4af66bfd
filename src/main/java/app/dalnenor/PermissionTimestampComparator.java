/*
 * Compares two Permission objects by their timestamps; any other element type fails with
 * ClassCastException at the cast.
 */
package app.dalnenor;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.Comparator;

public final class PermissionTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return androidx.activity.o_2.b(((Permission) t).getTimestamp(), ((Permission) t2).getTimestamp());
    }
}
