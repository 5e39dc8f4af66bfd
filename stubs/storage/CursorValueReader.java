// Stand-in for a Data Transport cursor reader as the tree names it (CursorValueReader): turns a cursor row into a value.
package storage;

public interface CursorValueReader {
    Object apply(Object input);
}
