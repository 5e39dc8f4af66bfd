package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public class CancelAllWorkByNameRunnable extends WorkCancelRunnable {
    public final String name;
    public final boolean rescheduleOnCancel;
    public final g2.k_2 workManagerImpl;

    public CancelAllWorkByNameRunnable(g2.k_2 workManagerImpl, String name, boolean rescheduleOnCancel) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.rescheduleOnCancel = rescheduleOnCancel;
    }

    @Override // app.work.WorkCancelRunnable
    public void doWork() {
        g2.k_2 workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.c;
        workDatabase.c();
        try {
            // Each id found for the name is cancelled together with its dependents, all inside the
            // same block.
            Iterator<String> it = ((o2.r_2) workDatabase.q()).g(this.name).iterator();
            while (it.hasNext()) {
                cancelWorkChain(this.workManagerImpl, it.next());
            }
            workDatabase.k();
        } finally {
            workDatabase.g();
        }
        // Unlike the id and tag variants, removeWorkIfFinished runs only when rescheduleOnCancel
        // was requested.
        if (this.rescheduleOnCancel) {
            removeWorkIfFinished(this.workManagerImpl);
        }
    }
}
