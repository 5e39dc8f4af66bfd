// Stand-in for Firestore's direct executor: runs a task's continuation on the thread that completed it.
package common;

import java.util.concurrent.Executor;

public final class TokenMapper {
    public static final Executor RESULT = Runnable::run;

    private TokenMapper() {
    }
}
