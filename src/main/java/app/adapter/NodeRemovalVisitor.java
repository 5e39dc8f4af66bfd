/*
 * Removes the node whose identifier equals nodeId as a traversal visits nodes: it detaches the
 * node from its parent's sub-item list and deletes its row from the item list held by the adapter
 * state.
 */
package app.adapter;

import items.Draggable;
import items.ItemAdapter;
import items.ItemList;
import items.ParentItem;
import items.Selectable;
import items.SubItem;

import java.util.List;

import traversal.NodeVisitor;

/**
 * Visitor for remove node
 */
public final class NodeRemovalVisitor implements NodeVisitor<Draggable> {

    public final long nodeId;

    public final BaseItemAdapter state;

    public NodeRemovalVisitor(BaseItemAdapter state, long nodeId) {
        this.state = state;
        this.nodeId = nodeId;
    }

    @Override
    public boolean visit(ItemAdapter<Draggable> parent, int parentPosition,
                         Draggable node, int position) {
        if (this.nodeId == node.getIdentifier()) {
            // Removes node from its parent
            SubItem nodeH = node instanceof SubItem ? (SubItem) node : null;
            if (nodeH != null) {
                ParentItem holder = nodeH.getParent();
                if (holder != null) {
                    List children = holder.getSubItems();
                    if (children != null) {
                        children.remove(node);
                    }
                }
            }

            // A position of -1 skips the list removal; otherwise the offset passed along is the
            // root adapter's pre-item count for that position, or 0 when there is no root adapter.
            if (position != -1) {
                ItemList registry = state.itemList;
                int sizeDelta = (state.rootAdapter == null) ? 0 : state.rootAdapter.getPreItemCount(position);
                registry.remove(position, sizeDelta);
            }
        }
        // Returns false on every path, match or not.
        return false;
    }
}
