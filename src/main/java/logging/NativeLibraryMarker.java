/*
 * One Object-to-Object method, so a lambda can implement it.
 */
package logging;

/**
 * Turns one value into another.
 */
public interface NativeLibraryMarker {
    Object apply(Object value);
}
