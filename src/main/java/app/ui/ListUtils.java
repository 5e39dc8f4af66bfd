/*
 * listOf gives a singleton for one element and otherwise a read-only view over the given array, so
 * later writes to a passed array show through; arrayListOf copies into a growable list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only and array lists of the given elements.
 */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // No arguments give an empty read-only list.
        return elements.length == 1 ? Collections.singletonList(elements[0]) : Collections.unmodifiableList(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <T> List<T> listOfElements(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
