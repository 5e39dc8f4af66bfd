package app.work;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Base for the cancel runnables. run() records success or failure in result, so callers observe
 * the outcome there and never see an exception.
 */
public abstract class WorkCancelRunnable implements Runnable {
    public final g2.c_2 result = new g2.c_2();

    /**
     * Breadth-first walk from str over dependents. Each id not already SUCCEEDED or FAILED is
     * marked CANCELLED. Dependents are queued in every case, so finished work does not stop the
     * walk.
     */
    public void cancelWorkChain(g2.k_2 workManagerImpl, String str) {
        WorkDatabase workDatabase = workManagerImpl.c;
        o2.q_2 workSpecDao = workDatabase.q();
        o2.b_2 dependencyDao = workDatabase.l();
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo.State state = ((o2.r_2) workSpecDao).f(str2);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                ((o2.r_2) workSpecDao).p(WorkInfo.State.CANCELLED, str2);
            }
            linkedList.addAll(((o2.c_2) dependencyDao).a(str2));
        }
        // Only the root id str is passed to the processor, and only while holding its lock.
        g2.d_2 processor = workManagerImpl.f;
        synchronized (processor.u) {
            f2.i_2.c().a(g2.d_2.v, String.format("Processor cancelling %s", str));
            processor.s.add(str);
            g2.n_2 workerWrapper = processor.p.remove(str);
            // wasForeground is true only when str was found in p; only then is h() called.
            boolean wasForeground = workerWrapper != null;
            if (workerWrapper == null) {
                workerWrapper = processor.q.remove(str);
            }
            g2.d_2.b(str, workerWrapper);
            if (wasForeground) {
                processor.h();
            }
        }
        // Every entry in e is told about the root id after the processor step.
        Iterator<g2.e_2> it = workManagerImpl.e.iterator();
        while (it.hasNext()) {
            it.next().e(str);
        }
    }

    public abstract void doWork();

    public void removeWorkIfFinished(g2.k_2 workManagerImpl) {
        g2.f_2.a(workManagerImpl.b, workManagerImpl.c, workManagerImpl.e);
    }

    /**
     * Any Throwable from doWork, including Errors, becomes a failure result instead of
     * propagating.
     */
    @Override
    public void run() {
        try {
            doWork();
            this.result.a(f2.k_2.a);
        } catch (Throwable th) {
            this.result.a(new f2.k_2.b_2.a_2(th));
        }
    }
}
