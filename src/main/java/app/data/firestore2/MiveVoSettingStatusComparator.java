/*
 * Orders MiveVoSetting objects by status, casting both arguments and passing their statuses, in
 * the given order, to the shared comparison helper.
 */
package app.data.firestore2;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Comparator;

public final class MiveVoSettingStatusComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return androidx.activity.o_2.b(((MiveVoSetting)t).getStatus(), ((MiveVoSetting)t1).getStatus());
    }
}
