// Stand-in for Firestore's DocumentKey (obfuscated name k_2): the path of a document.
package cc;

import java.util.Objects;

/**
 * Compares whole strings; Firestore's DocumentKey compares path segment by segment.
 */
public final class k_2 implements Comparable<k_2> {
    public final String path;

    public k_2(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(k_2 other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && Objects.equals(path, ((k_2) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
