package app.work;

import java.util.UUID;

public class CancelWorkByIdRunnable extends WorkCancelRunnable {
    public final UUID id;
    public final androidx.work.impl.WorkManagerImpl workManagerImpl;

    public CancelWorkByIdRunnable(androidx.work.impl.WorkManagerImpl workManagerImpl, UUID id) {
        this.workManagerImpl = workManagerImpl;
        this.id = id;
    }

    /**
     * The chain is cancelled between beginTransaction() and setTransactionSuccessful(). endTransaction() runs in finally even if cancelling throws,
     * and removeWorkIfFinished runs only after that block completes normally.
     */
    @Override // app.work.WorkCancelRunnable
    public void doWork() {
        androidx.work.impl.WorkManagerImpl workManagerImpl = this.workManagerImpl;
        androidx.work.impl.WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            cancelWorkChain(workManagerImpl, this.id.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        removeWorkIfFinished(this.workManagerImpl);
    }
}
