/*
 * Groups a two-value Start/End enum under a stateless singleton holder.
 */
package app.locale;

public final class BoundaryHolder {
    public static final BoundaryHolder INSTANCE = new BoundaryHolder();

    public enum Boundary {
        Start,
        End
    }
}
