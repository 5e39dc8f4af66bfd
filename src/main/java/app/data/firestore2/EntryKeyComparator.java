/*
 * Compares two map entries by their String keys, through the same helper o_2.b used for dates.
 */
package app.data.firestore2;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return androidx.activity.o_2.b((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
    }
}
