/*
 * execute builds a path-keyed map of the server records, loads the cached records of the same
 * account and index in the time window, and compares them one by one. Equal records leave the map
 * because they need no writing. Changed records lose their account indexes and stay in the map,
 * and records the server lacks are deleted. The records still in the map are then written with
 * copyToRealmOrUpdate, which inserts the new ones and overwrites the changed ones.
 */
package mivevo;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___MiveVo;
import com.briberix.www.parentingdiary.data.firestore.Account;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.diary.ui.GrowthChartPresenter;
import io.realm.Realm;

/**
 * Brings the cached living records of an account, from the day before the given day to the day
 * after it (the range MiveVoRepository.fetchRecordsOfDay reads), in line with a server snapshot of
 * that range: new and changed records are stored, and cached records the server no longer has are
 * deleted with their account indexes.
 */
public final class MiveVoCacheTransaction implements Realm.Transaction {
    private final DateTime date;
    private final QuerySnapshot snapshot;
    private final Account account;

    public MiveVoCacheTransaction(DateTime date, QuerySnapshot snapshot, Account account, GrowthChartPresenter presenter) {
        this.date = date;
        this.snapshot = snapshot;
        this.account = account;
    }

    @Override
    public void execute(Realm realm) {
        // Keyed by getPath, so if two documents share a path only the later one is kept.
        Map<String, ___MiveVo> remote = new HashMap<>();
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            ___MiveVo record = new ___MiveVo();
            record.bind(document);
            record.bind();
            remote.put(record.getPath(), record);
        }
        // Example: a date at 15:00 on day D selects startTime from 00:00 on D−1 up to, but not
        // including, 00:00 on D+1.
        DateTime day = date.withTimeAtStartOfDay();
        // Copied out of the results first, since records are deleted on the way.
        List<___MiveVo> cachedRecords = new ArrayList<>(realm.where(___MiveVo.class)
                .equalTo("uid", account.getUid())
                .equalTo("accountIndexes.key", String.valueOf(account.getIndex()))
                .greaterThanOrEqualTo("startTime", day.minusDays(1).toDate())
                .lessThan("startTime", day.plusDays(1).toDate())
                .findAll());
        for (___MiveVo cached : cachedRecords) {
            ___MiveVo record = remote.get(cached.getPath());
            // What counts as changed is decided by ___MiveVo.equals.
            if (record == null || !record.equals(cached)) {
                // The old account indexes go first, so the stored copy does not leave them behind.
                cached.getAccountIndexes().deleteAllFromRealm();
                if (record == null) {
                    cached.deleteFromRealm();
                }
            } else {
                remote.remove(cached.getPath());
            }
        }
        for (___MiveVo record : remote.values()) {
            realm.copyToRealmOrUpdate(record);
        }
    }
}
