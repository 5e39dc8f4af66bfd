/*
 * Orders MiveVoSetting objects by status through androidx.activity.o_2.b, like StatusComparator;
 * RecordActionMenu sorts the leftover settings of its etc row with it.
 */
package app.mivevo.autocomplete;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Comparator;

public final class StatusComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return androidx.activity.o_2.b(((MiveVoSetting) first).getStatus(),
                ((MiveVoSetting) second).getStatus());
    }
}
