/*
 * A read-only, indexed view of a path's string segments, where T is the implementing type itself.
 */
package path;

/** A path made of string segments. */
public interface Segments<T extends Segments<T>> {
    int size();

    String get(int index);
}
