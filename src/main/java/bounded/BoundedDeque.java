package bounded;

import java.util.ArrayDeque;

/**
 * Only offer is bounded; add, push and addLast inherited from ArrayDeque skip the eviction.
 */
public final class BoundedDeque<E> extends ArrayDeque<E> {

    public final int capacity;

    public BoundedDeque(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public boolean offer(E e) {
        // Drop the oldest element once the capacity is reached
        if (super.size() == capacity) {
            removeFirst();
        }

        return super.offer(e);
    }
}
