// Stand-in for a Data Transport row reader as the tree names it (NativeLibraryMarker): turns a row into a value.
package library;

public interface NativeLibraryMarker {
    Object apply(Object input);
}
