/*
 * It is called once for each visited item, with the parent adapter, the parent's position, the
 * item and the item's own position.
 */
package traversal;

import items.ItemAdapter;

/** Visits the items of an adapter tree; returning true stops the walk. */
public interface NodeVisitor<T> {
    boolean visit(ItemAdapter<T> parent, int parentPosition, T node, int position);
}
