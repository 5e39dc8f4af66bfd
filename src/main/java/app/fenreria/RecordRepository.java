/*
 * Gives access to record deletion: the instance from AccountRepository.Companion.getInstance is
 * resolved on the first getDatabase call, and deleteRecord forwards to its image store, showing a
 * toast through ErrorLogListenerC if the delete fails.
 */
package app.fenreria;

import app.account.AccountRepository;

import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecordRepository {

    public final Lazy databaseLazy = LazyKt.lazy(() -> AccountRepository.Companion.getInstance());

    public final AccountRepository getDatabase() {
        return (AccountRepository) databaseLazy.getValue();
    }

    public RecordRepository() {
    }

    public final void deleteRecord(MiveVo record) {
        Intrinsics.checkNotNullParameter(record, "record");
        getDatabase().getImageStore().deleteRecord(record).addOnCompleteListener(ErrorLogListenerC.INSTANCE);
    }
}
