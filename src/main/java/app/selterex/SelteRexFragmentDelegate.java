/*
 * Implementers supply showFab and hideFab; the two scroll defaults only forward to them and may be
 * overridden.
 */
package app.selterex;

/**
 * The growth screen as its record tabs see it: scrolling a tab down hides the add button and
 * scrolling it up shows it again.
 */
public interface SelteRexFragmentDelegate {
    void showFab();

    void hideFab();

    default void onScrollDown() {
        hideFab();
    }

    default void onScrollUp() {
        showFab();
    }
}
