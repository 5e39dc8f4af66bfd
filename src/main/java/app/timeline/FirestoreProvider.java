/*
 * Supplies the AccountRepository singleton as a no-argument Kotlin function, so a lazy property
 * can fetch it on first use; INSTANCE is the shared instance.
 */
package app.timeline;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.account.AccountRepository;

public final class FirestoreProvider extends Lambda implements Function0 {
    public static final FirestoreProvider INSTANCE = new FirestoreProvider();

    public FirestoreProvider() {
        super(0);
    }

    @Override
    public final AccountRepository invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
