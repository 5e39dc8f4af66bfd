/*
 * position is final, while the constructor leaves item null until whoever takes the row out
 * assigns it.
 */
package operations;

/** A row removed from a sortable list: its position, and the item once it has been taken out. */
public final class RemoveOperation {
    public final int position;
    public Object item;

    /** Bits of mask mark the fields left to their defaults; the item starts out null. */
    public RemoveOperation(int position, int mask) {
        this.position = position;
    }
}
