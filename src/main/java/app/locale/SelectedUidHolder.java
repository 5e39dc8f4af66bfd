/*
 * An empty singleton class: it has only the static INSTANCE and no other fields or methods.
 */
package app.locale;

/**
 * Receiver of the SelectedUidPrefs accessors: the selected account's uid and the permissions that come with it.
 */
public final class SelectedUidHolder {
    public static final SelectedUidHolder INSTANCE = new SelectedUidHolder();
}
