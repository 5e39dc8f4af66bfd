/*
 * One no-argument method returning Object, so a lambda can implement it.
 */
package logging;

/**
 * Supplies a value when asked.
 */
public interface Listener {
    Object get();
}
