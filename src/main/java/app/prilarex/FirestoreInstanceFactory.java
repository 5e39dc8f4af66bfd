/*
 * Supplies the shared AccountRepository on demand. PrilaRexRoomListener passes the single INSTANCE
 * to LazyKt.lazy, so invoke runs on the first read of its repository delegate.
 */
package app.prilarex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.account.AccountRepository;

/**
 * Function0 with no arguments; super(0) records the arity that Lambda expects.
 */
public final class FirestoreInstanceFactory extends Lambda implements Function0 {
    public static final FirestoreInstanceFactory INSTANCE;

    public FirestoreInstanceFactory() {
        super(0);
    }

    @Override
    public final AccountRepository invoke() {
        return AccountRepository.Companion.getInstance();
    }

    static {
        FirestoreInstanceFactory factory = new FirestoreInstanceFactory();
        INSTANCE = factory;
    }
}
