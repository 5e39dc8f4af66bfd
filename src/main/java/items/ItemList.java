/*
 * Example: global position 7 with preItemCount 3 removes local index 4 from items; an index
 * outside the list throws IndexOutOfBoundsException.
 */
package items;

import java.util.ArrayList;
import java.util.List;

/** The items an adapter shows, addressed by global position less the items ahead of them. */
public class ItemList<T> {
    public final List<T> items = new ArrayList<>();

    public void remove(int position, int preItemCount) {
        items.remove(position - preItemCount);
    }
}
