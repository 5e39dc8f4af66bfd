/*
 * Lazy initializer that returns AccountRepository.Companion's shared instance. Its single INSTANCE
 * feeds MainSyncController's firestore delegate, which invokes it on the first getFirestore call.
 */
package app.home;

import app.account.AccountRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FirestoreProvider extends Lambda<AccountRepository> implements Function0<AccountRepository> {
    public static final FirestoreProvider INSTANCE = new FirestoreProvider();

    public FirestoreProvider() {
        super(0);
    }

    @Override
    public final AccountRepository invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
