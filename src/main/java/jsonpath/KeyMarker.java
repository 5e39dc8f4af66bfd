/*
 * Being final with a private constructor, it has no subclasses and no outside instances.
 */
package jsonpath;

/**
 * Marker type of the PathKey constructors' last parameter; no instance is made and callers pass null.
 */
public final class KeyMarker {
    private KeyMarker() {
    }
}
