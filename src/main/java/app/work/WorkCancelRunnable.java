/*
 * Base for the cancel runnables. run calls doWork and records SUCCESS, or FAILURE with the thrown
 * error, on result. cancelWorkChain marks an id and its dependents cancelled, then stops the root
 * id.
 */
package app.work;

import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class WorkCancelRunnable implements Runnable {
    public final OperationImpl result = new OperationImpl();

    public void cancelWorkChain(WorkManagerImpl workManagerImpl, String str) {
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        // Breadth-first walk: for A with dependents B and C, the queue goes [A], then [B, C], then
        // their dependents. Items in SUCCEEDED or FAILED keep their state; every other state is
        // set to CANCELLED.
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo.State state = workSpecDao.getState(str2);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, str2);
            }
            // Dependents are queued even for finished items, so the walk continues past them.
            linkedList.addAll(dependencyDao.getDependentWorkIds(str2));
        }
        // Only the root id str is passed to the processor, which stops its running work.
        workManagerImpl.getProcessor().stopAndCancelWork(str);
        // Every scheduler is told about the root id after the processor step.
        Iterator<Scheduler> it = workManagerImpl.getSchedulers().iterator();
        while (it.hasNext()) {
            it.next().cancel(str);
        }
    }

    public abstract void doWork();

    public void removeWorkIfFinished(WorkManagerImpl workManagerImpl) {
        Schedulers.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
    }

    @Override
    public void run() {
        // Throwable is caught, so errors as well as exceptions end in FAILURE.
        try {
            doWork();
            this.result.markState(Operation.SUCCESS);
        } catch (Throwable th) {
            this.result.markState(new Operation.State.FAILURE(th));
        }
    }
}
