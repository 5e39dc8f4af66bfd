// Part of the Firestore stand-in (com.google.firebase.firestore): converts values written by the app to stored values, and orders and compares them.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * fromUser recursively turns app values into the few stored types. copy, get and contains walk the
 * resulting maps, and compare ranks stored values by typeOrder first, then within the type.
 */
final class Values {

    private Values() {
    }

    /**
     * Turns a value given by the app into a stored value: null, Boolean, Long, Double, String, Timestamp,
     * DocumentReference, byte[], List or Map (String keys), keeping FieldValue sentinels where allowed.
     */
    static Object fromUser(Object value, boolean allowSentinels) {
        return fromUser(value, allowSentinels, 0);
    }

    static Object fromUser(Object value, boolean allowSentinels, int depth) {
        if (depth > 500) {
            throw new IllegalArgumentException("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Timestamp
                || value instanceof DocumentReference || value instanceof byte[]) {
            return value;
        }
        if (value instanceof FieldValue) {
            if (!allowSentinels) {
                throw new IllegalArgumentException("FieldValue is not supported inside arrays");
            }
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), fromUser(entry.getValue(), allowSentinels, depth + 1));
            }
            return result;
        }
        if (value instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                // Elements go in with sentinels off, so a FieldValue anywhere under a list, even
                // inside a nested map, throws.
                result.add(fromUser(element, false, depth + 1));
            }
            return result;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        return fromUser(ClassMapper.serialize(value), allowSentinels, depth + 1);
    }

    /** A copy of a stored value whose maps and lists the caller may change. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                result.put(entry.getKey(), copy(entry.getValue()));
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object element : (List<Object>) value) {
                result.add(copy(element));
            }
            return result;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        return (Map<String, Object>) copy(map);
    }

    /** The value at the given path of a document's data, or null when a segment is missing. */
    @SuppressWarnings("unchecked")
    static Object get(Map<String, Object> data, FieldPath path) {
        Object current = data;
        for (String segment : path.segments) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return current;
    }

    /**
     * Unlike get, this tells a stored null from a missing field: for {a: null}, path a gives true
     * here, while get gives null either way.
     */
    @SuppressWarnings("unchecked")
    static boolean contains(Map<String, Object> data, FieldPath path) {
        Object current = data;
        for (String segment : path.segments) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return false;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return true;
    }

    static int typeOrder(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof byte[]) {
            return 5;
        }
        if (value instanceof DocumentReference) {
            return 6;
        }
        if (value instanceof List) {
            return 8;
        }
        // Maps and anything else rank 9; rank 7, Firestore's place for geo points, goes unused.
        return 9;
    }

    /** Firestore's order: null, booleans, numbers, timestamps, strings, bytes, references, arrays, maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object left, Object right) {
        int leftType = typeOrder(left);
        int rightType = typeOrder(right);
        if (leftType != rightType) {
            return Integer.compare(leftType, rightType);
        }
        switch (leftType) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) left, (Boolean) right);
            case 2:
                return compareNumbers((Number) left, (Number) right);
            case 3:
                return ((Timestamp) left).compareTo((Timestamp) right);
            case 4:
                return compareUtf8((String) left, (String) right);
            case 5: {
                byte[] a = (byte[]) left;
                byte[] b = (byte[]) right;
                for (int i = 0; i < Math.min(a.length, b.length); i++) {
                    int cmp = Integer.compare(a[i] & 0xff, b[i] & 0xff);
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return Integer.compare(a.length, b.length);
            }
            case 6:
                return comparePaths(((DocumentReference) left).path, ((DocumentReference) right).path);
            case 8: {
                List<Object> a = (List<Object>) left;
                List<Object> b = (List<Object>) right;
                for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
                    int cmp = compare(a.get(i), b.get(i));
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return Integer.compare(a.size(), b.size());
            }
            default: {
                Map<String, Object> a = (Map<String, Object>) left;
                Map<String, Object> b = (Map<String, Object>) right;
                Iterator<String> ai = new TreeSet<>(a.keySet()).iterator();
                Iterator<String> bi = new TreeSet<>(b.keySet()).iterator();
                while (ai.hasNext() && bi.hasNext()) {
                    String ak = ai.next();
                    String bk = bi.next();
                    int cmp = compareUtf8(ak, bk);
                    if (cmp != 0) {
                        return cmp;
                    }
                    cmp = compare(a.get(ak), b.get(bk));
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return Boolean.compare(ai.hasNext(), bi.hasNext());
            }
        }
    }

    static boolean equal(Object left, Object right) {
        return typeOrder(left) == typeOrder(right) && compare(left, right) == 0;
    }

    private static int compareNumbers(Number left, Number right) {
        if (left instanceof Long && right instanceof Long) {
            return Long.compare(left.longValue(), right.longValue());
        }
        double a = left.doubleValue();
        double b = right.doubleValue();
        if (Double.isNaN(a)) {
            return Double.isNaN(b) ? 0 : -1;
        }
        if (Double.isNaN(b)) {
            return 1;
        }
        // a == 0.0 also holds for -0.0, so both zeros compare equal; Double.compare alone puts
        // -0.0 first.
        return Double.compare(a == 0.0 ? 0.0 : a, b == 0.0 ? 0.0 : b);
    }

    /**
     * Code points order like UTF-8 bytes, unlike String.compareTo on UTF-16 units: U+FFFF sorts
     * before U+1F600 here, but after it there. On a shared prefix, the shorter string comes first.
     */
    private static int compareUtf8(String left, String right) {
        int i = 0;
        int j = 0;
        while (i < left.length() && j < right.length()) {
            int a = left.codePointAt(i);
            int b = right.codePointAt(j);
            if (a != b) {
                return Integer.compare(a, b);
            }
            i += Character.charCount(a);
            j += Character.charCount(b);
        }
        return Integer.compare(left.length() - i, right.length() - j);
    }

    /** Orders document paths segment by segment. */
    static int comparePaths(String left, String right) {
        // Per segment, "a/b" sorts before "a-b/c" because "a" is a prefix of "a-b", though plain
        // string order puts "a-b/c" first.
        String[] a = left.split("/");
        String[] b = right.split("/");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int cmp = compareUtf8(a[i], b[i]);
            if (cmp != 0) {
                return cmp;
            }
        }
        return Integer.compare(a.length, b.length);
    }
}
