/*
 * When run, flushes the scheduled reports of the given queue and then counts the latch down, so a
 * thread awaiting the latch resumes only after the flush has returned.
 */
package androidx.fragment.app;

import java.util.concurrent.CountDownLatch;

import app.fcm.d_2;

/**
 * Flushes the report queue on its own thread and then releases the waiting sender.
 */
public final class FlushReportsAndRelease implements Runnable {
    public final d_2 queue;
    public final CountDownLatch latch;

    public FlushReportsAndRelease(d_2 queue, CountDownLatch latch) {
        this.queue = queue;
        this.latch = latch;
    }

    @Override
    public void run() {
        queue.flushScheduledReports();
        latch.countDown();
    }
}
