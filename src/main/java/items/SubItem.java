/*
 * The counterpart of ParentItem: an item reaches its parent through getParent.
 */
package items;

/** An item that hangs under a parent item. */
public interface SubItem {
    ParentItem getParent();
}
