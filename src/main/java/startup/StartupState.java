package startup;

/**
 * The start-up step a StartupListener is told about.
 */
public final class StartupState {
}
