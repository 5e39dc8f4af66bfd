/*
 * Adds four given classes to the caller's set, changing that set in place.
 */
package io.realm;

import java.util.HashSet;

public final class f_2 {
    public static void addClasses(HashSet classSet, Class first, Class second, Class third, Class fourth) {
        // HashSet stores a repeated class once, so the set may grow by fewer than four.
        classSet.add(first);
        classSet.add(second);
        classSet.add(third);
        classSet.add(fourth);
    }
}
