// Stand-in for com.google.firebase.firestore.model.FieldPath (Firestore internals): the segments of a field's path.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * toString joins segments with dots, without Firestore's backtick escaping of unusual segments.
 */
public final class FieldPath {

    public final List<String> segments;

    public FieldPath(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    public static FieldPath fromSingleSegment(String segment) {
        return new FieldPath(Arrays.asList(segment));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && segments.equals(((FieldPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
