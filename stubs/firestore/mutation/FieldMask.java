// Stand-in for Firestore's internal FieldMask (com.google.firebase.firestore.model.mutation): a set of field paths.
package firestore.mutation;

import com.google.firebase.firestore.model.FieldPath;

import java.util.Set;

public final class FieldMask {

    public final Set<FieldPath> mask;

    public FieldMask(Set<FieldPath> mask) {
        this.mask = mask;
    }

    public boolean covers(FieldPath fieldPath) {
        for (FieldPath path : mask) {
            if (fieldPath.segments.size() >= path.segments.size()
                    && fieldPath.segments.subList(0, path.segments.size()).equals(path.segments)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldMask && mask.equals(((FieldMask) other).mask);
    }

    @Override
    public int hashCode() {
        return mask.hashCode();
    }
}
