/*
 * Orders map entries by their String keys, passing both keys to androidx.activity.o_2.b and
 * returning its result unchanged. A non-String key fails the cast.
 */
package app.prilarex;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparatorA<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String keyA = (String) ((Map.Entry) a).getKey();
        String keyB = (String) ((Map.Entry) b).getKey();
        return androidx.activity.o_2.b(keyA, keyB);
    }
}
