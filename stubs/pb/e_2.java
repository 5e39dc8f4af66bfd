// Stand-in for Firestore's ImmutableSortedSet (obfuscated name e_2): a sorted set of keys that is read, not changed.
package pb;

import java.util.Iterator;
import java.util.TreeSet;

public class e_2<T> implements Iterable<T> {
    private final TreeSet<T> items;

    public e_2(Iterable<T> elements) {
        // Sorts by natural order, so elements must be Comparable, whereas the library's set takes
        // a comparator.
        items = new TreeSet<>();
        for (T element : elements) {
            items.add(element);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new a_2<>(items.iterator());
    }

    /** The set's iterator. */
    public static final class a_2<T> implements Iterator<T> {
        private final Iterator<T> delegate;

        a_2(Iterator<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public T next() {
            return delegate.next();
        }
    }
}
