// Stand-in for com.google.firebase.firestore.FieldValue (Firestore): sentinel values that a write resolves against the stored document.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {

    /** The delete sentinel. */
    public static final c_2 a = new c_2();
    /** The server timestamp sentinel. */
    public static final e_2 b = new e_2();

    FieldValue() {
    }

    public static FieldValue delete() {
        return a;
    }

    public static FieldValue serverTimestamp() {
        return b;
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
    public static final class c_2 extends FieldValue {
    }

    /** Takes the time of the write. */
    public static final class e_2 extends FieldValue {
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
