/*
 * Declares two callbacks with no arguments and no result, onConfirm and onDismiss.
 */
package app.fenreria;

public interface RecordActionCallback {
    void onConfirm();

    void onDismiss();
}
