/*
 * Cancels every unfinished work item stored under one name, along with each item's dependents, in
 * one database transaction. If rescheduleOnCancel is set, it then asks the schedulers to schedule
 * pending work.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public class CancelAllWorkByNameRunnable extends WorkCancelRunnable {
    public final String name;
    public final boolean rescheduleOnCancel;
    public final androidx.work.impl.WorkManagerImpl workManagerImpl;

    public CancelAllWorkByNameRunnable(androidx.work.impl.WorkManagerImpl workManagerImpl, String name, boolean rescheduleOnCancel) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.rescheduleOnCancel = rescheduleOnCancel;
    }

    @Override // app.work.WorkCancelRunnable
    public void doWork() {
        androidx.work.impl.WorkManagerImpl workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        // If any cancel throws, endTransaction still runs without the success mark, and the
        // exception leaves doWork.
        workDatabase.beginTransaction();
        try {
            Iterator<String> it = workDatabase.workSpecDao().getUnfinishedWorkWithName(this.name).iterator();
            while (it.hasNext()) {
                cancelWorkChain(this.workManagerImpl, it.next());
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Reached only after the transaction block has returned normally.
        if (this.rescheduleOnCancel) {
            removeWorkIfFinished(this.workManagerImpl);
        }
    }
}
