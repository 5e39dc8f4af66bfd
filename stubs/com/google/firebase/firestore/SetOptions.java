// Stand-in for com.google.firebase.firestore.SetOptions (Firestore): whether set() replaces a document or merges into it.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public final class SetOptions {

    public static final SetOptions OVERWRITE = new SetOptions(false, null);
    public static final SetOptions MERGE = new SetOptions(true, null);

    final boolean merge;
    /** The fields a merge is limited to; null merges every given field. */
    final List<FieldPath> fieldMask;

    private SetOptions(boolean merge, List<FieldPath> fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }

    public static SetOptions merge() {
        return MERGE;
    }

    public static SetOptions mergeFields(String... fields) {
        List<FieldPath> paths = new ArrayList<>();
        for (String field : fields) {
            paths.add(FieldPath.fromDotSeparatedPath(field));
        }
        return new SetOptions(true, paths);
    }

    public static SetOptions mergeFields(List<String> fields) {
        return mergeFields(fields.toArray(new String[0]));
    }

    public static SetOptions mergeFieldPaths(List<FieldPath> fields) {
        return new SetOptions(true, new ArrayList<>(fields));
    }
}
