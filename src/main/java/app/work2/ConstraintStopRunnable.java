/*
 * Runs one of two calls on a ConstraintTrackingWorker while holding its q lock: c() when r is set,
 * otherwise s.k with the stored listener. Checking r and acting on it under the same lock keeps
 * both steps together for every other holder of q.
 */
package app.work2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.ReplyCompleteListener;

public class ConstraintStopRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ReplyCompleteListener target;

    public ConstraintStopRunnable(ConstraintTrackingWorker constraintTrackingWorker, ReplyCompleteListener replyCompleteListener) {
        this.worker = constraintTrackingWorker;
        this.target = replyCompleteListener;
    }

    @Override
    public void run() {
        Object obj = this.worker.q;
        synchronized (obj) {
            if (this.worker.r) {
                this.worker.c();
            } else {
                this.worker.s.k(this.target);
            }
        }
    }
}
