/*
 * Non-instantiable holder of ContextStringProvider, which maps a context, typed as Object, to a
 * string.
 */
package app.version;

/** A component that describes the app by one string taken from a context. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Gives the string for a context. */
    public interface ContextStringProvider {
        String getKeyword(Object context);
    }
}
