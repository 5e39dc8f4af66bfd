/*
 * Immutable section-and-row pair that identifies an item, with value equality so it can be
 * compared and used as a map key.
 */
package app.prilarex.ui;

public final class IndexPath {
    public final int section;
    public final int row;

    public IndexPath(int section, int row) {
        this.section = section;
        this.row = row;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexPath)) {
            return false;
        }
        IndexPath indexPath = (IndexPath) obj;
        if (this.section == indexPath.section && this.row == indexPath.row) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields as section*31+row, so (1, 2) gives 33; (0, 33) collides with it, and
        // equals tells them apart.
        return (this.section * 31) + this.row;
    }

    @Override
    public String toString() {
        return "IndexPath(section=" + this.section + ", row=" + this.row + ')';
    }
}
