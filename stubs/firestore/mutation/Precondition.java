// Stand-in for Firestore's internal Precondition (com.google.firebase.firestore.model.mutation): what a document must be like for a mutation to apply.
package firestore.mutation;

import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.Objects;

public final class Precondition {

    public static final Precondition NONE = new Precondition(null, null);

    /** The version the document must have, or null. */
    public final SnapshotVersion updateTime;
    /** Whether the document must exist (true) or must not (false), or null. */
    public final Boolean exists;

    private Precondition(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }

    public static Precondition exists(boolean exists) {
        return new Precondition(null, exists);
    }

    public static Precondition updateTime(SnapshotVersion updateTime) {
        return new Precondition(updateTime, null);
    }

    public boolean isNone() {
        return updateTime == null && exists == null;
    }

    public boolean isValidFor(MutableDocument document) {
        if (updateTime != null) {
            return document.isFoundDocument() && document.version.equals(updateTime);
        }
        if (exists != null) {
            return exists == document.isFoundDocument();
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Precondition && Objects.equals(updateTime, ((Precondition) other).updateTime)
                && Objects.equals(exists, ((Precondition) other).exists);
    }

    @Override
    public int hashCode() {
        return Objects.hash(updateTime, exists);
    }

    @Override
    public String toString() {
        return isNone() ? "Precondition{<none>}" : updateTime != null ? "Precondition{updateTime=" + updateTime + "}" : "Precondition{exists=" + exists + "}";
    }
}
