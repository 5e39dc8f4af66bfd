/*
 * A single-method callback, called with the start-up state reached.
 */
package startup;

/**
 * Told when the app reaches a start-up step.
 */
public interface StartupListener {
    void onStartup(StartupState state);
}
