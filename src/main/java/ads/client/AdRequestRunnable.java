/*
 * Wraps one ad request task, fixed at construction, as a Runnable so that an executor can take it.
 */
package ads.client;

import request.AdRequestTask;

/**
 * Runs an ad request task on the ads executor; there is no ads backend to send it to.
 */
public final class AdRequestRunnable implements Runnable {
    public final AdRequestTask task;

    public AdRequestRunnable(AdRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
