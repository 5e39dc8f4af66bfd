/*
 * Implemented by the host activity; the list fragment calls it only after an instanceof check.
 */
package app.immunization.ui;

/**
 * The immunization screen as its list tab sees it: the legend button is extended while the list
 * scrolls up and shrunk while it scrolls down.
 */
public interface ImmunizationView {
    void extendFab();

    void shrinkFab();
}
