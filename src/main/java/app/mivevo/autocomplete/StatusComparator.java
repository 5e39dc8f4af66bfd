/*
 * Orders MiveVoSetting objects by passing their status codes to androidx.activity.o_2.b;
 * RecordActionMenu sorts each paired group with it.
 */
package app.mivevo.autocomplete;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Comparator;

public final class StatusComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return androidx.activity.o_2.b(((MiveVoSetting) first).getStatus(),
                ((MiveVoSetting) second).getStatus());
    }
}
