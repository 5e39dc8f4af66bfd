/*
 * Immutable record of one drag move, read directly through its final fields.
 */
package app.firestore.tasks;

/** Rows of a sortable list moved by a drag: count rows from one position to another. */
public final class MoveOperation {
    public final int fromPosition;
    public final int toPosition;
    /**
     * Number of rows in the moved block, starting at fromPosition.
     */
    public final int count;

    public MoveOperation(int fromPosition, int toPosition, int count) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.count = count;
    }
}
