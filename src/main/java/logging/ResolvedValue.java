/*
 * Same shape as Listener: one no-argument get returning Object.
 */
package logging;

/**
 * A value resolved when it is asked for.
 */
public interface ResolvedValue {
    Object get();
}
