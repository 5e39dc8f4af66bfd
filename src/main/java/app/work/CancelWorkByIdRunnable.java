package app.work;

import java.util.UUID;

public class CancelWorkByIdRunnable extends WorkCancelRunnable {
    public final UUID id;
    public final g2.k_2 workManagerImpl;

    public CancelWorkByIdRunnable(g2.k_2 workManagerImpl, UUID id) {
        this.workManagerImpl = workManagerImpl;
        this.id = id;
    }

    /**
     * The chain is cancelled between c() and k(). g() runs in finally even if cancelling throws,
     * and removeWorkIfFinished runs only after that block completes normally.
     */
    @Override // app.work.WorkCancelRunnable
    public void doWork() {
        g2.k_2 workManagerImpl = this.workManagerImpl;
        q1.f_2 workDatabase = workManagerImpl.c;
        workDatabase.c();
        try {
            cancelWorkChain(workManagerImpl, this.id.toString());
            workDatabase.k();
        } finally {
            workDatabase.g();
        }
        removeWorkIfFinished(this.workManagerImpl);
    }
}
