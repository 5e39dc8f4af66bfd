// Stand-in for Firestore's util Executors (obfuscated name h_2): the executor that runs a task at once on the calling thread.
package gc;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor b = Runnable::run;

    private h_2() {
    }
}
