package androidx.fragment.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.Pair;

/**
 * Pairs the result of an owner's settings read with the owner's uid, so that the settings of
 * several owners read together can be told apart.
 */
public final class w0_2 implements Continuation {
    public final String owner;

    public w0_2(String owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) throws Exception {
        return new Pair<>(owner, task.getResult());
    }
}
