/*
 * Static helpers only. indexOf and toIndex are other names for the enum ordinal, and the int
 * overload returns its argument unchanged.
 */
package enums;

/**
 * The case number a switch over a constant reads: an enum constant's ordinal (for a Firestore
 * DocumentChange.Type, 0 added, 1 modified, 2 removed), an int constant as it is.
 */
public final class DocumentChangeType {
    private DocumentChangeType() {
    }

    public static int ordinal(Enum<?> value) {
        // Passing null throws NullPointerException.
        return value.ordinal();
    }

    public static int ordinal(int value) {
        return value;
    }

    public static int indexOf(Enum<?> value) {
        return ordinal(value);
    }

    public static int toIndex(Enum<?> value) {
        return ordinal(value);
    }
}
