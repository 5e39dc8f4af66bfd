package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public class CancelWorkByTagRunnable extends WorkCancelRunnable {
    public final String tag;
    public final androidx.work.impl.WorkManagerImpl workManagerImpl;

    public CancelWorkByTagRunnable(androidx.work.impl.WorkManagerImpl workManagerImpl, String str) {
        this.workManagerImpl = workManagerImpl;
        this.tag = str;
    }

    @Override
    // app.work.WorkCancelRunnable
    public void doWork() {
        // Every id found for the tag is cancelled inside one transaction. If no ids match,
        // nothing is cancelled, but removeWorkIfFinished still runs afterwards.
        androidx.work.impl.WorkManagerImpl workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            Iterator<String> it = workDatabase.workSpecDao().getUnfinishedWorkWithTag(this.tag).iterator();
            while (it.hasNext()) {
                cancelWorkChain(this.workManagerImpl, it.next());
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        removeWorkIfFinished(this.workManagerImpl);
    }
}
