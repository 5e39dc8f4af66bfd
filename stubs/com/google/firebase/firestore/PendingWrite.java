// Part of the Firestore stand-in (com.google.firebase.firestore): one write of a batch, transaction or single call, applied by MemoryStore.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PendingWrite {

    enum Kind { SET, MERGE, UPDATE, DELETE }

    final Kind kind;
    final String path;
    /** The whole new data of a SET. */
    final Map<String, Object> data;
    /** The leaf writes of a MERGE or UPDATE, in order. */
    final Map<FieldPath, Object> fields;

    private PendingWrite(Kind kind, String path, Map<String, Object> data, Map<FieldPath, Object> fields) {
        this.kind = kind;
        this.path = path;
        this.data = data;
        this.fields = fields;
    }

    @SuppressWarnings("unchecked")
    static PendingWrite set(DocumentReference reference, Object data, SetOptions options) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Object parsed = Values.fromUser(data instanceof Map ? data : ClassMapper.serialize(data), true);
        if (!(parsed instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        Map<String, Object> map = (Map<String, Object>) parsed;
        if (!options.merge) {
            return new PendingWrite(Kind.SET, reference.path, map, null);
        }
        Map<FieldPath, Object> leaves = new LinkedHashMap<>();
        flatten(new ArrayList<>(), map, leaves);
        if (options.fieldMask != null) {
            Map<FieldPath, Object> masked = new LinkedHashMap<>();
            for (FieldPath mask : options.fieldMask) {
                boolean found = false;
                for (Map.Entry<FieldPath, Object> leaf : leaves.entrySet()) {
                    if (startsWith(leaf.getKey(), mask)) {
                        masked.put(leaf.getKey(), leaf.getValue());
                        found = true;
                    }
                }
                if (!found) {
                    Object value = Values.get(map, mask);
                    if (value == null && !Values.contains(map, mask)) {
                        throw new IllegalArgumentException("Field '" + mask + "' is specified in your field mask but not in your input data.");
                    }
                    masked.put(mask, value);
                }
            }
            leaves = masked;
        }
        return new PendingWrite(Kind.MERGE, reference.path, null, leaves);
    }

    static PendingWrite update(DocumentReference reference, Map<FieldPath, Object> fields) {
        Map<FieldPath, Object> parsed = new LinkedHashMap<>();
        for (Map.Entry<FieldPath, Object> entry : fields.entrySet()) {
            parsed.put(entry.getKey(), Values.fromUser(entry.getValue(), true));
        }
        return new PendingWrite(Kind.UPDATE, reference.path, null, parsed);
    }

    static PendingWrite update(DocumentReference reference, Map<String, Object> fields, boolean dotted) {
        Map<FieldPath, Object> paths = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            paths.put(FieldPath.fromDotSeparatedPath(entry.getKey()), entry.getValue());
        }
        return update(reference, paths);
    }

    /** The pairs of update(field, value, moreFieldsAndValues...). */
    static Map<FieldPath, Object> pairs(Object field, Object value, Object... more) {
        if (more.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<FieldPath, Object> fields = new LinkedHashMap<>();
        fields.put(fieldPath(field), value);
        for (int i = 0; i < more.length; i += 2) {
            fields.put(fieldPath(more[i]), more[i + 1]);
        }
        return fields;
    }

    private static FieldPath fieldPath(Object field) {
        if (field instanceof FieldPath) {
            return (FieldPath) field;
        }
        if (field instanceof String) {
            return FieldPath.fromDotSeparatedPath((String) field);
        }
        throw new IllegalArgumentException("Excepted field name at argument position of update() to be a String or FieldPath");
    }

    static PendingWrite delete(DocumentReference reference) {
        return new PendingWrite(Kind.DELETE, reference.path, null, null);
    }

    @SuppressWarnings("unchecked")
    private static void flatten(List<String> prefix, Map<String, Object> map, Map<FieldPath, Object> leaves) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            List<String> path = new ArrayList<>(prefix);
            path.add(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map && !((Map<String, Object>) value).isEmpty()) {
                flatten(path, (Map<String, Object>) value, leaves);
            } else {
                leaves.put(FieldPath.of(path.toArray(new String[0])), value);
            }
        }
    }

    private static boolean startsWith(FieldPath path, FieldPath prefix) {
        return path.segments.size() >= prefix.segments.size()
                && path.segments.subList(0, prefix.segments.size()).equals(prefix.segments);
    }
}
