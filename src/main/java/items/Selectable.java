/*
 * Joins SubItem and ParentItem, so one item both has a parent and holds sub items.
 */
package items;

/** An item that can be expanded to show its sub items; c() tells whether it is expanded. */
public interface Selectable<VH> extends SubItem, ParentItem {
    boolean c();
}
