/*
 * Orders MiveVoSetting objects by passing their positions to androidx.activity.o_2.b;
 * RecordActionMenu sorts its used settings with it before grouping them into rows.
 */
package app.mivevo.autocomplete;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Comparator;

public final class PositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return androidx.activity.o_2.b(((MiveVoSetting) first).getPosition(),
                ((MiveVoSetting) second).getPosition());
    }
}
