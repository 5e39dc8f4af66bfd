package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public class CancelWorkByTagRunnable extends WorkCancelRunnable {
    public final String tag;
    public final g2.k_2 workManagerImpl;

    public CancelWorkByTagRunnable(g2.k_2 workManagerImpl, String str) {
        this.workManagerImpl = workManagerImpl;
        this.tag = str;
    }

    @Override
    // app.work.WorkCancelRunnable
    public void doWork() {
        // Every id found for the tag is cancelled inside one c()/k()/g() block. If no ids match,
        // nothing is cancelled, but removeWorkIfFinished still runs afterwards.
        g2.k_2 workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.c;
        workDatabase.c();
        try {
            Iterator<String> it = ((o2.r_2) workDatabase.q()).h(this.tag).iterator();
            while (it.hasNext()) {
                cancelWorkChain(this.workManagerImpl, it.next());
            }
            workDatabase.k();
        } finally {
            workDatabase.g();
        }
        removeWorkIfFinished(this.workManagerImpl);
    }
}
