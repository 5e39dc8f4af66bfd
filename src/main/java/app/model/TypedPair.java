/*
 * Generic interface over two type parameters that declares no members.
 */
package app.model;

public interface TypedPair<T, V> {
}
