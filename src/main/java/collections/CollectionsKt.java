/*
 * Only a Collection reports its size without being iterated; a 3-element list gives 3, and any
 * other Iterable gives defaultSize.
 */
package collections;

import java.util.Collection;

public final class CollectionsKt {

    private CollectionsKt() {
    }

    // The size of a collection, else the default for an iterable of unknown size.
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
