/*
 * Compares two Permission objects by handing their timestamps to o_2.b and returning its result;
 * userCacheDidChange sorts permissions with it.
 */
package app.home;

import com.briberix.www.parentingdiary.data.firestore.Permission;

import java.util.Comparator;

public final class PermissionTimestampComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return androidx.activity.o_2.b(((Permission) t).getTimestamp(), ((Permission) t2).getTimestamp());
    }
}
