/*
 * A Runnable whose only effect is to set the shared AppState.instrumentEnabled flag to true;
 * nothing here sets it back.
 */
package app.listeners;

import app.callbacks.AppState;

/**
 * Run when the instrument callbacks are dispatched: turns instrumenting on.
 */
public final class NotifyCallback implements Runnable {
    @Override
    public void run() {
        AppState.instrumentEnabled = true;
    }
}
