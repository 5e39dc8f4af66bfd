/*
 * Java-side helpers over int arrays, each passing straight to the Kotlin standard library.
 */
package collections;

public final class ArraysKt {

    private ArraysKt() {
    }

    // The last index of a change-set array; an empty array throws.
    public static int pickElement(int[] indices) {
        return kotlin.collections.ArraysKt.last(indices);
    }

    /**
     * The last index, or null for an empty array instead of throwing.
     */
    public static Integer pickElementOrNull(int[] indices) {
        return kotlin.collections.ArraysKt.lastOrNull(indices);
    }

    // The elements in array order, backed by the array.
    public static Iterable<Integer> toIterable(int[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
