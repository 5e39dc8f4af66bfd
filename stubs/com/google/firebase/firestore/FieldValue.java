// Stand-in for com.google.firebase.firestore.FieldValue (Firestore): sentinel values that a write resolves against the stored document.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {

    /** The delete sentinel. */
    private static final DeleteFieldValue DELETE = new DeleteFieldValue();
    /** The server timestamp sentinel. */
    private static final ServerTimestampFieldValue SERVER_TIMESTAMP = new ServerTimestampFieldValue();

    FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue increment(long by) {
        return new Increment(by);
    }

    public static FieldValue increment(double by) {
        return new Increment(by);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new ArrayRemove(Arrays.asList(elements));
    }

    /** Removes the field. */
    public static final class DeleteFieldValue extends FieldValue {
    }

    /** Takes the time of the write. */
    public static final class ServerTimestampFieldValue extends FieldValue {
    }

    static final class Increment extends FieldValue {
        final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }
    }

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = elements;
        }
    }

    static final class ArrayRemove extends FieldValue {
        final List<Object> elements;

        ArrayRemove(List<Object> elements) {
            this.elements = elements;
        }
    }
}
